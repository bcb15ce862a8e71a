package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.SoundsGame;

/**
 * The length equals the interval (mode 1: 300 ms, mode 2: 100 ms, others: 500 ms), so onTick runs
 * at most once before onFinish.
 */
public final class SoundsCountdownTimer extends CountDownTimer {

	public final StageCountdown owner;

	private final int mode;

	@Override
	public final void onTick(long l) {
		switch (mode) {
			case 0:
				break;
			case 1:
				if (owner.game.soundsOn == 0) {
					SoundsGame.restartPlayer(owner.game.backSoundPlayer);
				}
				break;
			default:
				// Success and fail players are released and nulled, so later code must recreate
				// them before use.
				if (owner.game.soundsOn == 0) {
					SoundsGame.restartPlayer(owner.game.backSoundPlayer);
					final SoundsGame game = owner.game;
					if (game.backSoundPlayer != null) {
						game.backSoundPlayer
								.setOnCompletionListener(new GamePlayerResetListener(
										28,
										this)
								);
					}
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
				break;
		}
	}

	@Override
	public final void onFinish() {

		// Only mode 0 does work on finish.
		switch (mode) {
			case 0: {
				final SoundsGame game = owner.game;

				// reset the guessed index
				game.guessed = -1;

				//  add points for this round to overall score
				game.overallScore = game.overallScore + game.score;
				// get preferences editor
				game.prefsEditor = game.scorePrefs.edit();
				//restore the default score state
				game.prefsEditor.putInt("scores_s", 0);
				game.prefsEditor.apply();
				// the same with the Overall Score
				game.prefsEditor = game.scorePrefs.edit();
				game.prefsEditor.putInt("overall_score_in_sounds", game.overallScore);
				game.prefsEditor.apply();

				// move on to the next sound
				game.prefsEditor = game.gameStatsPrefs.edit();
				// Only the stored order advances, and game.soundsOrder keeps its old value here.
				// For example, finishing at 30 stores 31 and sets progress 1.
				game.prefsEditor.putInt("sounds_order", game.stagePicCounter + 1);
				game.prefsEditor.apply();

				// define the end of the first group in sounds game
				if (game.stagePicCounter == 30) {
					game.prefsEditor = game.progressPrefs.edit();
					game.prefsEditor.putInt("progress_in_sounds", 1);
					game.prefsEditor.apply();
					game.firstGroup.clear();
				}

				// define the end of the second group in sounds game
				else if (game.stagePicCounter == 61) {
					game.prefsEditor = game.progressPrefs.edit();
					game.prefsEditor.putInt("progress_in_sounds", 2);
					game.prefsEditor.apply();
					game.secondGroup.clear();
				}
				game.songReturn = 1;

				game.dialog.dismiss();
				// This runs after apply(), whose values are already visible to later reads of the
				// same preferences.
				game.initSoundLists();
				break;
			}
		}
	}

	public SoundsCountdownTimer(StageCountdown owner, int mode) {
		super(
				mode == 1 ? 300 : mode == 2 ? 100 : 500,
				mode == 1 ? 300 : mode == 2 ? 100 : 500
		);
		this.mode = mode;
		this.owner = owner;

	}

}
