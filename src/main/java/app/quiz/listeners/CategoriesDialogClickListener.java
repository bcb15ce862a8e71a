/*
 * Dialog click handler for the categories screen: when soundsSetting is 0 it restarts the screen's
 * player through Categories.restartMusic, whichever button was pressed, and otherwise does
 * nothing.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.garnonex.jojoquiz.Categories;

public final class CategoriesDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Categories categories;

    /**
     * Holds the screen itself, so each click reads soundsSetting and player as they are at that
     * moment, not as they were at construction.
     */
    public CategoriesDialogClickListener(Categories categories, int mode) {
        this.mode = mode;
        this.categories = categories;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1: {
                if (categories.soundsSetting == 0) {
                    Categories.restartMusic(categories.player);
                }
                break;
            }

            default: {
                if (categories.soundsSetting == 0) {
                    Categories.restartMusic(categories.player);
                }
            }
        }
    }
}
