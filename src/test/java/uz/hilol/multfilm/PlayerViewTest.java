/*
 * Opens PlayerView under Robolectric with three Cyrillic-titled media in the intent, in the same
 * extras MainActivity sends. It checks what the imitated YouTubePlayerView plays: the first item
 * once the player is ready, a tapped row afterwards, nothing for taps before readiness, and the
 * full-screen round trip through the back button. assertPlaying ties together the Latin title on
 * screen, the player's video id and playing state, and the newest LastSeenController entry.
 */
package uz.hilol.multfilm;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import uz.hilol.multfilm.model.Media;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {

    private Intent intent;
    private PlayerView activity;
    private YouTubePlayerView playerView;

    /**
     * Static so LastSeenControllerTest can build media the same way; only id and title are set,
     * and every other field stays null or 0.
     */
    static Media media(String id, String title) {
        Media media = new Media();
        media.setId(id);
        media.setTitle(title);
        return media;
    }

    @Before
    public void start() {
        // Robolectric does not create the manifest's content providers, so PicassoProvider is set
        // up by hand before the activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ArrayList<Media> items = new ArrayList<>();
        items.add(media("v1", "Салом дунё"));
        items.add(media("v2", "Чўпон ва бўри"));
        items.add(media("v3", "Қуён"));
        intent = new Intent(RuntimeEnvironment.getApplication(), PlayerView.class)
                .putParcelableArrayListExtra("itemList", items)
                .putExtra("title", "Ertaklar");
        activity = Robolectric.buildActivity(PlayerView.class, intent).setup().get();
        // The player view announces readiness through a posted task; idling the main looper runs
        // it, so the first item is loaded before any test looks.
        shadowOf(getMainLooper()).idle();
        playerView = activity.findViewById(R.id.youtube_player_view);
    }

    private void assertPlaying(String id, String latinTitle) {
        TextView title = activity.findViewById(R.id.playingVideoTitle);
        assertEquals(latinTitle, title.getText().toString());
        YouTubePlayer player = playerView.getYouTubePlayer();
        assertEquals(id, player.getVideoId());
        assertTrue(player.isPlaying());
        // Index 0 is the newest history entry, so playing a media must also record it as last
        // seen.
        assertEquals(id, LastSeenController.getInstance().getLastSeenMediaList(activity).get(0).getId());
    }

    @Test
    public void playsTheFirstItemOnceReady() {
        assertEquals("Ertaklar", activity.getTitle().toString());
        assertPlaying("v1", "Salom dunyo");
    }

    @Test
    public void tapOnARowPlaysIt() {
        RecyclerView list = activity.findViewById(R.id.item_full_list);
        // Row 1 is the second media, v2; it already shows the transliterated title before any tap.
        TextView rowTitle = list.getChildAt(1).findViewById(R.id.video_text);
        assertEquals("Choʻpon va boʻri", rowTitle.getText().toString());

        list.getChildAt(1).performClick();

        assertPlaying("v2", "Choʻpon va boʻri");
    }

    @Test
    public void tapsBeforeThePlayerIsReadyAreIgnored() {
        // create() alone stops before start and resume, and the looper is never idled, so the
        // posted ready task has not run. The list is measured and laid out by hand so that its
        // rows exist to be clicked.
        PlayerView notReady = Robolectric.buildActivity(PlayerView.class, intent).create().get();
        RecyclerView list = notReady.findViewById(R.id.item_full_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        list.getChildAt(1).performClick();

        assertEquals("", ((TextView) notReady.findViewById(R.id.playingVideoTitle)).getText().toString());
        assertNull(((YouTubePlayerView) notReady.findViewById(R.id.youtube_player_view)).getYouTubePlayer().getVideoId());
        // v1 is still the newest entry, recorded by the activity built in start(); the early tap
        // did not record v2.
        assertEquals("v1", LastSeenController.getInstance().getLastSeenMediaList(notReady).get(0).getId());
    }

    @Test
    public void fullScreenButtonEntersAndBackLeaves() {
        // Child 0 of the imitated player view is the full-screen button it adds in its
        // constructor.
        playerView.getChildAt(0).performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first back press leaves full screen instead of finishing: orientation returns to
        // portrait, the fullscreen flag is cleared and the action bar comes back. Only the second
        // back press finishes the activity.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
