/*
 * Counts down on the Android timer and, when it finishes, makes the given button visible. The kind
 * only picks a switch branch, and each branch sets the same visibility, so callers may pass any
 * int.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

/**
 * Waits delayMs milliseconds and then shows the button. Every kind ends the same way.
 */
public final class ButtonShowTimer extends CountDownTimer {
    public final int kind;
    public final Button button;

    public ButtonShowTimer(long delayMs, Button button, int kind){
        // Ticks every 100 ms, but onTick does nothing, so only the end of the delay has an effect;
        // a delay of zero or less finishes as soon as the timer starts.
        super(delayMs, 100);
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind){
            default:
                // DO NOTHING
        }
    }

    @Override
    public final void onFinish() {
        switch (this.kind){
            case 0:
                this.button.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.button.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.button.setVisibility(View.VISIBLE);
                break;
            default:
               this.button.setVisibility(View.VISIBLE);
        }
    }

    private final void blinkStep(long l){};

    private final void flashStep(long l){};

    private final void fadeStep(long l){};

    private final void delayStep(long l){};
}
