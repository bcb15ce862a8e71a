/*
 * Timers for the letters picture game, which reach the game through the game field of a
 * PlayAgainTimer. Mode 0 and mode 1 do their work when the countdown ends: mode 0 moves on to the
 * next picture and mode 1 leaves the game. The other modes work on each tick instead. Mode 2
 * restarts the sound player, and any mode above 2 also frees the music player.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGameLetters;

public final class PictureLettersTimer extends CountDownTimer {
    public final PlayAgainTimer holder;
    public final int mode;

    private final void hideAll() {
    }

    private final void showAll() {
    }

    private final void pulseTick(long j) {
    }

    private final void flashTick(long j) {
    }

    // Longer timer, used for the finishing modes
    public PictureLettersTimer(PlayAgainTimer playAgainTimer, int mode) {
        // 300 ms with one interval, so onFinish runs about 0.3 s after start().
        super(300, 300L);

        this.mode = mode;
        this.holder = playAgainTimer;
    }

    // Short timer, used for the sound modes
    public PictureLettersTimer(PlayAgainTimer playAgainTimer, int mode, boolean shortDelay) {
        // The boolean is never read; it only selects this 100 ms overload.
        super(100, 100L);

        this.mode = mode;
        this.holder = playAgainTimer;
    }

    @Override
    public void onFinish() {
        PlayAgainTimer playAgainTimer = holder;
        // Modes other than 0 and 1 do nothing when the countdown ends.
        switch (mode) {
            case 0:
                // Clear the rows, close the dialog and load the next picture
                playAgainTimer.game.rowContainer.removeAllViews();
                playAgainTimer.game.dialog.dismiss();
                playAgainTimer.game.loadPictureOrder();
                return;

            case 1:
                // Close the dialog and leave the game
                playAgainTimer.game.dialog.dismiss();
                // currentPicture is set to -1 and both flags to 1 before finish(), so they already
                // hold these values while the activity closes.
                playAgainTimer.game.currentPicture = -1;
                playAgainTimer.game.skipResumeSound = 1;
                playAgainTimer.game.progressSaved = 1;
                playAgainTimer.game.finish();
                return;
        }
    }

    @Override
    public void onTick(long j) {
        PlayAgainTimer playAgainTimer = holder;
        int i = mode;
        if (i == 2) {
            if (playAgainTimer.game.soundsEnabled == 0) {
                PicturesGameLetters.restartSound(playAgainTimer.game.soundPlayer);
            }
            return;
        }
        if (i != 0 && i != 1) { // Restart the sound and free the music player
            if (playAgainTimer.game.soundsEnabled == 0) {
                PicturesGameLetters.restartSound(playAgainTimer.game.soundPlayer);
                if (playAgainTimer.game.soundPlayer != null) {
                    // Attach a completion listener to the sound player
                    playAgainTimer.game.soundPlayer.setOnCompletionListener(new GamePlayerResetListener(23, this));
                }
                // The music player is released and set to null, while the sound player is not
                // released and only gets a completion listener built with code 23.
                if (playAgainTimer.game.musicPlayer != null) {
                    playAgainTimer.game.musicPlayer.reset();
                    playAgainTimer.game.musicPlayer.release();
                    playAgainTimer.game.musicPlayer = null;
                }
            }
        }
    }
}
