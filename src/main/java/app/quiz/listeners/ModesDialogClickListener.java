/*
 * Handles a dialog button press on the modes screen by restarting the screen's media player
 * through Modes.restartPlayer, only when soundSetting is 0.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.garnonex.jojoquiz.Modes;

// Click listener for the buttons of a dialog shown on the modes screen
public final class ModesDialogClickListener implements DialogInterface.OnClickListener {
    public final Modes modes;
    public final int mode;

    public ModesDialogClickListener(Modes modes, int mode) {
        super();
        this.mode = mode;
        this.modes = modes;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Modes modes = this.modes;

        // Both branches do the same thing, so mode does not change the outcome; when soundSetting
        // is not 0, nothing happens.
        switch (mode) {
            case 0:
                if (modes.soundSetting == 0) {
                    Modes.restartPlayer(modes.mediaPlayer);
                    return;
                }
                return;
            default:
                if (modes.soundSetting == 0) {
                    Modes.restartPlayer(modes.mediaPlayer);
                    return;
                }
        }
    }
}
