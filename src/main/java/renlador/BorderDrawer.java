/*
 * Holds the view a border is drawn for, fixed at construction.
 */
package renlador;

import android.view.View;

/**
 * Draws a view's border.
 */
public class BorderDrawer {

    public final View view;

    public BorderDrawer(View view) {
        this.view = view;
    }
}
