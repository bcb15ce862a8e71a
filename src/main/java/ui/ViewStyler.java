/*
 * Stateless helpers that change the dialog views passed in and return nothing.
 */
package ui;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Static helpers shared by the screens for their dialogs.
 */
public final class ViewStyler {

    private ViewStyler() {
    }

    /** Text colour, gravity and background of a dialog's text. */
    public static void styleText(TextView textView, int color, int gravity, int backgroundRes) {
        textView.setTextColor(color);
        textView.setGravity(gravity);
        // backgroundRes is a resource id; passing 0 removes the background.
        textView.setBackgroundResource(backgroundRes);
    }

    /** Text sizes, in sp, of two of a shown dialog's buttons. */
    public static void setButtonTextSizes(AlertDialog dialog, int which1, float size1, int which2, float size2) {
        // getButton returns null before the dialog is shown, so call this after show.
        dialog.getButton(which1).setTextSize(size1);
        dialog.getButton(which2).setTextSize(size2);
    }
}
