/*
 * Times the staged steps of the letters picture game, with mode choosing both the timing and the
 * action. When a countdown ends, modes 1 to 3 reveal the score, the picture or the letter rows.
 * Mode 4 blinks the message box, and mode 0 restarts the sound on each tick. Mode 5, or any other
 * value, saves progress and starts the next round. All state lives in the shared
 * PicturesGameLetters instance.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.R;

public final class LetterCountdownTimer extends CountDownTimer {
    public final int mode;
    public final PicturesGameLetters letters;

    public LetterCountdownTimer(PicturesGameLetters letters, int mode) {
        // Duration comes first, then interval. Modes 1, 2 and 3 use 200, 400 and 600 ms for both.
        // Mode 4 runs 1500 ms with a tick every 175 ms, which gives roughly eight blinks. Mode 5
        // runs 1500 ms at 100 ms, and any other mode uses 300 ms.
        super(
                mode == 1 ? 200 : mode == 2 ?
                        400 : mode == 3 ? 600 : mode == 4 ?
                        1500 : mode == 5 ? 1500 : 300,
                mode == 4 ? 175 : (mode == 5 ? 100 : (mode == 1 ? 200 : mode == 2 ?
                        400 : mode == 3 ? 600 : 300)));
        this.mode=mode;
        this.letters=letters;
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                return;
            case 1:
                letters.scoreView.setVisibility(View.VISIBLE);
                return;
            case 2:
                letters.pictureView.setVisibility(View.VISIBLE);
                return;
            case 3:
                letters.rowContainer.setVisibility(View.VISIBLE);
                letters.gameState=0;
                return;
			case 4:
                // Setting box3 at the end makes the blink always stop on the same background,
                // whichever one the last tick left.
                letters.messageView.setBackgroundResource(R.drawable.box3);
                return;
            default:
                // Stores the picture order and the score, each raised by one, and resets
                // guessed_for_letters to -1. Each write uses its own editor and apply(), and all
                // of them happen before setupGame runs.
                letters.prefsEditor=letters.gameStatsPrefs.edit();
                letters.prefsEditor.putInt("pictures_order_for_letters",letters.pictureOrder+1);
                letters.prefsEditor.apply();

                letters.prefsEditor=letters.scorePrefs.edit();
                letters.prefsEditor.putInt("scores_for_let",letters.score+1);
                letters.prefsEditor.apply();

                letters.rowContainer.removeAllViews();
                letters.prefsEditor=letters.gameStatsPrefs.edit();
                letters.prefsEditor.putInt("guessed_for_letters",-1);
                letters.prefsEditor.apply();

                letters.setupGame();
                return;
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {
        switch(mode){
            case 0:
                    if(letters.soundsEnabled==0){
                        PicturesGameLetters.restartSound(letters.soundPlayer);
                        if(letters.musicPlayer!=null){
                            letters.musicPlayer.reset();
                            letters.musicPlayer.release();
                            letters.musicPlayer=null;
                        }
                    }break;
            case 4:
                // Toggles the message box background to make it blink
                if(letters.unusedFlag==0){
                    letters.messageView.setBackgroundResource(R.drawable.box5);
                    letters.unusedFlag++;
                }else if(letters.unusedFlag==1){
                    letters.messageView.setBackgroundResource(R.drawable.box3);
                    letters.unusedFlag--;
                }
                break;
        }
    }
}
