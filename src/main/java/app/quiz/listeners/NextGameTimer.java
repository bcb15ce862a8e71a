/*
 * After a three-second countdown, opens the next quiz from the continue screen, chosen by mode.
 * Each branch first attaches a GamePlayerResetListener to the activity's media player when
 * soundsEnabled is 0 and the player is non-null. It then sets leavingGame to 1, starts the quiz
 * activity and starts a VisibilityTimer. The numeric ids passed to the listener and the
 * VisibilityTimer differ in each branch.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.SoundsGame;

public final class NextGameTimer extends CountDownTimer {

    /**
     * A mode of 0 opens PicturesGameLetters and 1 opens SoundsGame; any other value opens
     * PicturesGame.
     */
    public final int mode;

    public NextGameTimer(int mode, LinearLayout layout, LinearLayout layout2, TextView textView, NewContinueGame game) {
        // Runs 3000 ms with 1000 ms ticks; the ticks do nothing, so the work happens once, in
        // onFinish.
        super(3000, 1000);
        this.mode = mode;
        this.game = game;
        this.layout = layout;
        label = textView; 
        layout1 = layout2;
    }

    public final NewContinueGame game;
    public final LinearLayout layout;
    public final TextView label;
    public final LinearLayout layout1;
    private final void idleTick(long ms) {
        
    }

    private final void pauseTick(long ms) {
       
    }

    private final void resumeTick(long ms) {
       
    }

    @Override
    public final void onTick(long ms) {
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                NewContinueGame game = this.game;
                // The completion listener is set only when sound is on and a player exists, so a
                // null mediaPlayer is skipped without error.
                if (game.soundsEnabled == 0) {
                    MediaPlayer mp = game.mediaPlayer;
                    if (mp != null) {
                        mp.setOnCompletionListener(new GamePlayerResetListener(2, this));
                    }
                }

                // Separate intent for Letters
                Intent nextGameIntent = new Intent(this.game, PicturesGameLetters.class);
                game.leavingGame = 1;
                game.startActivity(nextGameIntent);
                // This branch uses the VisibilityTimer constructor that takes no id, while the
                // other branches pass 4 and 10.
                VisibilityTimer visTimer = new VisibilityTimer(this);
                visTimer.start();
            }
            break;
            case 1: {
                NewContinueGame game2 = this.game;
                if (game2.soundsEnabled == 0) {
                    MediaPlayer mp2 = game2.mediaPlayer;
                    if (mp2 != null) {
                        mp2.setOnCompletionListener(new GamePlayerResetListener(5, this));
                    }
                }

                Intent nextGameIntent2 = new Intent(this.game, SoundsGame.class);
                game2.leavingGame = 1;
                game2.startActivity(nextGameIntent2);

                VisibilityTimer visTimer2 = new VisibilityTimer(this, 4);
                visTimer2.start();
            }
            break;
            // Also reached for any mode other than 0 or 1, using listener id 11 and
            // VisibilityTimer id 10.
            default: {
                NewContinueGame game3 = this.game;
                if (game3.soundsEnabled == 0) {
                    MediaPlayer mp3 = game3.mediaPlayer;
                    if (mp3 != null) {
                        mp3.setOnCompletionListener(new GamePlayerResetListener(11, this));
                    }
                }

                Intent nextGameIntent3 = new Intent(this.game, PicturesGame.class);
                game3.leavingGame = 1;
                game3.startActivity(nextGameIntent3);

                VisibilityTimer visTimer3 = new VisibilityTimer(this, 10);
                visTimer3.start();
            }
            break;
        }
    }
}
