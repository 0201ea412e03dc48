/*
 * Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (com.xiao.nicevideoplayer): a small
 * working replacement written from this app's callers. It keeps the one player that is playing,
 * so that a screen can release it when it stops and hand it the back key.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    /** A player that starts becomes the current one; the one before it is released. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            NiceVideoPlayer player = current;
            current = null;
            player.release();
        }
    }

    /** Leaves full screen if the current player shows it; true when the back key was used so. */
    public boolean onBackPressd() {
        if (current != null && current.isFullScreen()) {
            current.exitFullScreen();
            return true;
        }
        return false;
    }
}
