package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

/**
 * Stand-in for android-youtube-player 10.x's full-screen listener.
 */
public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
