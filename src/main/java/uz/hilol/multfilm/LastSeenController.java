/*
 * Keeps a list of recently watched Media in SharedPreferences, stored as one Gson JSON string with
 * the newest first and at most 10 entries. Each save reads the stored list, puts the new item in
 * front, trims it and writes it back.
 */
package uz.hilol.multfilm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uz.hilol.multfilm.model.Media;

public class LastSeenController {

    /**
     * Created lazily on the first getInstance call.
     */
    private static LastSeenController instance;

    private LastSeenController() {

    }

    public static LastSeenController getInstance() {
        if(instance == null) {
            instance = new LastSeenController();
        }

        return instance;
    }

    public ArrayList<Media> getLastSeenMediaList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("last_seen", context.MODE_PRIVATE);

        String json = sharedPreferences.getString("last_seen_media", "");

        Gson gson = new Gson();

        // Gson returns null for the empty default, so the result is null until something has been
        // saved.
        return gson.fromJson(json, new TypeToken<ArrayList<Media>>(){}.getType());
    }

    public void saveLastSeenMedia(Context context, Media media) {
        try {
            // open last seen shared preference
            SharedPreferences sharedPreferences = context.getSharedPreferences("last_seen", context.MODE_PRIVATE);

            // get last media lists
            ArrayList<Media> lastMediaList = getLastSeenMediaList(context);

            if(lastMediaList == null) {
                lastMediaList = new ArrayList<>();
            }

            // check if last seen media is same
            if(lastMediaList.size() > 0 && Objects.equals(lastMediaList.get(0).getId(), media.getId())) {
                return;
            }

            lastMediaList.add(0, media);

            // cut off the last seen media list it over than 10 items
            if(lastMediaList.size() > 10) {
                List<Media> medias = new ArrayList<>();
                medias.addAll(lastMediaList.subList(0, 10));
                lastMediaList.clear();
                lastMediaList.addAll(medias);
            }

            // commit writes synchronously on the calling thread.
            sharedPreferences.edit().putString("last_seen_media", new Gson().toJson(lastMediaList)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
