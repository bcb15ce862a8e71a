/*
 * Waits a fixed time, then changes what another timer's views show: either buttons become visible,
 * or a result layout is hidden and another layout is shown. The target timer supplies the views
 * and the game, and the mode decides which class the target is cast to. Every tick helper is
 * empty, so only onFinish has an effect.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

public final class VisibilityTimer extends CountDownTimer {

    /**
     * Typed as CountDownTimer so one field can hold a ButtonActionTimer, NextGameTimer or
     * EmojiNextTimer. The mode must match the target's actual class, or the cast in onFinish
     * throws ClassCastException.
     */
    public final CountDownTimer target;
    public final int mode;

    public VisibilityTimer(CountDownTimer timer, int mode) {
        // Gives a 600 ms delay for whatever mode is passed in, with the interval equal to the
        // duration.
        super(600, 600);
        this.mode = mode;
        target = timer;
    }

    public VisibilityTimer(NextGameTimer timer) {
        // The 1.5 s wait uses a 1 s interval, but ticks do nothing, so only the 1500 ms delay
        // matters. Mode 1 is fixed here because it is a NextGameTimer branch of onFinish.
        super(1500, 1000);
        this.mode = 1;
        target = timer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Modes outside 0 to 12 match no case here, which changes nothing since every helper is
        // empty.
        switch (mode) {
            case 0:
                tickHoldA(millisUntilFinished);
                break;
            case 1:
                tickHoldB(millisUntilFinished);
                break;
            case 2:
                tickHoldC(millisUntilFinished);
                break;
            case 3:
                tickHoldD(millisUntilFinished);
                break;
            case 4:
                tickHoldE(millisUntilFinished);
                break;
            case 5:
                tickHoldF(millisUntilFinished);
                break;
            case 6:
                tickHoldG(millisUntilFinished);
                break;
            case 7:
                tickHoldH(millisUntilFinished);
                break;
            case 8:
                tickHoldI(millisUntilFinished);
                break;
            case 9:
                tickHoldJ(millisUntilFinished);
                break;
            case 10:
                tickHoldK(millisUntilFinished);
                break;
            case 11:
                tickHoldL(millisUntilFinished);
                break;
            case 12:
                tickHoldM(millisUntilFinished);
                break;
        }
    }

    @Override
    public void onFinish() {
        // Modes 1, 4 and 10 expect a NextGameTimer, and mode 7 expects an EmojiNextTimer. Every
        // other mode, including 12 and any unlisted value, expects a ButtonActionTimer. For
        // example, new VisibilityTimer(buttonTimer, 3) waits 600 ms and then shows button and
        // button1.
        switch (mode) {
            case 0: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                NextGameTimer t = (NextGameTimer) target;
                t.game.guessed = 0;
                t.layout.setVisibility(View.INVISIBLE);
                // The label is removed from layout, not just hidden, so it is no longer in that
                // layout if layout is made visible again later.
                t.layout.removeView(t.label);
                t.layout1.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                NextGameTimer t = (NextGameTimer) target;
                t.game.guessed = 0;
                t.layout.setVisibility(View.INVISIBLE);
                t.layout.removeView(t.label);
                t.layout1.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {

                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                // Performs the same layout swap as the NextGameTimer modes, but the game, layout,
                // label and layout1 come from an EmojiNextTimer.
                EmojiNextTimer t = (EmojiNextTimer) target;
                t.game.guessed = 0;
                t.layout.setVisibility(View.INVISIBLE);
                t.layout.removeView(t.label);
                t.layout1.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                NextGameTimer t = (NextGameTimer) target;
                t.game.guessed = 0;
                t.layout.setVisibility(View.INVISIBLE);
                t.layout.removeView(t.label);
                t.layout1.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
            default:{
                // Reached for mode 12 and for any mode with no case of its own.
                ButtonActionTimer t = (ButtonActionTimer) target;
                t.button.setVisibility(View.VISIBLE);
                t.button1.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * The tick interval only controls how often these empty helpers run, so changing it has no
     * visible effect.
     */
    private void tickHoldA(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldB(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldC(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldD(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldE(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldF(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldG(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldH(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldI(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldJ(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldK(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldL(long millisUntilFinished) {
        // nothing
    }

    private void tickHoldM(long millisUntilFinished) {
        // nothing
    }
}
