/*
 * Frees the SoundsGame background player when it finishes playing, reaching the game through the
 * SoundsGameTimer that registered it. Both type branches run the same reset, release and null
 * steps. SoundsGameTimer passes 0 from its finish handler and 1 from its tick. The stored timer
 * must be a SoundsGameTimer, or the cast throws.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.garnonex.jojoquiz.SoundsGame;

public final class SoundsPlayerResetListener implements MediaPlayer.OnCompletionListener {

    public final int type;
    public final CountDownTimer source;

    public SoundsPlayerResetListener(CountDownTimer countDownTimer, int type) {
        this.type=type;
        source= countDownTimer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        switch (type) {
            case 0: {
                SoundsGameTimer timer = (SoundsGameTimer) source;
                SoundsGame game = timer.owner.game;
                game.backSoundPlayer.reset();
                game.backSoundPlayer.release();
                game.backSoundPlayer = null;
                break;
            }
            default: {
                SoundsGameTimer timer = (SoundsGameTimer) source;
                SoundsGame game = timer.owner.game;
                game.backSoundPlayer.reset();
                game.backSoundPlayer.release();
                game.backSoundPlayer = null;
                break;
            }
        }
    }
}
