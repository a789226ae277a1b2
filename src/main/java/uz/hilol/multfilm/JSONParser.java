/*
 * Turns a playlist-items JSON response into Media objects on a PlayList. Each entry of "items"
 * becomes one Media, read from its "snippet", with the video id taken from
 * snippet.resourceId.videoId. ApiService calls it with the raw response body.
 */
package uz.hilol.multfilm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.hilol.multfilm.model.Media;
import uz.hilol.multfilm.model.PlayList;

public class JSONParser {

    /**
     * Parse json to playlist class
     * @param playList playlist that receives the parsed media items
     * @param json playlist items response
     * @return the given playlist
     */
    public static PlayList parseJsonToMedia(PlayList playList, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // The contents are replaced before "items" is read. Invalid JSON throws earlier and
            // leaves the old contents, but valid JSON with no "items" leaves an empty list.
            playList.setContents(new ArrayList<>());

            JSONArray jsonItems = jsonObject.getJSONArray("items");

            for (int i = 0; i < jsonItems.length(); i++) {

                JSONObject jsonItem = jsonItems.getJSONObject(i);

                // An item without a snippet is still added, as a Media with no fields set.
                JSONObject jsonItemSnippet = jsonItem.optJSONObject("snippet");

                Media media = new Media();

                if(jsonItemSnippet != null) {
                    // The optString calls give "" for a missing key rather than throwing.
                    media.setCreatedAt(jsonItemSnippet.optString("publishedAt"));

                    media.setTitle(jsonItemSnippet.optString("title"));

                    media.setDescription(jsonItemSnippet.optString("description"));

                    JSONObject thumbnails = jsonItemSnippet.optJSONObject("thumbnails");

                    JSONObject high = thumbnails != null ? thumbnails.optJSONObject("high") : null;

                    if(high != null) {
                        media.setThumbnailUrl(high.optString("url"));
                    }

                    media.setChannelTitle(jsonItemSnippet.optString("channelTitle"));

                    media.setPlayListId(jsonItemSnippet.optString("playlistId"));

                    // A missing position becomes 0.
                    media.setPosition(jsonItemSnippet.optInt("position"));

                    JSONObject resourceId = jsonItemSnippet.optJSONObject("resourceId");

                    if(resourceId != null) {
                        media.setId(resourceId.optString("videoId"));
                    }
                }

                playList.getContents().add(media);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return playList;
    }
}
