/*
 * A countdown whose mode picks both its timing and its effect on a SoundsGame screen. Mode 0 calls
 * SoundsGame.restartPlayer on the background player on each tick when soundsOn is 0. Modes 4 and 5
 * flip the feedback view between two backgrounds on each tick, using the game's pendingCount as
 * the toggle, and then settle on a fixed background. Modes 1 to 3 reveal the title, start button
 * or table button when time runs out. Any other mode, such as 6, hides the feedback view, saves
 * the next sound position and starts the next stage.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.SoundsGame;

public final class BlinkingTimer extends CountDownTimer {

    private final int mode;
    private final SoundsGame game;

    /**
     * Duration and tick interval in ms. Modes 1, 2 and 3 get 200, 400 and 600 for both values, so
     * they act as plain delays before onFinish. Mode 6 runs for 1500 ms and ticks every 100 ms.
     * Every other mode gets 300 and 300.
     */
    public BlinkingTimer(SoundsGame game, int mode) {
        super(
                mode == 1 ? 200 : mode == 2 ? 400 : mode == 3 ? 600 : mode == 6 ? 1500 : 300,
                mode == 6 ? 100 : mode == 1 ? 200 : mode == 2 ? 400 : mode == 3 ? 600 : 300
        );
        this.mode = mode;
        this.game = game;
    }

    // alternative timing: 1500 ms with a tick every 175 ms
    public BlinkingTimer(SoundsGame game, int mode, boolean altTiming) {
        super(1500, 175);
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onTick(long l) {
        switch (mode) {
            case 0:
                if (game.soundsOn == 0) {
                    SoundsGame.restartPlayer(game.backSoundPlayer);
                }
                break;
            // pendingCount is shared game state. At 0 one background is shown and the count moves
            // to 1; at 1 the other is shown and the count goes back to 0. Any other value leaves
            // the view unchanged.
            case 4:
                if (game.pendingCount == 0) {
                    game.feedbackView.setBackgroundResource(2131165418);
                    game.pendingCount++;
                } else if (game.pendingCount == 1) {
                    game.feedbackView.setBackgroundResource(2131165417);
                    game.pendingCount = 0;
                }
                break;
            case 5:
                if (game.pendingCount == 0) {
                    game.feedbackView.setBackgroundResource(2131165420);
                    game.pendingCount++;
                } else if (game.pendingCount == 1) {
                    game.feedbackView.setBackgroundResource(2131165421);
                    game.pendingCount = 0;
                }
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                break;
            case 1:
                game.title.setVisibility(View.VISIBLE);
                break;
            case 2:
                game.buttonStart.setVisibility(View.VISIBLE);
                break;
            case 3:
                game.buttonTable.setVisibility(View.VISIBLE);
                game.buttonsAreSet = 0;
                break;
            // Whatever state the toggle stopped in, the final background is fixed here, and
            // pendingCount is left as it is for the next blink.
            case 4:
                game.feedbackView.setBackgroundResource(2131165417);
                break;
            case 5:
                game.feedbackView.setBackgroundResource(2131165420);
                break;
            default:
                game.feedbackView.setVisibility(View.INVISIBLE);
                // The preferences are written and applied before the phrase player is released and
                // startStage runs. sounds_order advances by one: for example, stagePicCounter 4
                // stores 5.
                game.prefsEditor = game.gameStatsPrefs.edit();
                game.prefsEditor.putInt("sounds_order", game.stagePicCounter + 1);
                game.prefsEditor.putInt("guessed_s", -1);
                game.prefsEditor.apply();
                // stop the sound player of the just passed phrase
                if (game.phrasePlayer != null) {
                    game.phrasePlayer.reset();
                    game.phrasePlayer.release();
                    game.phrasePlayer = null;
                }
                game.startStage();
                break;
        }
    }

}
