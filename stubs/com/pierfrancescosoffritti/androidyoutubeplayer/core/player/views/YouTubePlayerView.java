/*
 * Imitates the library's player view with no web page behind it; its player only records a video
 * id and a playing flag. Readiness comes from a task posted in the constructor, which runs once
 * the view is attached and the main looper runs, not when YouTube's player has loaded. On destroy
 * the view only drops its listeners, where the library releases its web view.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-youtube-player 10.x's YouTubePlayerView, whose player runs YouTube's web
 * page: a black 16:9 area with a full-screen button. Its player is ready once the view is attached
 * to its window; it pauses when the screen stops and lets go of its listeners when it is destroyed.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private final YouTubePlayer youTubePlayer = new YouTubePlayer();
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUiController playerUiController;
    private boolean fullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        Button fullScreenButton = new Button(context);
        fullScreenButton.setText("Full screen");
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        playerUiController = new PlayerUiController(this, fullScreenButton);

        post(() -> {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady(youTubePlayer);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!fullScreen) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            youTubePlayer.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            listeners.clear();
            fullScreenListeners.clear();
        }
    }

    public YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        setFullScreen(true);
    }

    public void exitFullScreen() {
        setFullScreen(false);
    }

    private void setFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;
        getLayoutParams().height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            if (fullScreen) {
                listener.onYouTubePlayerEnterFullScreen();
            } else {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }
}
