package uz.hilol.multfilm;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import youtubedata.YouTubeDataApiServer;

/**
 * Starts the app as a user does, in Robolectric, its host: the YouTube Data API stand-in on this
 * machine, then the launcher. Prints the category list, taps a category (-Dcategory=N, from 0) and
 * prints the player screen. Not a test: mvn test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The host's part: Robolectric does not create the manifest's content providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        YouTubeDataApiServer server = MainActivityTest.startServer(main);

        ListView categories = main.findViewById(android.R.id.list);
        System.out.println("== " + main.getTitle());
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            System.out.println(i + ". " + categories.getAdapter().getItem(i));
        }

        // Read from -Dcategory. An absent value or one that is not a number gives 0, and an index
        // past the list makes getItem throw.
        int category = Integer.getInteger("category", 0);
        System.out.println("\n> tap " + category + ". " + categories.getAdapter().getItem(category));
        Intent intent = MainActivityTest.tap(main, category);
        server.stop();
        // null means the load failed and a message was shown instead of the player.
        if (intent == null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
            return;
        }

        PlayerView player = Robolectric.buildActivity(PlayerView.class, intent).setup().get();
        // Runs the player view's posted ready call, so the first item is playing before anything
        // is printed.
        shadowOf(getMainLooper()).idle();
        System.out.println("\n== " + player.getTitle());
        System.out.println("Playing: " + ((TextView) player.findViewById(R.id.playingVideoTitle)).getText());
        RecyclerView list = player.findViewById(R.id.item_full_list);
        // getChildCount counts only the rows laid out, so a long playlist prints just those rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("- " + ((TextView) list.getChildAt(i).findViewById(R.id.video_text)).getText());
        }
    }
}
