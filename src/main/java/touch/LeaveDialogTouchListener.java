/*
 * Acts on the first press of a leave dialog's positive button. It swaps the button's background,
 * then starts a timer chosen by kind, with the host cast to that kind's game activity. Returning
 * false leaves the event unconsumed, so the button still receives its normal click. A kind that
 * does not match the game's class makes the cast throw ClassCastException.
 */
package touch;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.QuestionsGame;
import com.garnonex.jojoquiz.SoundsGame;

import app.quiz.listeners.BlinkingTimer;
import app.quiz.listeners.EmojiBlinkTimer;
import app.quiz.listeners.EmojiLettersCountdownTimer;
import app.quiz.listeners.FeedbackTimer;
import app.quiz.listeners.LetterCountdownTimer;
import app.quiz.listeners.QuestionsTimer;

/**
 * The positive button of a game's "leave the game" dialog: marks it as pressed and starts the game's
 * click timer, which plays the click and frees the answer players. Kinds: 1 pictures, 2 emoji,
 * 3 emoji letters, 4 pictures letters, 5 questions, any other sounds.
 */
public final class LeaveDialogTouchListener implements View.OnTouchListener {
    public final AppCompatActivity game;
    public final int kind;
    public final AlertDialog dialog;

    public LeaveDialogTouchListener(AppCompatActivity game, int kind, AlertDialog dialog) {
        this.game = game;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        // The button is looked up on every press; getButton returns null until the dialog has been
        // shown, and this line would then throw.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
        // Each timer gets its own mode argument: 0 for pictures, emoji, letters and sounds, the
        // named click constant for emoji letters, and 7 for questions.
        switch (kind) {
            case 1:
                new FeedbackTimer((PicturesGame) game, 0).start();
                break;
            case 2:
                new EmojiBlinkTimer((PicturesGameEmoji) game, 0).start();
                break;
            case 3:
                new EmojiLettersCountdownTimer((PicturesGameEmojiLetters) game,
                        EmojiLettersCountdownTimer.CLICK_RELEASE_WIN_SOUND).start();
                break;
            case 4:
                new LetterCountdownTimer((PicturesGameLetters) game, 0).start();
                break;
            case 5:
                new QuestionsTimer((QuestionsGame) game, 7).start();
                break;
            default:
                // Any kind outside 1 to 5, including 0 or a negative value, lands here and treats
                // the game as a SoundsGame.
                new BlinkingTimer((SoundsGame) game, 0).start();
        }
        // Not consumed, so the button's click still runs.
        return false;
    }
}
