package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

public final class StageButtonTouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final PlayAgainTimer screen;

    public StageButtonTouchListener2(PlayAgainTimer screen, int kind){
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (this.kind){
            case 0:
                // Kind 0 recolours the positive button and starts timer kind 2. Other kinds
                // recolour the negative one and start timer kind 3.
                screen.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new GameCountdownTimer(screen, 2).start();
                break;
            default:
                screen.game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new GameCountdownTimer(screen, 3, false).start();
        }
        // Returning false lets the button still receive its click.
        return false;
    }

}
