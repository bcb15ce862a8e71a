package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

/**
 * Mode 0 acts on the -1 button, any other mode on the -2 button.
 */
public final class RestartButtonTouchListener implements View.OnTouchListener {
    public final int mode;
    public final StageResetTimer owner;

    public RestartButtonTouchListener(StageResetTimer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0: {
                owner.game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new DelayedRestartTimer(owner, 2).start();
                // Returning false leaves the event unconsumed, so the dialog's click handling
                // still runs.
                return false;
            }
            default: {
                owner.game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new DelayedRestartTimer(owner, 3, false).start();
                return false;
            }
        }
    }
}
