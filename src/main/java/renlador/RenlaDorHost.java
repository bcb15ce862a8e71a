/*
 * Contract for an object that returns a BorderDrawer, keeps a drawing flag, and applies a
 * BorderModel to a view through a Resolver.
 */
package renlador;

import expressions.Resolver;
import model.BorderModel;

import android.view.View;

public interface RenlaDorHost {
    BorderDrawer getRenlaDorDrawer();

    boolean isDrawing();

    void setDrawing(boolean drawing);

    void applyBorder(Resolver resolver, BorderModel border, View view);
}
