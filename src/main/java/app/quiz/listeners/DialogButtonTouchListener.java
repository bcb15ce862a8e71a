/*
 * Reacts to a finger going down on a button of the dialog that EmojiResultCountdown builds in its
 * default mode. It repaints that button and starts a short EmojiDelayTimer, reading the dialog
 * from the shared game.dialog field.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

public final class DialogButtonTouchListener implements View.OnTouchListener {
    /**
     * A value of 0 picks the positive button and a 300 ms delay of kind 1. Any other value picks
     * the negative button and a 100 ms delay of kind 2.
     */
    public final int buttonIndex;

    public final EmojiResultCountdown timerOwner;

    public DialogButtonTouchListener(EmojiResultCountdown emojiResultCountdown, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.timerOwner = emojiResultCountdown;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (this.buttonIndex) {
            case 0:
                EmojiResultCountdown emojiResultCountdown = this.timerOwner;
                emojiResultCountdown.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new EmojiDelayTimer(emojiResultCountdown, 1).start();
                // Returning false leaves the press unconsumed, so the button's normal click
                // handling still runs.
                return false;
            default:
                EmojiResultCountdown emojiResultCountdown2 = this.timerOwner;
                emojiResultCountdown2.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new EmojiDelayTimer(emojiResultCountdown2, 2).start();
                return false;
        }
    }
}
