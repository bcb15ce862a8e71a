/*
 * Runs deferred screen setup. Kinds 12 to 15 cast the host to one game activity and call its setup
 * method, and are dropped if that activity is finishing. Every other kind treats the host as
 * Settings and keeps a chain of tasks going on the main looper.
 */
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.Settings;

import app.quiz.listeners.MusicLoopListener;

/**
 * Posted once a screen has built its lists. Kinds 12 to 15 set up the game's round, unless the game
 * has been left meanwhile; kind 16 makes the menu track that Settings may have started loop, every
 * 3000 ms while Settings is open.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        // Back at a stage's first round empties the game's list and leaves: no round is set up then.
        if (kind < 16 && ((Activity) host).isFinishing()) return;
        // The kind must match the host's class, or the cast throws ClassCastException.
        switch (kind) {
            case 12:
                ((PicturesGame) host).restoreSavedState();
                break;
            case 13:
                ((PicturesGameEmoji) host).setupRound();
                break;
            case 14:
                ((PicturesGameEmojiLetters) host).setupRound();
                break;
            case 15:
                ((PicturesGameLetters) host).setupGame();
                break;
            default:
                // The loop listener is set again on every tick, so it is back in place within 3000
                // ms if something else replaces it.
                if (MainMenu.music != null) MainMenu.music.setOnCompletionListener(new MusicLoopListener(1));
                // This check ends the chain: once Settings is finishing or destroyed no new task
                // is posted, so no explicit cancel is needed.
                if (!((Settings) host).isFinishing() && !((Settings) host).isDestroyed())
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(kind, host), 3000);
        }
    }
}
