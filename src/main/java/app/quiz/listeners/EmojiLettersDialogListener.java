/*
 * Click handler for an emoji-letters dialog: mode 0 starts a GameFinishTimer with this dialog and
 * value 3, and any other mode plays bgMusicPlayer from the start when soundsEnabled is 0, then
 * dismisses the dialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiLettersDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PicturesGameEmojiLetters game;
    public final AlertDialog dialog;

    public EmojiLettersDialogListener(PicturesGameEmojiLetters game, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            default: {
                if (game.soundsEnabled == 0) {
                    PicturesGameEmojiLetters.playFromStart(game.bgMusicPlayer);
                }

                // Dismisses the dialog given to the constructor, not the dialogInterface argument,
                // so the two must be the same for the pressed dialog to close.
                dialog.dismiss();
                break;
            }

            case 0: {
                    /*Пускаме таймер*/
                (new GameFinishTimer(game, dialog, 3)).start();
            }
        }
    }
}
