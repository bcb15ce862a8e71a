/*
 * Runs a short delayed action on the PicturesGame held by a StageResetTimer, chosen by type. The
 * two-argument constructor times 300 ms with a 300 ms interval, and the three-argument one times
 * 100 ms. On finish, type 0 dismisses the result dialog and calls prepareGame, while type 1 sets
 * the exit flags, dismisses the dialog and finishes the activity. On tick, type 2 and every higher
 * type replay the game's music when soundsSetting is 0.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGame;

public final class DialogTimer extends CountDownTimer {
   public final int type;
   public final StageResetTimer resetTimer;

   public DialogTimer(StageResetTimer resetTimer, int type) {
      super(300L, 300L);
      this.type = type;
      this.resetTimer = resetTimer;
   }

   private final void tickOnce() {
   }

   private final void prepareDismiss() {
   }

   private final void updateCountdown(long millis) {
   }

   private final void updateProgress(long millis) {
   }

   @Override
   public final void onFinish() {
      switch(this.type) {
      case 0:
         StageResetTimer restartTarget = this.resetTimer;
         restartTarget.game.resultDialog.dismiss();
         restartTarget.game.prepareGame();
         break;
      case 1:
         StageResetTimer exitTarget = this.resetTimer;
         PicturesGame game = exitTarget.game;
         // Set before finish() so the flags are already 1 when the activity's pause and stop
         // callbacks run; savedOnPause keeps onPause from writing the played order over the rewind.
         game.suppressMusicPause = 1;
         game.savedOnPause = 1;
         game.resultDialog.dismiss();
         exitTarget.game.finish();
         break;
      default:
         break;
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      PicturesGame game;
      switch(this.type) {
      case 0:
      case 1:
         break;
      case 2:
         game = this.resetTimer.game;
         if (game.soundsSetting == 0) {
            PicturesGame.playFromStart(game.musicPlayer);
         }
         break;
      default:
         // Types above 2 also attach a GamePlayerResetListener with code 12 to the music player
         // and free the click and answer players: reset, release, then null, so later null checks
         // skip them and they are never released twice.
         StageResetTimer owner = this.resetTimer;
         PicturesGame current = owner.game;
         if (current.soundsSetting == 0) {
            PicturesGame.playFromStart(current.musicPlayer);
            game = owner.game;
            MediaPlayer music = game.musicPlayer;
            if (music != null) {
               music.setOnCompletionListener(new GamePlayerResetListener(12, this));
            }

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
      }

   }

   public DialogTimer(StageResetTimer resetTimer, int type, boolean quick) {
      super(100L, 100L);
      this.type = type;
      this.resetTimer = resetTimer;
   }
}
