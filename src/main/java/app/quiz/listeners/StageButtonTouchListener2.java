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
        switch (this.kind){
            case 0:
                // Only kind 0 recolours the positive button before starting timer kind 2. Other
                // kinds start timer kind 3.
                screen.game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new GameCountdownTimer(screen, 2).start();
                break;
            default:
                new GameCountdownTimer(screen, 3, false).start();
        }
        // Returning false lets the button still receive its click.
        return false;
    }

}
