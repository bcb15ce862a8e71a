/*
 * Gives a dialog button press feedback: on touch-down it switches the current game dialog's
 * positive button (mode 0) or negative button (any other mode) to the border_blue3 background. It
 * also starts a SoundsGameTimer built from the shared StageCountdown, with code 1 or 2.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garnonex.jojoquiz.R;

public final class DialogButtonTouchListener3 implements View.OnTouchListener {

    private final int mode;
    private final StageCountdown stageTimer;

    public DialogButtonTouchListener3(StageCountdown stageTimer, int mode) {
        this.mode = mode;
        this.stageTimer = stageTimer;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0:
                stageTimer.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(
                        R.drawable.border_blue3);
                new SoundsGameTimer(stageTimer, 1).start();
                // Returning false leaves the event unconsumed, so the button still runs its own
                // click handling and the dialog's click listener.
                return false;
            default:
                stageTimer.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(
                        R.drawable.border_blue3);
                new SoundsGameTimer(stageTimer, 2).start();
                return false;
        }
    }
}
