/*
 * Runs the short delay after a choice on the play-again dialog that StageResetTimer builds for the
 * third stage, working on the owner's PicturesGame. A press on Yes or No starts mode 2 or 3, whose
 * single tick restarts the music. The click that follows starts mode 0 or 1, whose finish starts a
 * new round or closes the activity.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGame;

public final class DelayedRestartTimer extends CountDownTimer {
    public final int mode;
    public final StageResetTimer owner;

    /**
     * The total and the interval are both 300 ms, so CountDownTimer calls onTick once at start and
     * then onFinish.
     */
    public DelayedRestartTimer(StageResetTimer owner, int mode) {
        super(300L, 300L);
        this.mode = mode;
        this.owner = owner;
    }

    private final void blinkOn() {
    }

    private final void blinkOff() {
    }

    private final void fadeIn(long millisUntilFinished) {
    }

    private final void fadeOut(long millisUntilFinished) {
    }

    /**
     * Modes 2 and 3 did their work in onTick and have nothing left to do here.
     */
    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                owner.game.resultDialog.dismiss();
                owner.game.prepareGame();
                return;
            }
            case 1: {
                PicturesGame game = owner.game;
                // guessedPicture and suppressMusicPause are set before finish(), matching the
                // full-score exit in StageResetTimer; savedOnPause keeps onPause from writing the
                // played order over the rewind to 62.
                game.guessedPicture = -1;
                game.suppressMusicPause = 1;
                game.savedOnPause = 1;
                game.resultDialog.dismiss();
                owner.game.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2: {
                PicturesGame game = owner.game;
                // Music is restarted only when soundsSetting is 0; any other value leaves it
                // silent.
                if (game.soundsSetting == 0) {
                    PicturesGame.playFromStart(game.musicPlayer);
                }
                break;
            }
            // Modes other than 0–2, such as 3 from pressing No, also hand music completion to
            // GamePlayerResetListener 14. They free the click and answer players, each reset,
            // released and nulled.
            default: {
                PicturesGame game = owner.game;
                if (game.soundsSetting == 0) {
                    PicturesGame.playFromStart(game.musicPlayer);
                    PicturesGame current = owner.game;
                    MediaPlayer music = current.musicPlayer;
                    if (music != null) {
                        music.setOnCompletionListener(new GamePlayerResetListener(14, this));
                    }
                    MediaPlayer click = current.clickSound;
                    if (click != null) {
                        click.reset();
                        current.clickSound.release();
                        current.clickSound = null;
                    }
                    MediaPlayer answer = current.answerSound;
                    if (answer != null) {
                        answer.reset();
                        current.answerSound.release();
                        current.answerSound = null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Same as the first constructor but lasting 100 ms; it is used for modes 1 and 3, the No
     * button's steps.
     */
    public DelayedRestartTimer(StageResetTimer owner, int mode, boolean fast) {
        super(100L, 100L);
        this.mode = mode;
        this.owner = owner;
    }
}
