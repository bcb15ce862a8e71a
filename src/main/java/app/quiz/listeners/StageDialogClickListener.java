/*
 * Turns a dialog click into a StageResetTimer2 started with the same container, message view and
 * result layout. This listener's mode picks both the timer's mode and the owner type. The timer
 * passed in is cast to the type the matching StageResetTimer2 constructor needs, so whoever builds
 * the listener must pair each mode with that type.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StageDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CountDownTimer timer;
    public final LinearLayout container;
    public final TextView messageView;
    public final LinearLayout resultLayout;

    public StageDialogClickListener(CountDownTimer timer, LinearLayout container, TextView messageView, LinearLayout resultLayout, int mode) {
        this.mode = mode;
        this.timer = timer;
        this.container = container;
        this.messageView = messageView;
        this.resultLayout = resultLayout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0 and 1 cast to EmojiResultCountdown and pass the same mode, and mode 2 casts to
        // StageResetTimer2 and passes 2. Mode 3 casts to StageCountdown and passes 4, and any
        // other mode does the same with 5. A mismatched timer throws ClassCastException at the
        // cast.
        switch (mode) {
            case 0: {
                EmojiResultCountdown countdown = (EmojiResultCountdown) timer;
                new StageResetTimer2(countdown, container, messageView, resultLayout, 0).start();
                return;
            }
            case 1: {
                EmojiResultCountdown countdown = (EmojiResultCountdown) timer;
                new StageResetTimer2(countdown, container, messageView, resultLayout, 1).start();
                return;
            }
            case 2: {
                StageResetTimer2 resetTimer = (StageResetTimer2) timer;
                new StageResetTimer2(resetTimer, container, messageView, resultLayout, 2).start();
                return;
            }
            case 3: {
                StageCountdown transitionTimer = (StageCountdown) timer;
                new StageResetTimer2(transitionTimer, container, messageView, resultLayout, 4).start();
                return;
            }
            default: {
                StageCountdown transitionTimer = (StageCountdown) timer;
                new StageResetTimer2(transitionTimer, container, messageView, resultLayout, 5).start();
                return;
            }
        }
    }
}
