/*
 * On the first press of a retry dialog button, shows that button's pressed background and starts a
 * PictureLettersTimer around the owning PlayAgainTimer: index 0 means Yes (passes 2) and any other
 * index means No (passes 3 and false).
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garnonex.jojoquiz.R;

public final class RetryTouchListener implements View.OnTouchListener {
    public final PlayAgainTimer timer;
    public final int index;

    public RetryTouchListener(PlayAgainTimer timer, int index) {
        this.index = index;
        this.timer = timer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        // The dialog read here is the one PlayAgainTimer stores on the game before it attaches
        // this listener.
        switch (index) {
            case 0:
                timer.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_width_pressed);
                new PictureLettersTimer(timer, 2).start();
                break;
            default:
                timer.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_width_pressed);
                new PictureLettersTimer(timer, 3, false).start();
                break;
        }
        // Returning false leaves the touch to the button itself, so its normal click handling
        // still runs after this.
        return false;
    }
}
