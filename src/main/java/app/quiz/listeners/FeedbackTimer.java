/*
 * Drives the timed steps of a PicturesGame round, chosen by type. Types 1 to 3 reveal the title,
 * picture and button table when their 200, 400 and 600 ms timers end. Types 4 and 5 blink the hint
 * background on each tick through the shared pendingFlag. Type 6 saves the next picture order and
 * reloads the game state after 1.5 s, and type 0 plays the music on each tick and frees the click
 * and answer players.
 */
package app.quiz.listeners;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGame;

public final class FeedbackTimer extends CountDownTimer {
   public final int type;
   public final PicturesGame game;

   // Duration depends on the step; type 6 ticks every 100 ms over 1.5 s
   public FeedbackTimer(PicturesGame game, int type) {
      // Example: type 2 gives a 400 ms timer with a 400 ms interval; types 0, 4 and 5 fall through
      // to 300 ms each.
      super(type == 1 ? 200L : type == 2 ? 400L : type == 3 ? 600L : type == 6 ? 1500L : 300L,
            type == 1 ? 200L : type == 2 ? 400L : type == 3 ? 600L : type == 6 ? 100L : 300L);
      this.type = type;
      this.game = game;
   }

   private final void tickOnce() {
   }

   private final void updateCountdown(long millis) {
   }

   private final void updateProgress(long millis) {
   }

   private final void flashBackground(long millis) {
   }

   private final void flashHighlight(long millis) {
   }

   @Override
   public final void onFinish() {
      PicturesGame game = this.game;
      switch(this.type) {
      case 0:
         break;
      case 1:
         game.titleText.setVisibility(View.VISIBLE);
         break;
      case 2:
         game.pictureView.setVisibility(View.VISIBLE);
         break;
      case 3:
         game.buttonTable.setVisibility(View.VISIBLE);
         // Clears the resultShown flag that AnswerClickListener sets to 1 after an answer.
         game.resultShown = 0;
         break;
      case 4:
         // When blinking ends the background is set to one fixed id, whichever state the last tick
         // left it in.
         game.hintText.setBackgroundResource(2131165417);
         break;
      case 5:
         game.hintText.setBackgroundResource(2131165420);
         break;
      default:
         // Advance to the next picture
         game.hintText.setVisibility(View.INVISIBLE);
         // One editor writes both the incremented pictures_order and guessed = -1 before apply(),
         // which updates the in-memory preferences at once, so restoreSavedState sees the new
         // values.
         game.prefsEditor = game.statsPrefs.edit();
         game.prefsEditor.putInt("pictures_order", game.picturesOrder + 1);
         SharedPreferences.Editor editor = game.prefsEditor;
         int defaultState = NewContinueGame.DEFAULT_STATE;
         editor.putInt("guessed", -1);
         game.prefsEditor.apply();
         game.restoreSavedState();
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      PicturesGame game = this.game;
      switch(this.type) {
      case 0:
         if (game.soundsSetting == 0) {
            PicturesGame.playFromStart(game.musicPlayer);
            if (game.clickSound != null) {
               game.clickSound.reset();
               game.clickSound.release();
               game.clickSound = null;
            }

            if (game.answerSound != null) {
               game.answerSound.reset();
               game.answerSound.release();
               game.answerSound = null;
            }
         }
         break;
      case 1:
      case 2:
      case 3:
         break;
      case 4:
         // Blink the green background
         if (game.pendingFlag == 0) {
            game.hintText.setBackgroundResource(2131165418);
            game.pendingFlag = 1;
         } else if (game.pendingFlag == 1) {
            game.hintText.setBackgroundResource(2131165417);
            game.pendingFlag = 0;
         }
         break;
      case 5:
         // Blink the red background
         if (game.pendingFlag == 0) {
            game.hintText.setBackgroundResource(2131165420);
            game.pendingFlag = 1;
         } else if (game.pendingFlag == 1) {
            game.hintText.setBackgroundResource(2131165421);
            game.pendingFlag = 0;
         }
         break;
      default:
         break;
      }

   }

   /**
    * Always 1500 ms with 175 ms ticks, whatever type or flag is passed; AnswerClickListener uses
    * it for types 4 and 5.
    */
   public FeedbackTimer(PicturesGame game, int type, boolean blinking) {
      super(1500L, 175L);
      this.type = type;
      this.game = game;
   }
}
