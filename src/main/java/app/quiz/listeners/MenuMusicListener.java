/*
 * Frees the menu's sound player once playback completes. Every mode takes the same path: it resets
 * and releases menu.soundPlayer, then clears the field. The MediaPlayer passed in is not used.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.MainMenu;

public final class MenuMusicListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final MainMenu menu;

    public MenuMusicListener(MainMenu menu, int mode) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        switch(mode) {
            case 0: {
                // menu.soundPlayer must still be set here, because a null field makes reset()
                // throw.
                menu.soundPlayer.reset();
                menu.soundPlayer.release();
                menu.soundPlayer = null;
                return;
            }
            case 1: {
                menu.soundPlayer.reset();
                menu.soundPlayer.release();
                menu.soundPlayer = null;
                return;
            }
            default: {
                menu.soundPlayer.reset();
                menu.soundPlayer.release();
                menu.soundPlayer = null;
                return;
            }
        }
    }
}
