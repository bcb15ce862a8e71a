package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.garnonex.jojoquiz.Categories;

/**
 * Both modes reschedule themselves every 100 ms on the main looper. The non-zero mode posts mode
 * 1, which lands in this same default branch again. Both loops stop once the screen finishes or is destroyed.
 */
public final class CategoriesProgressRunnable implements Runnable {
    public final int mode;
    public final Categories categories;

    public CategoriesProgressRunnable(Categories categories, int mode) {
        this.mode = mode;
        this.categories = categories;
    }

    @Override
    public final void run() {
        // A finished or destroyed screen stops polling, so it keeps no player alive.
        if (categories.isFinishing() || categories.isDestroyed()) return;
        switch (mode) {
            default: {
                // Keeps the current soundsSetting when the key has never been saved.
                if (categories.soundPrefs.contains("sounds")) {
                    categories.soundsSetting = categories.soundPrefs.getInt("sounds", 0);
                }

                // Created only while the field is null. After playback ends and the completion
                // listener nulls it, the next run creates it again.
                if (categories.soundsSetting == 0 && categories.player == null) {
                    categories.player = MediaPlayer.create(categories, 2131623938);
                }

                new Handler(Looper.getMainLooper()).postDelayed(new CategoriesProgressRunnable(categories, 1), 100);
                break;
            }

            case 0: {
                if (categories.picsPrefs.contains("pics_unlock_progress")) {
                    categories.unlockedLevel = categories.picsPrefs.getInt("pics_unlock_progress", 0);
                }

                // Level 1 or more changes the first button's background; level 2 or more also
                // changes the second.
                if (categories.unlockedLevel > 0) {
                    final Button mediumButton = categories.findViewById(2131296636);
                    mediumButton.setBackgroundResource(2131165316);
                }

                if (categories.unlockedLevel > 1) {
                    final Button hardButton = categories.findViewById(2131296590);
                    hardButton.setBackgroundResource(2131165309);
                }

                new Handler(Looper.getMainLooper()).postDelayed(new CategoriesProgressRunnable(categories, 0), 100);
            }
        }
    }
}
