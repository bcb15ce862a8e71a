/*
 * Completion listener that frees the modes screen's media player once playback ends, by resetting
 * and releasing it and clearing the field.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.Modes;

public final class ModesPlayerReleaser implements MediaPlayer.OnCompletionListener {
    public final Modes modes;
    public final int mode;

    public ModesPlayerReleaser(Modes modes, int i) {
        super();
        mode = i;
        this.modes = modes;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // when mediaPlayer is finished, reset and release it
        Modes modes = this.modes;
        // Every mode runs the same steps on modes.mediaPlayer, not on the player passed in;
        // setting the field to null afterwards keeps the released player from being used through
        // it.
        switch (mode) {
            case 1:
                modes.mediaPlayer.reset();
                modes.mediaPlayer.release();
                modes.mediaPlayer = null;
                return;

            case 0:
                modes.mediaPlayer.reset();
                modes.mediaPlayer.release();
                modes.mediaPlayer = null;
                return;

            default:
                modes.mediaPlayer.reset();
                modes.mediaPlayer.release();
                modes.mediaPlayer = null;
        }
    }
}
