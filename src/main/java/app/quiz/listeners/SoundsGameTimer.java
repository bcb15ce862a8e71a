/*
 * Handles timed steps of a SoundsGame round. Depending on type, it either restarts the background
 * sound on a tick or, for type 0 when the countdown ends, wipes the saved sounds-game progress,
 * frees the game's players and closes the screen. The owner StageCountdown gives access to the
 * SoundsGame whose fields are read and cleared.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.SoundsGame;

public final class SoundsGameTimer extends CountDownTimer {

    public final StageCountdown owner;
    public final int type;

    public SoundsGameTimer(StageCountdown stageCountdown, int type) {
        // Duration and interval are chosen together from type: 1 gives 300 ms, 2 gives 100 ms, and
        // 0 or any other value gives 500 ms.
        super(type==1?300:type==2?100:500, type==1?300:type==2?100:500);
        this.type = type;
        owner = stageCountdown;
    }

    @Override
    public void onFinish() {
        // Only type 0 acts on finish; every other type does nothing here.
        switch (type) {
            case 0:
                countdownDone(this, owner);
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Type 0 does nothing per tick, and type 1 only restarts the background sound. Every other
        // type, including 2, restarts it, registers SoundsPlayerResetListener to free it on
        // completion, and frees the success and fail players at once.
        switch (type) {
            case 0:
                tickHoldA();
                break;
            case 1:
                tickHoldC(millisUntilFinished);
                break;
            default:
                tickReleasePlayers();

        }
    }

    private void tickHoldA() {}

    private void tickHoldB() {}

    private void tickHoldC(long millisUntilFinished) {
        SoundsGame game = owner.game;
        if (game.soundsOn == 0)
            SoundsGame.restartPlayer(game.backSoundPlayer);
    }

    private void tickReleasePlayers() {
        SoundsGame game = owner.game;
        if (game.soundsOn == 0) {
            SoundsGame.restartPlayer(game.backSoundPlayer);
            if (game.backSoundPlayer != null)
                game.backSoundPlayer.setOnCompletionListener(new SoundsPlayerResetListener(this, 1));
            if (game.successPlayer != null) {
                game.successPlayer.reset();
                game.successPlayer.release();
                game.successPlayer = null;
            }
            if (game.failPlayer != null) {
                game.failPlayer.reset();
                game.failPlayer.release();
                game.failPlayer = null;
            }
        }
    }

    private void countdownDone(CountDownTimer countDownTimer, StageCountdown stageCountdown) {
        SoundsGame game = stageCountdown.game;
        // The single prefsEditor field is reused for two preference files, so each batch is
        // applied before the field is replaced by the next editor. guessed_s is stored as -1,
        // while the other counters go to 0.
        game.prefsEditor = game.scorePrefs.edit();
        // read but unused; the score is reset to 0
        int defaultState = NewContinueGame.DEFAULT_STATE;
        game.prefsEditor.putInt("scores_s", 0);
        game.prefsEditor.putInt("overall_score_in_sounds", 0);
        game.prefsEditor.apply();
        game.prefsEditor = game.gameStatsPrefs.edit();
        game.prefsEditor.putInt("game_start_s", 0);
        game.prefsEditor.putInt("guessed_s", -1);
        game.prefsEditor.putInt("sounds_order", 0);
        game.prefsEditor.apply();
        if (game.musicOn == 0)
            MainMenu.music.setVolume(1.0f, 1.0f);
        if (game.soundsOn == 0) {
            if (game.phrasePlayer != null) {
                game.phrasePlayer.reset();
                game.phrasePlayer.release();
                game.phrasePlayer = null;
            }
            // The background player is not freed here; it is left to finish playing, and listener
            // type 0 then resets, releases and nulls backSoundPlayer.
            if (game.backSoundPlayer != null)
                game.backSoundPlayer.setOnCompletionListener(new SoundsPlayerResetListener(countDownTimer, 0));
            if (game.successPlayer != null) {
                game.successPlayer.reset();
                game.successPlayer.release();
                game.successPlayer = null;
            }
            if (game.failPlayer != null) {
                game.failPlayer.reset();
                game.failPlayer.release();
                game.failPlayer = null;
            }
        }
        game.songReturn = 1;
        game.stateStored = 1;
        // The dialog is dismissed before finish() so it does not outlive the activity that shows
        // it.
        game.dialog.dismiss();
        game.finish();
    }

}
