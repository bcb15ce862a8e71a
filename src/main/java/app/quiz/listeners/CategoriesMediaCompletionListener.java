/*
 * Completion handler for the categories screen's player: when playback ends it resets and releases
 * categories.player and clears the field, in every mode alike.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.Categories;

public final class CategoriesMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Categories categories;

    public CategoriesMediaCompletionListener(Categories categories, int mode) {
        this.mode = mode;
        this.categories = categories;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 1: {

                // Works on the screen's field rather than on the mp argument; reset comes before
                // release.
                categories.player.reset();
                categories.player.release();
                // Clearing the field lets CategoriesProgressRunnable build a fresh player on its
                // next 100 ms pass, since it creates one only when this field is null and sounds
                // are on.
                categories.player = null;
                break;
            }

            case 2: {

                categories.player.reset();
                categories.player.release();
                categories.player = null;
                break;
            }

            default: {

                categories.player.reset();
                categories.player.release();
                categories.player = null;
            }
        }
    }
}
