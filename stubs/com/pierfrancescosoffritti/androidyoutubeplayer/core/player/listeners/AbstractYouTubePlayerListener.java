package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Stand-in for android-youtube-player 10.x's player listener: told when the player is ready.
 */
public abstract class AbstractYouTubePlayerListener {

    public void onReady(YouTubePlayer youTubePlayer) {

    }
}
