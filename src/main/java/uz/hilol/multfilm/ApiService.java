/*
 * Supplies the app's playlist data in two steps. A fixed table turns a category key into a
 * PlayList with a title and an id, and loadPlayList uses that id to request the playlist's items
 * over HTTP on a worker thread. JSONParser fills the items into the same PlayList object, which is
 * then handed to a ResultReceiver on the main thread.
 */
package uz.hilol.multfilm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import uz.hilol.multfilm.model.PlayList;

public class ApiService {

    /**
     * Matches the key exactly and case-sensitively against seven fixed keys, each giving a new
     * PlayList with a title and an id. A null key throws, because equals is called on it.
     */
    public PlayList getPlayListIDByCategory(String category) {
        PlayList playList = new PlayList();
        if (category.equals("ayol")) {
            playList.setTitle("Qur'onda zikri kelgan ayollar qissasi");
            playList.setId("PLys356tU5j5SOA0BeHOmY4MWCM9YiKu6M");
            return playList;
        } else if (category.equals("inson")) {
            playList.setTitle("Qur'onda kelgan insonlar qissasi");
            playList.setId("PLys356tU5j5QchO_1AxfgGyLyPkJZMQna");
            return playList;
        } else if (category.equals("habib1")) {
            playList.setTitle("Allohning Habibi Muhammad. 1-fasl");
            playList.setId("PLys356tU5j5QG5CAQT7_HJ_B8V3wpgEQb");
            return playList;
        } else if (category.equals("habib2")) {
            playList.setTitle("Allohning Habibi Muhammad. 2-fasl");
            playList.setId("PLys356tU5j5SSwpHO3p-rnFk9Q3x1R1nn");
            return playList;
        } else if (category.equals("habib3")) {
            playList.setTitle("Allohning Habibi Muhammad. 3-fasl");
            playList.setId("PLys356tU5j5SfVim_BxnblS6LlSLq9csQ");
            return playList;
        } else if (category.equals("ajoyibotlar")) {
            playList.setTitle("Qur'onda zikri kelgan ajoyibotlar");
            playList.setId("PLys356tU5j5RgNojOpMdOtFQbPDeIkBRA");
            return playList;
        } else if (category.equals("buxoriy")) {
            playList.setTitle("Imom Buxoriy");
            playList.setId("PLys356tU5j5Tws9ExdY7zWS0KMB4rhxZJ");
            return playList;
        }

        // Any key outside the table, such as "Ayol" or "", gives null, so callers must check the
        // result before loading it.
        return null;
    }

    /**
     * Requests the playlist's items from the YouTube Data API off the main thread, fills the
     * playlist with them and hands it to the receiver on the main thread. A failed request leaves
     * the playlist without items. The API's address is the "api_base_url" setting, else the
     * api_base_url resource.
     */
    public void loadPlayList(Context context, PlayList playList, ResultReceiver receiver) {
        String baseUrl = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("api_base_url", context.getString(R.string.api_base_url));
        // A single request asks for up to 50 items, and nothing here follows further pages, so a
        // longer playlist is cut to its first 50.
        String url = baseUrl + "/playlistItems?part=snippet&maxResults=50&playlistId=" + playList.getId()
                + "&key=" + context.getString(R.string.api_key);
        // The handler is bound to the main looper whatever thread calls this, so the receiver can
        // touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // The "\A" delimiter makes Scanner return the whole stream as one token, so the
                // full response body reaches the parser as one string.
                JSONParser.parseJsonToMedia(playList, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Posted after a success and after an IOException alike, so the receiver hears back in
            // both cases.
            mainHandler.post(() -> receiver.onMediaList(playList));
        }).start();
    }
}
