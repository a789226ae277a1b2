package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for android-youtube-player 10.x's player controls: a menu and a full-screen button.
 */
public class PlayerUiController {

    private final PopupMenu menu;
    private final View fullScreenButton;

    public PlayerUiController(View playerView, View fullScreenButton) {
        this.menu = new PopupMenu(playerView.getContext(), playerView);
        this.fullScreenButton = fullScreenButton;
    }

    public PopupMenu getMenu() {
        return menu;
    }

    public PlayerUiController setFullScreenButtonClickListener(View.OnClickListener listener) {
        fullScreenButton.setOnClickListener(listener);
        return this;
    }

    /**
     * The stand-in has no custom actions, so there is nothing to show or hide.
     */
    public PlayerUiController showCustomAction1(boolean show) {
        return this;
    }

    public PlayerUiController showCustomAction2(boolean show) {
        return this;
    }
}
