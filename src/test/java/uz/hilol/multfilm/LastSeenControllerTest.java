/*
 * Checks the history kept by the LastSeenController singleton in Robolectric's application
 * context. The list is null until something is saved, and holds at most ten entries, newest first.
 * A repeat of the newest media is not added again, and a media with a null id does not block later
 * saves.
 */
package uz.hilol.multfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import uz.hilol.multfilm.model.Media;

@RunWith(RobolectricTestRunner.class)
public class LastSeenControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LastSeenController controller = LastSeenController.getInstance();

    /**
     * Saves the ids in order, then reads the whole list back, so each check sees the state after
     * all of that call's saves.
     */
    private ArrayList<Media> saved(String... ids) {
        for (String id : ids) {
            controller.saveLastSeenMedia(context, PlayerViewTest.media(id, "Қуён"));
        }
        return controller.getLastSeenMediaList(context);
    }

    @Test
    public void nullBeforeAnythingIsSaved() {
        assertNull(controller.getLastSeenMediaList(context));
    }

    @Test
    public void keepsTheTenNewestNewestFirst() {
        // Twelve saves against the ten-entry cap: 1 and 2 fall off, leaving 12 at the head and 3
        // at the end.
        ArrayList<Media> list = saved("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        assertEquals(10, list.size());
        assertEquals("12", list.get(0).getId());
        assertEquals("Қуён", list.get(0).getTitle());
        assertEquals("3", list.get(9).getId());
    }

    @Test
    public void sameMediaTwiceInARowIsKeptOnce() {
        assertEquals(1, saved("1", "1").size());
        // Within this test the list goes [1], then [2, 1], then [1, 2, 1]. The last 1 is kept
        // because at that point the newest entry is 2.
        assertEquals(3, saved("2", "1").size());
    }

    @Test
    public void mediaWithoutIdDoesNotStopLaterSaves() {
        assertEquals(2, saved(null, "1").size());
    }
}
