/*
 * Handles a click on Yes or No in the third-stage retry dialog by starting a PictureLettersTimer
 * around the PlayAgainTimer that built the dialog: index 0 uses the two-argument form with 0, and
 * any other index uses the three-argument form with 1 and false.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final PlayAgainTimer timer;
    public final int index;

    public RestartClickListener(PlayAgainTimer timer, int index) {
        this.index = index;
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                new PictureLettersTimer(timer, 0).start();
                break;
            default:
                new PictureLettersTimer(timer, 1, false).start();
                break;
        }
    }
}
