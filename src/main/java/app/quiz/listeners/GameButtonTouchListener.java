/*
 * Press handler for the resumeDialog buttons of NewContinueGame. Even modes repaint the positive
 * button, while odd modes and the default repaint the negative one. A NewContinueGameTimer then
 * starts with a mode mapped from this one, such as 0 to 4, 2 to 7 and 6 to 6. Negative-button
 * cases pass an extra false argument to the timer, and mode 7 only repaints. resumeDialog must
 * already be shown, since its buttons are fetched here.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garnonex.jojoquiz.NewContinueGame;

public final class GameButtonTouchListener implements View.OnTouchListener {

    private final NewContinueGame game;
    /**
     * Mode number from 0 to 8; other values use the default branch, which repaints the negative
     * button and starts timer mode 3.
     */
    private final int mode;

    public GameButtonTouchListener(NewContinueGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0:
                game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 4))
                        .start();
                break;
            case 1:
                game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new NewContinueGameTimer(game, 5, false)
                        .start();
                break;
            case 2:
                game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 7))
                        .start();
                break;
            case 3:
                game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new NewContinueGameTimer(game, 8, false)
                        .start();
                break;
            case 4:
                game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 0))
                        .start();
                break;
            case 5:
                game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 1, false)).start();
                break;


            // Mode 6 is attached to the positive button of the dialog built by
            // NewGameDialogListener, whose click then goes on to DialogChoiceListener action 5.
            case 6:
                game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 6)).start();
                break;

            // Mode 7 is attached by NewGameDialogListener to the negative button. After this
            // press, the click listener on that button, DialogChoiceListener action 6, does the
            // rest.
            case 7:
                game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            case 8:
                game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                (new NewContinueGameTimer(game, 2)).start();
                break;
            default:
                game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new NewContinueGameTimer(game, 3, false)
                        .start();
                break;


        }
        // Returning false keeps the click firing.
        return false;
    }
}
