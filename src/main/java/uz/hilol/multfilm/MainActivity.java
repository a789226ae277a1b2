/*
 * Builds the category screen in code from the categories string array, showing each category's
 * playlist title. A tap passes that category's playlist to ApiService.loadPlayList, with this
 * activity as the ResultReceiver. onMediaList then either opens PlayerView with the loaded media
 * and title, or shows a failure toast.
 */
package uz.hilol.multfilm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import uz.hilol.multfilm.model.PlayList;

/**
 * Lists the categories by title; a tap loads the category's playlist and opens it in PlayerView.
 */
public class MainActivity extends AppCompatActivity implements ResultReceiver {

    private final ApiService apiService = new ApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] categories = getResources().getStringArray(R.array.categories);
        ArrayList<String> titles = new ArrayList<>();
        for (String category : categories) {
            // Titles are added in the order of the categories array, so an adapter position also
            // indexes categories in the click listener below.
            titles.add(apiService.getPlayListIDByCategory(category).getTitle());
        }

        ListView listView = new ListView(this);
        // The view is built without a layout, so this id is what lets findViewById reach it;
        // MainActivityTest and AppRun look it up by android.R.id.list.
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) ->
                apiService.loadPlayList(this, apiService.getPlayListIDByCategory(categories[position]), this));
        setContentView(listView);
    }

    @Override
    public void onMediaList(PlayList playList) {
        // A null or empty contents list counts as a failed load, so no empty player is opened;
        // MainActivityTest reaches this branch with a 404 and with a stopped server.
        if (playList.getContents() == null || playList.getContents().isEmpty()) {
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, PlayerView.class)
                .putParcelableArrayListExtra("itemList", playList.getContents())
                .putExtra("title", playList.getTitle()));
    }
}
