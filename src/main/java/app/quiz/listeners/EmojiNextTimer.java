/*
 * Waits three seconds, then moves from the continue screen to the emoji quiz. If soundsEnabled is
 * 0 and a player exists, a GamePlayerResetListener with id 8 is first attached to it; then the
 * next activity starts, followed by a VisibilityTimer with id 7.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiNextTimer extends CountDownTimer {

    public final NewContinueGame game;
    public final int mode;
    public final LinearLayout layout;
    public final TextView label;
    public final LinearLayout layout1;

    public EmojiNextTimer(int mode, LinearLayout layout, LinearLayout layout2, TextView textView, NewContinueGame game) {
        // Three-second countdown with one-second ticks; onTick does nothing, so only onFinish has
        // an effect.
        super(3000, 1000);
        this.game = game;
        this.mode = mode;
        this.layout = layout;
        label = textView; 
        layout1 = layout2;
    }

    @Override
    public final void onTick(long ms) {
      
    }

    @Override
    public final void onFinish() {
        NewContinueGame game = this.game;
        if (game.soundsEnabled == 0) {
            MediaPlayer player = game.mediaPlayer;
            if (player != null) {
                player.setOnCompletionListener(new GamePlayerResetListener(8, this));
            }
        }
        // Only a mode of exactly 42 opens PicturesGameEmojiLetters; 21, or even 50, opens
        // PicturesGameEmoji.
        Intent intent = mode == 42
            ? new Intent(this.game, PicturesGameEmojiLetters.class)
            : new Intent(this.game, PicturesGameEmoji.class);
        game.leavingGame = 1;
        game.startActivity(intent);
        VisibilityTimer visTimer = new VisibilityTimer(this, 7);
        visTimer.start();
    }
}
