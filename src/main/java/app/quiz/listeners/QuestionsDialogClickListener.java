/*
 * Handles a dialog button in the questions game. Mode 0 starts a 300 ms GameFinishTimer in mode 5,
 * which saves the question position, dismisses the dialog and finishes the game. Any other mode
 * replays the ambient sound when soundSetting is 0 and just dismisses the dialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.QuestionsGame;

// Dialog button listener
public final class QuestionsDialogClickListener implements DialogInterface.OnClickListener {
    public final QuestionsGame game;
    public final AlertDialog dialog;
    public final int mode;

    public QuestionsDialogClickListener(QuestionsGame questionsGame, AlertDialog dialog, int i) {
        this.mode = i;
        this.game = questionsGame;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        QuestionsGame questionsGame = game;
        AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                new GameFinishTimer(questionsGame, dialog, 5).start();
                return;
            default:
                if (questionsGame.soundSetting == 0) {
                    QuestionsGame.replaySound(questionsGame.ambientSound);
                }
                dialog.dismiss();
        }
    }
}
