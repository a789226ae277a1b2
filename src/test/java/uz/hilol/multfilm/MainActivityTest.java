/*
 * Drives MainActivity under Robolectric against a local YouTubeDataApiServer serving
 * stubs/youtubedata/playlists.json. The server's base URL is written into the api_base_url
 * preference of the settings file. startServer and tap are static so AppRun can reuse them. The
 * tests check the seven category titles, that a tap opens PlayerView with a playlist's title and
 * two parsed media, and that a 404 or an unreachable server shows the load-failed toast and starts
 * nothing.
 */
package uz.hilol.multfilm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;

import uz.hilol.multfilm.model.Media;
import youtubedata.YouTubeDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private YouTubeDataApiServer server;
    private MainActivity activity;

    /**
     * Starts the YouTube Data API stand-in and points the app's address setting at it.
     */
    static YouTubeDataApiServer startServer(Context context) throws IOException {
        YouTubeDataApiServer server = new YouTubeDataApiServer(Paths.get("stubs/youtubedata/playlists.json"), 0);
        // commit writes synchronously, unlike apply, so the setting is stored before this method
        // returns.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("api_base_url", server.getBaseUrl()).commit();
        return server;
    }

    /**
     * Taps a category and waits for the load to end: returns the intent that it started, or null
     * when it showed a message instead.
     */
    static Intent tap(MainActivity activity, int position) throws InterruptedException {
        // Counting the toasts shown before the click lets the loop tell a new failure toast from
        // one left by an earlier tap in the same test, as with the second tap in
        // failedLoadsOpenNothing.
        int toasts = ShadowToast.shownToastCount();
        shadowOf((ListView) activity.findViewById(android.R.id.list)).performItemClick(position);
        // Allows for a load that ends later. Each round idles the main looper so posted work runs,
        // then checks for a started activity or a new toast, then sleeps. 400 rounds of 25 ms give
        // up after about 10 seconds.
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null || ShadowToast.shownToastCount() > toasts) {
                return started;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the load did not end");
    }

    @Before
    public void start() throws IOException {
        // The activity is built first because startServer needs a Context for the preferences; by
        // then onCreate has already built the list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server = startServer(activity);
    }

    @After
    public void stop() {
        // Stopping in @After frees the server even when a test fails partway.
        server.stop();
    }

    @Test
    public void listsTheCategoriesByTitle() {
        ListView list = activity.findViewById(android.R.id.list);
        // One row per entry of the categories array, shown by playlist title rather than by key.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Qur'onda zikri kelgan ayollar qissasi", list.getAdapter().getItem(0));
        assertEquals("Imom Buxoriy", list.getAdapter().getItem(6));
    }

    @Test
    public void tapOpensThePlayerWithThePlaylist() throws InterruptedException {
        Intent intent = tap(activity, 1);

        assertEquals(PlayerView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Qur'onda kelgan insonlar qissasi", intent.getStringExtra("title"));
        ArrayList<Media> items = intent.getParcelableArrayListExtra("itemList");
        assertEquals(2, items.size());
        assertEquals("1nS0nQ1ssa1", items.get(0).getId());
        assertEquals("Нуҳ алайҳиссалом қиссаси", items.get(1).getTitle());
    }

    @Test
    public void failedLoadsOpenNothing() throws InterruptedException {
        // habib1 is not in the stand-in's data: 404
        assertNull(tap(activity, 2));
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request cannot connect, and that failure must also end in a
        // toast, so tap returns null.
        server.stop();
        assertNull(tap(activity, 0));
    }
}
