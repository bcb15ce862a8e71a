/*
 * Runs a short one-shot countdown against the game reached through holder.game, and mode chooses
 * the work. On finish, mode 0 clears the rows, closes the dialog and reloads the picture order,
 * while mode 1 closes the dialog, sets two flags and finishes the game. Mode 2 and above act only
 * on ticks, restarting the sound player while soundsEnabled is 0.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGameLetters;

public final class GameCountdownTimer extends CountDownTimer {
    public final int mode;
    public final PlayAgainTimer holder;

    public GameCountdownTimer(PlayAgainTimer holder, int mode) {
        // Duration and interval are both 300 ms, so onFinish comes about one interval after
        // start().
        super(300L, 300L);
        this.mode=mode;
        this.holder = holder;
    }

    // Same timer with a shorter 100 ms interval; the flag only selects this constructor
    public GameCountdownTimer(PlayAgainTimer holder, int mode, boolean shortInterval) {
        super(100L, 100L);
        this.mode=mode;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        switch (mode){
            case 0:
                holder.game.rowContainer.removeAllViews();
                holder.game.dialog.dismiss();
                holder.game.loadPictureOrder();
                return;
            case 1:
                holder.game.dialog.dismiss();
                holder.game.skipResumeSound=1;
                holder.game.progressSaved=1;
                holder.game.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        switch(mode){
            case 0:
            case 1:
                break;
            case 2:
                if (holder.game.soundsEnabled==0) {
                    PicturesGameLetters.restartSound(holder.game.soundPlayer);
                }break;
            default:
                // Modes other than 0 to 2 also set a completion listener on the restarted player
                // and release the music player. Nulling that field makes the null check skip it on
                // a later tick.
                if (holder.game.soundsEnabled==0) {
                    PicturesGameLetters.restartSound(holder.game.soundPlayer);
                    if(holder.game.soundPlayer!=null)
                        holder.game.soundPlayer.setOnCompletionListener(new GamePlayerResetListener(21,this));

                    if(holder.game.musicPlayer!=null) {
                        holder.game.musicPlayer.reset();
                        holder.game.musicPlayer.release();
                        holder.game.musicPlayer = null;
                    }
                }
                return;
        }
    }

}
