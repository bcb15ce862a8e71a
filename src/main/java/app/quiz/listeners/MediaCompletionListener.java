/*
 * Completion handler that frees the shared mediaPlayer of NewContinueGame once playback ends and
 * clears the field, so later code sees no player. Every mode runs the same reset, release and null
 * steps. It works on game.mediaPlayer rather than on the player passed in, so that field must
 * still be set when playback completes.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.NewContinueGame;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    private final int mode;

    private final NewContinueGame game;

    public MediaCompletionListener(NewContinueGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            case 1:
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            case 2:
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;

            default:
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;

                break;
        }
    }
}
