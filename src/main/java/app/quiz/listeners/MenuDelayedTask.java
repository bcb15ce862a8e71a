package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.garnonex.jojoquiz.MainMenu;

/**
 * Each run posts a fresh task of the same kind on the main looper, every 100 ms for kind 0 and
 * every 3000 ms otherwise, so once started it repeats until the menu finishes or is destroyed.
 */
public final class MenuDelayedTask implements Runnable {
    public final int kind;
    public final MainMenu menu;

    public MenuDelayedTask(MainMenu m, int kind){
        this.kind = kind;
        this.menu = m;
    }
    @Override
    public final void run() {
        // A finished or destroyed screen stops polling, so it keeps no player alive.
        if (menu.isFinishing() || menu.isDestroyed()) return;
        switch (this.kind){
            case 0:
                // The stored "sounds" value is read only if present. Otherwise soundsSetting keeps
                // its current value.
                if (menu.soundPrefs.contains("sounds"))
                    menu.soundsSetting = menu.soundPrefs.getInt("sounds", 0);
                if(menu.soundsSetting == 0){
                    // The sound player is created only while it is null, so repeated runs reuse
                    // one instance.
                    if(menu.soundPlayer == null){
                        menu.soundPlayer = MediaPlayer.create(menu, 2131623938);
                    }
                }

                new Handler(Looper.getMainLooper()).postDelayed(new MenuDelayedTask(menu, 0), 100);
                break;
            default:
                if (menu.musicSetting == 0) {
                    if(MainMenu.music != null) MainMenu.music.setOnCompletionListener(new MusicLoopListener(0));
                }
                new Handler(Looper.getMainLooper()).postDelayed(new MenuDelayedTask(menu, 1), 3000);
        }
    }
}
