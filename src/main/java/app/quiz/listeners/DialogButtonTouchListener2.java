/*
 * Touch handler that marks an AlertDialog button the moment it is pressed: on ACTION_DOWN it gives
 * either the positive or the negative button a new background, chosen by mode. It always returns
 * false, so the event is not consumed and the button still runs its own pressed state and click
 * handling; the mode only decides which of the two buttons is marked.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonTouchListener2 implements View.OnTouchListener {
    /**
     * Modes 0, 1, 3, 4, 5 and 10 mark the positive button; 2, 6, 7, 8, 9, 11 and any other value
     * mark the negative one.
     */
    public final int mode;
    /**
     * Must already be shown and have the marked button, since AlertDialog.getButton returns null
     * for a button the dialog lacks.
     */
    public final AlertDialog dialog;

    public DialogButtonTouchListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the press acts: the moves and the release of the same tap start nothing more.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        switch (mode) {
            case 1: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                break;
            }

            case 2: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            case 3: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                break;
            }

            case 4: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                break;
            }

            case 5: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                break;
            }

            case 6: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            case 7: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            case 8: {
                    /*Маркираме бутона*/
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);

                break;
            }

            case 9: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            case 10: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
                break;
            }

            case 11: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            default: {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165270);
                break;
            }

            case 0: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165270);
            }
        }

        // Returning false leaves the event unconsumed, so the button's own press and click still
        // happen.
        return false;
    }
}
