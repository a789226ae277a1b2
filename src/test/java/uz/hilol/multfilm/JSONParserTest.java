/*
 * Checks that JSONParser.parseJsonToMedia fills the PlayList's contents with one Media per element
 * of items, in order. Fields come from each item's snippet: the video id from resourceId.videoId
 * and the thumbnail from thumbnails.high.url. Missing keys leave fields unset instead of dropping
 * the item or failing.
 */
package uz.hilol.multfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uz.hilol.multfilm.model.Media;
import uz.hilol.multfilm.model.PlayList;

public class JSONParserTest {

    @Test
    public void givesOneMediaPerItem() {
        // The second item lacks publishedAt, description, channelTitle, playlistId and a high
        // thumbnail, yet still parses; only its position and id are checked.
        String json = "{\"items\":[{\"snippet\":{\"publishedAt\":\"2019-03-01T10:00:00Z\",\"title\":\"Қуён\","
                + "\"description\":\"1-қисм\",\"thumbnails\":{\"high\":{\"url\":\"http://t/1.jpg\"}},"
                + "\"channelTitle\":\"Multfilmlar\",\"playlistId\":\"PL1\",\"position\":0,\"resourceId\":{\"videoId\":\"v1\"}}},"
                + "{\"snippet\":{\"title\":\"Бўри\",\"thumbnails\":{},\"position\":1,\"resourceId\":{\"videoId\":\"v2\"}}}]}";

        PlayList playList = JSONParser.parseJsonToMedia(new PlayList(), json);

        assertEquals(2, playList.getContents().size());
        Media media = playList.getContents().get(0);
        assertEquals("v1", media.getId());
        assertEquals("Қуён", media.getTitle());
        assertEquals("1-қисм", media.getDescription());
        assertEquals("http://t/1.jpg", media.getThumbnailUrl());
        assertEquals("Multfilmlar", media.getChannelTitle());
        assertEquals("PL1", media.getPlayListId());
        assertEquals("2019-03-01T10:00:00Z", media.getCreatedAt());
        assertEquals(1, playList.getContents().get(1).getPosition());
        assertEquals("v2", playList.getContents().get(1).getId());
    }

    @Test
    public void itemWithoutSnippetOrThumbnailsIsKept() {
        // The first item has no snippet at all and the second has no thumbnails, yet both yield a
        // Media and order is kept, so index 1 is v2.
        String json = "{\"items\":[{\"kind\":\"x\"},{\"snippet\":{\"title\":\"Бўри\",\"resourceId\":{\"videoId\":\"v2\"}}}]}";

        PlayList playList = JSONParser.parseJsonToMedia(new PlayList(), json);

        assertEquals(2, playList.getContents().size());
        assertEquals("v2", playList.getContents().get(1).getId());
    }

    @Test
    public void responseWithoutItemsLeavesAnEmptyList() {
        // An error reply with no items key still gives a non-null, empty contents list.
        assertTrue(JSONParser.parseJsonToMedia(new PlayList(), "{\"error\":{\"code\":404}}").getContents().isEmpty());
    }
}
