/*
 * Activity that plays one video from a list and shows the rest as a tappable list. The media,
 * itemList and title intent extras set the first video, the list and the screen title. The
 * player's onReady callback stores the player and sets isReady, and list taps are ignored until
 * then. Every video that starts is saved to LastSeenController, and full-screen mode switches
 * orientation, window flags and action bar together.
 */
package uz.hilol.multfilm;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uz.hilol.multfilm.model.Media;

public class PlayerView extends AppCompatActivity {

    /**
     * Becomes true only in onReady, and onItemClicked relies on it, since youTubePlayer is null
     * before then.
     */
    private boolean isReady = false;

    private Media video;
    private YouTubePlayer youTubePlayer;
    private VideoItemAdapter adapter;

    private TextView playingVideoTitle;

    private ArrayList<Media> itemList;

    private YouTubePlayerView youTubePlayerView;
    private RecyclerView itemFullListRecycleView;
    /**
     * Tracks full-screen state from the listener callbacks and decides which way the full-screen
     * button toggles.
     */
    private boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);

        itemFullListRecycleView = findViewById(R.id.item_full_list);

        // May be null, in which case onReady falls back to the first list item.
        video = getIntent().getParcelableExtra("media");

        playingVideoTitle = findViewById(R.id.playingVideoTitle);

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        itemList = getIntent().getParcelableArrayListExtra("itemList");

        adapter = new VideoItemAdapter(itemList);
        itemFullListRecycleView.setAdapter(adapter);

        String title = getIntent().getStringExtra("title");

        setTitle(title);

        initYouTubePlayerView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        youTubePlayerView.getPlayerUiController().getMenu().dismiss(); //dismissing the menu if it's showing
    }

    @Override
    public void onBackPressed() {
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the transliterated title, starts the video at 0 seconds through loadOrCueVideo, which
     * is given the activity lifecycle, and records it as last seen.
     */
    private void onItemClicked(Media video) {

        if(isReady) {
            playingVideoTitle.setText(Transliterator.getInstance().convertCyrlToLatin(video.getTitle()));
            YouTubePlayerUtils.loadOrCueVideo(
                    youTubePlayer, getLifecycle(),
                    video.getId(), 0f
            );

            LastSeenController.getInstance().saveLastSeenMedia(this, video);
        }
    }

    private void initYouTubePlayerView() {
        // Registering the view as a lifecycle observer lets it react to the activity's lifecycle
        // events.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                isReady = true;
                PlayerView.this.youTubePlayer = youTubePlayer;

                // With no media extra, the first list item plays. With no extra and an empty list,
                // nothing plays and no full-screen listener is added.
                if(video == null && itemList.size() != 0) {
                    video = itemList.get(0);
                }

                if(video != null) {
                    playingVideoTitle.setText(Transliterator
                            .getInstance().convertCyrlToLatin(video.getTitle()));

                    YouTubePlayerUtils.loadOrCueVideo(
                            youTubePlayer, getLifecycle(),
                            video.getId(), 0f
                    );

                    LastSeenController.getInstance().saveLastSeenMedia(PlayerView.this, video);

                    // adding full screen listener to player
                    addFullScreenListenerToPlayer();
                }
            }
        });
    }

    private void addFullScreenListenerToPlayer() {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                isFullScreen = true;
                // Entering full screen forces landscape, hides the status bar with FLAG_FULLSCREEN
                // and hides the action bar, and exiting undoes each of these.
                PlayerView.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                PlayerView.this.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
               PlayerView.this.getSupportActionBar().hide();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                PlayerView.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                PlayerView.this.getSupportActionBar().show();
                // Exit goes back to portrait specifically, not to the orientation in use before
                // entering.
                PlayerView.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isFullScreen = false;

                // Removing buttons from player
                removeCustomActionsFromPlayer();
            }
        });

        // Adding full screen button click listener to full screen button
        youTubePlayerView.getPlayerUiController().setFullScreenButtonClickListener(view -> {
            if(isFullScreen) {
                youTubePlayerView.exitFullScreen();
            } else {
                youTubePlayerView.enterFullScreen();
            }
        });

    }

    private void removeCustomActionsFromPlayer() {
        youTubePlayerView.getPlayerUiController().showCustomAction1(false);
        youTubePlayerView.getPlayerUiController().showCustomAction2(false);
    }

    /**
     * Binds the intent's item list to rows, and a tap on a row forwards that row's Media to
     * onItemClicked.
     */
    private class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoItemHolder> {

        private ArrayList<Media> itemList;

        public VideoItemAdapter(ArrayList<Media> itemList) {
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_full, parent, false);
            return new VideoItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoItemAdapter.VideoItemHolder holder, int position) {
            holder.videoText.setText(Transliterator.getInstance().convertCyrlToLatin(itemList.get(position).getTitle()));

            holder.itemView.setOnClickListener(view -> {
                // Uses the position given at bind time to find the Media for the tapped row.
                onItemClicked(itemList.get(position));
            });

            // Picasso loads the high thumbnail URL asynchronously into the row's image.
            Picasso.get().load(itemList.get(position).getThumbnailUrl()).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        class VideoItemHolder extends RecyclerView.ViewHolder {
            TextView videoText;
            ImageView imageView;

            public VideoItemHolder(@NonNull View itemView) {
                super(itemView);

                videoText = itemView.findViewById(R.id.video_text);
                imageView = itemView.findViewById(R.id.thumbnail);
            }
        }
    }
}
