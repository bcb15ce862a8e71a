/*
 * On the press of a dialog button in the emoji game, recolours that button and starts an
 * EmojiCountDownTimer: kind 0 here recolours the positive button and starts timer kind 1, and
 * other kinds recolour the negative one and start kind 2. game.owner must be a
 * PicturesGameEmojiLetters. Returning false lets the button's own handling still run.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiButtonTouchListener implements View.OnTouchListener {
    public final StageResetTimer2 game;
    public final int kind;

    public EmojiButtonTouchListener(StageResetTimer2 game, int kind){
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (this.kind){
            case 0:
                ((PicturesGameEmojiLetters) game.owner).yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                new EmojiCountDownTimer(game, 1).start();
                break;
            default:
                ((PicturesGameEmojiLetters) game.owner).yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                new EmojiCountDownTimer(game, 2).start();
        }
        return false;
    }
}
