/*
 * Handles the Yes (mode 0) and No (mode 1) clicks of the third-stage play-again dialog built by
 * StageResetTimer. Each click starts a DelayedRestartTimer that restarts the game or closes the
 * activity.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class RestartDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StageResetTimer owner;

    public RestartDialogClickListener(StageResetTimer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                new DelayedRestartTimer(owner, 0).start();
                return;
            }
            default: {
                new DelayedRestartTimer(owner, 1, false).start();
                return;
            }
        }
    }
}
