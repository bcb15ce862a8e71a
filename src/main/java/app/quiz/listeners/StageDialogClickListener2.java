/*
 * On a dialog button click, starts a GameCountdownTimer on the screen: kind 0 for listener kind 0,
 * and kind 1 with false as third argument for any other kind; the dialog and button arguments are
 * not read.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class StageDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final PlayAgainTimer screen;

    public StageDialogClickListener2(PlayAgainTimer screen, int kind){
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind){
            case 0:
                new GameCountdownTimer(screen, 0).start();
                break;
            default:
                new GameCountdownTimer(screen, 1, false).start();
        }
    }
}
