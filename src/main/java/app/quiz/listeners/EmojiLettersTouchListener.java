/*
 * Press handler for the yes/no dialog of the emoji-letters game: on ACTION_DOWN it marks the
 * positive button (mode 0) or the negative one (any other mode) and starts a timer that plays
 * bgMusicPlayer from the start when sounds are on, 300 ms for the positive press and 100 ms for
 * the negative.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiLettersTouchListener implements View.OnTouchListener {
    public final int mode;
    public final PicturesGameEmojiLetters game;

    public EmojiLettersTouchListener(PicturesGameEmojiLetters game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 0: {
                    /*Маркираме бутона*/
                game.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);

                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.CLICK_SOUND, false)).start();
                break;
            }

            default: {
                    /*Маркираме бутона*/
                game.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);

                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.CLICK_SOUND_WITH_RESET)).start();
            }
        }
        // False lets the dialog button still receive the press and its click.
        return false;
    }
}
