/*
 * Handles a click on the dialog it was built with, in the letters game. Kind 0 starts a
 * GameFinishTimer of kind 4 with the game and that dialog. Any other kind restarts the sound
 * player when soundsEnabled is 0 and then dismisses the dialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.PicturesGameLetters;

public final class LettersDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PicturesGameLetters letters;
    public final AlertDialog dialog;

    public LettersDialogClickListener(PicturesGameLetters letters, AlertDialog dialog, int kind){
        this.kind = kind;
        this.letters = letters;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Acts on the stored dialog, not the interface passed to onClick.
        final AlertDialog pauseDialog = this.dialog;
        final PicturesGameLetters letters = this.letters;
        switch (this.kind){
            case 0:
                new GameFinishTimer(letters, pauseDialog, 4).start();
                break;
            default:
                // Dismiss dialog
                if(letters.soundsEnabled == 0){
                    PicturesGameLetters.restartSound(letters.soundPlayer);
                }

                pauseDialog.dismiss();
        }
    }
}
