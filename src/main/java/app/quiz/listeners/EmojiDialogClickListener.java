package app.quiz.listeners;

import android.content.DialogInterface;

import com.garnonex.jojoquiz.PicturesGameEmoji;

/**
 * Mode 0 passes the dialog to GameFinishTimer mode 2. Any other mode restarts background
 * music when soundsOn is 0 and dismisses the dialog at once.
 */
public final class EmojiDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PicturesGameEmoji game;
    public final androidx.appcompat.app.AlertDialog dialog;

    public EmojiDialogClickListener(PicturesGameEmoji game, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0: {
                new GameFinishTimer(game, dialog, 2).start();
                return;
            }
            default:
                if (game.soundsOn == 0) {
                    PicturesGameEmoji.playFromStart(game.backgroundMusic);
                }
                dialog.dismiss();
                return;
        }
    }
}
