/*
 * Reacts to a press on the positive or negative button of the owner's game dialog. It switches
 * that button's background and starts an EmojiScoreTimer, mode 1 for positive and 2 for negative.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

public final class StageButtonTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EmojiResultCountdown owner;

    public StageButtonTouchListener(EmojiResultCountdown owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0: {
                // The dialog must already be shown, because AlertDialog.getButton returns null
                // until its content is created, and this line would then throw.
                owner.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new EmojiScoreTimer(owner, 1).start();
                return false;
            }
            default: {
                owner.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new EmojiScoreTimer(owner, 2).start();
                return false;
            }
        }
    }
}
