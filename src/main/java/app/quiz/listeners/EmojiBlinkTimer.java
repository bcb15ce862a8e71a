/*
 * Runs short countdowns against a PicturesGameEmoji screen, where one mode number picks the
 * timing, the tick work and the finishing step. Modes 1 to 3 reveal the answer result, the picture
 * or the button table when time runs out. Modes 4 and 5 flip the hint background on each tick
 * through the game's shared blinkState and settle on one background at the end. Mode 0 hands the
 * background music to playFromStart and frees the two effect players on its tick, and other modes
 * save the next picture order before calling setupRound.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.PicturesGameEmoji;

public final class EmojiBlinkTimer extends CountDownTimer {
    public final int mode;
    public final PicturesGameEmoji emoji;
    /**
     * Total run length per mode: 1 gives 200 ms, 2 gives 400, 3 gives 600, 6 gives 1500, and every
     * other mode, including 0, 4 and 5, gets 300 ms. It is static because it runs inside the super
     * call, before mode is stored.
     */
    private static long millisFor(int i) {
        switch (i) {
            case 1:
                return 200L;
            case 2:
                return 400L;
            case 3:
                return 600L;
            case 6:
                return 1500L;
            default:
                return 300L;
        }
    }


    /**
     * The tick interval equals the run length for every mode but 6, so those modes reach onTick
     * about once, at start, before finishing. Mode 6 ticks every 100 ms, about fifteen times over
     * its 1500 ms.
     */
    private static long tickFor(int i) {
        switch (i) {
            case 6:
                return 100L;
            default:
                return millisFor(i);
        }
    }

    private final void resetBlink() {
    }

    private final void tickBlinkOne(long time) {
    }

    private final void tickBlinkTwo(long j) {
    }

    private final void tickBlinkThree(long j) {
    }

    private final void tickBlinkFour(long j) {
    }

    public EmojiBlinkTimer(PicturesGameEmoji picturesGameEmoji, int mode) {
        super(millisFor(mode), tickFor(mode));
        this.mode = mode;
        this.emoji = picturesGameEmoji;
    }

    @Override
    public final void onFinish() {
        PicturesGameEmoji picturesGameEmoji = this.emoji;
        switch (mode) {
            case 0:
                return;
            case 1:
                picturesGameEmoji.answerResultView.setVisibility(View.VISIBLE);
                return;
            case 2:
                picturesGameEmoji.pictureView.setVisibility(View.VISIBLE);
                return;
            case 3:
                picturesGameEmoji.buttonTable.setVisibility(View.VISIBLE);
                picturesGameEmoji.isClickable = 0;
                return;
            case 4:
                picturesGameEmoji.hintView.setBackgroundResource(2131165417);
                return;
            case 5:
                picturesGameEmoji.hintView.setBackgroundResource(2131165420);
                return;
            // Reached by mode 6 and by any mode above 5 or below 0. A fresh editor is taken from
            // gameStatsPrefs and stored on the game. With pictureOrder 7 it saves 8 and resets the
            // saved guess to -1.
            default:
                picturesGameEmoji.hintView.setVisibility(View.INVISIBLE);
                picturesGameEmoji.editor = picturesGameEmoji.gameStatsPrefs.edit();
                picturesGameEmoji.editor.putInt("pictures_order_for_emoji", picturesGameEmoji.pictureOrder + 1);
                picturesGameEmoji.editor.putInt("guessed_for_emoji", -1);
                picturesGameEmoji.editor.apply();
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // setupRound already reads the new order.
                picturesGameEmoji.setupRound();
        }
    }

    @Override
    public final void onTick(long ms) {
        PicturesGameEmoji picturesGameEmoji = this.emoji;
        switch (mode) {
            case 0:
                // Only when soundsOn is 0: the music goes to playFromStart, then each effect
                // player that exists is reset, released and set to null so later null checks skip
                // it.
                if (picturesGameEmoji.soundsOn == 0) {
                    PicturesGameEmoji.playFromStart(picturesGameEmoji.backgroundMusic);
                    if (picturesGameEmoji.correctSound != null) {
                        picturesGameEmoji.correctSound.reset();
                        picturesGameEmoji.correctSound.release();
                        picturesGameEmoji.correctSound = null;
                    }
                    if (picturesGameEmoji.wrongSound != null) {
                        picturesGameEmoji.wrongSound.reset();
                        picturesGameEmoji.wrongSound.release();
                        picturesGameEmoji.wrongSound = null;
                        return;
                    }
                    return;
                }
                return;
            // Toggles blinkState between 0 and 1 to swap between two backgrounds. Any other value
            // leaves the hint unchanged. onFinish then sets a fixed background, whatever state the
            // toggle ended in.
            case 4:
                if (picturesGameEmoji.blinkState == 0) {
                    picturesGameEmoji.hintView.setBackgroundResource(2131165418);
                    picturesGameEmoji.blinkState = 1;
                } else if (picturesGameEmoji.blinkState == 1) {
                    picturesGameEmoji.hintView.setBackgroundResource(2131165417);
                    picturesGameEmoji.blinkState = 0;
                    return;
                }
                return;
            // Mode 5 uses the same two-state toggle as mode 4 with its own pair of backgrounds.
            // The one shown from state 0 is also the one onFinish leaves in place.
            case 5:
                if (picturesGameEmoji.blinkState == 0) {
                    picturesGameEmoji.hintView.setBackgroundResource(2131165420);
                    picturesGameEmoji.blinkState = 1;
                } else if (picturesGameEmoji.blinkState == 1) {
                    picturesGameEmoji.hintView.setBackgroundResource(2131165421);
                    picturesGameEmoji.blinkState = 0;
                    return;
                }
                return;
        }
    }

    /**
     * Runs 1500 ms with a 175 ms tick whatever the mode, giving about eight or nine ticks, while
     * the mode still picks the onTick and onFinish branches.
     */
    public EmojiBlinkTimer(PicturesGameEmoji picturesGameEmoji, int mode, boolean longDuration) {
        super(1500L, 175L);
        this.mode = mode;
        this.emoji = picturesGameEmoji;
    }
}
