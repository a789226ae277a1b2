package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * Stand-in for android-youtube-player 10.x's YouTubePlayer, which plays in YouTube's web page: it
 * only remembers the video it holds and whether it plays.
 */
public class YouTubePlayer {

    private String videoId;
    private boolean playing;

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        playing = true;
    }

    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        playing = false;
    }

    public void pause() {
        playing = false;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPlaying() {
        return playing;
    }
}
