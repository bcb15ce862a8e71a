/*
 * Reacts only to the press on one of the two buttons of the pictures game's result dialog, which
 * it reaches through owner.game.resultDialog. It changes that button's background and starts a
 * DialogTimer on the owning StageResetTimer.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

/**
 * Buttons of the pictures game's "play again" dialog. Kind 0 acts on the -1 button, any other kind
 * on the -2 button; both mark the button as pressed and replay the sound through DialogTimer.
 */
public final class StageChoiceTouchListener implements View.OnTouchListener {
    public final int kind;
    public final StageResetTimer owner;

    public StageChoiceTouchListener(int kind, StageResetTimer owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (kind) {
            case 0: {
                owner.game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new DialogTimer(owner, 2).start();
                // Returning false leaves the event unconsumed, so the button's own click handling
                // still receives the tap.
                return false;
            }
            default: {
                owner.game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new DialogTimer(owner, 3, false).start();
                return false;
            }
        }
    }
}
