/*
 * Dialog click handler for the emoji-letters game that starts a 500 ms EmojiLettersCountdownTimer
 * instead of acting at once: mode 0 schedules ACCEPT_WARNING, which saves the accepted warning and
 * starts the game, and any other mode schedules EXIT_GAME, which closes the dialog and finishes
 * the screen.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiLettersDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PicturesGameEmojiLetters game;

    public EmojiLettersDialogClickListener(PicturesGameEmojiLetters game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.ACCEPT_WARNING, (byte) 0)).start();
                break;
            }

            default: {
                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.EXIT_GAME, (byte) 0)).start();
            }
        }
    }
}
