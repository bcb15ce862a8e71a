/*
 * Touch handler for the two buttons of a SoundsGame dialog, reached through a StageCountdown. On a
 * press, mode 0 repaints the positive button and starts a 300 ms SoundsCountdownTimer in mode 1.
 * Any other mode repaints the negative button and starts a 100 ms SoundsCountdownTimer in mode 2.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

public final class ButtonFlashTouchListener implements View.OnTouchListener {

    private final int mode;

    private final StageCountdown owner;

    public ButtonFlashTouchListener(StageCountdown owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0: {
                owner.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setBackgroundResource(2131165270);
                new SoundsCountdownTimer(owner, 1).start();
                break;
            }
            default: {
                owner.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setBackgroundResource(2131165270);
                new SoundsCountdownTimer(owner, 2).start();
                break;
            }
        }
        // false leaves the event unconsumed, so the button's own click handling still runs.
        return false;
    }
}
