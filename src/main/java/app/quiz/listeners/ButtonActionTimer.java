/*
 * Waits a short countdown after a menu choice, then onFinish reads mode to decide which quiz to
 * open and whether to start it over or continue it. Starting over first rewrites the quiz's saved
 * position in its stats preferences from the stage field held by the activity, clears the guessed
 * marker and zeroes the score, then launches the quiz activity. Continuing skips those writes and
 * launches straight away, and mode 4 hands off to the activity's startSelectedGame instead. Every
 * path starts a VisibilityTimer with its own id and dismisses the activity's resumeDialog, so that
 * dialog must exist when the timer fires.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.Button;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.SoundsGame;

public final class ButtonActionTimer extends CountDownTimer {

    /**
     * Picks the onFinish branch: 0 and 1 reset or continue the sounds quiz, 2 and 3 the emoji
     * quiz, 4 calls startSelectedGame, 5 and 6 the pictures quiz, 7 resets letters, and any other
     * value continues letters.
     */
    public final int mode;

    public ButtonActionTimer(NewContinueGame ngg, Button button, Button button1, int mode) {
        // Runs 300 ms in total with a 300 ms interval, so onFinish fires about 300 ms after
        // start().
        super(300, 300);
        this.mode = mode;
        game = ngg; 
        this.button = button; 
        this.button1 = button1; 
    }
    public ButtonActionTimer(NewContinueGame ngg, Button button, Button button1, int mode, boolean longDelay) {
        // Sets the same fields as the 300 ms constructor, but the countdown lasts only 100 ms.
        super(100, 100);
        this.mode = mode;
        game = ngg; 
        this.button = button; 
        this.button1 = button1; 
    }

    /**
     * The activity whose preference files, stage fields, prefsEditor and resumeDialog onFinish
     * reads and writes; it is also the context for every Intent.
     */
    public final NewContinueGame game;
    /**
     * Kept as given; onFinish does not read these directly, but the timer itself is passed to each
     * VisibilityTimer.
     */
    public final Button button;
    public final Button button1;
    private final void tickFirst(long l) {
 
    }

    private final void tickSecond(long l) {
  
    }

    private final void tickThird(long l) {
        
    }

    private final void tickFourth(long l) {
      
    }

    private final void tickFifth(long l) {
      
    }

    private final void tickSixth(long l) {
      
    }


    private final void tickSeventh(long l) {
      
    }

    private final void tickEighth(long l) {
      
    }

    private final void tickNinth(long l) {
      
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                NewContinueGame game = this.game;
                // Stage 0, 1 or 2 maps to a starting order of 0, 31 or 62, so soundsStage 1 stores
                // sounds_order 31; any other stage leaves the saved order unchanged.
                int state = game.soundsStage;
                if (state == 0) {
                    game.prefsEditor = game.soundsStatsPrefs.edit();
                    game.prefsEditor.putInt("sounds_order", 0);
                } else if (state == 1) {
                    game.prefsEditor = game.soundsStatsPrefs.edit();
                    game.prefsEditor.putInt("sounds_order", 31);
                } else if (state == 2) {
                    game.prefsEditor = game.soundsStatsPrefs.edit();
                    game.prefsEditor.putInt("sounds_order", 62);
                }
                // the guessed marker is only reset when a known stage was stored
                if (state == 0 || state == 1 || state == 2) {
                    game.prefsEditor.putInt("guessed_s", -1);
                    game.prefsEditor.apply();
                }
                // prefsEditor is replaced here, so the stats edits must already have been applied
                // above; the score reset runs for every stage value, known or not.
                game.prefsEditor = game.soundsScorePrefs.edit();
                game.prefsEditor.putInt("scores_s", 0);
                game.prefsEditor.apply();
                // leavingGame is set before startActivity, and the dialog is dismissed only after
                // the next activity and the VisibilityTimer have been started.
                Intent intent = new Intent(game, SoundsGame.class);
                game.leavingGame = 1;
                game.startActivity(intent);
                // Each branch gives VisibilityTimer its own id: 2 here, 3 when continuing sounds,
                // 5 and 6 for emoji, 0 for mode 4, 8 and 9 for pictures, 11 and 12 for letters.
                VisibilityTimer timer2 = new VisibilityTimer(this, 2);
                timer2.start();
                game.resumeDialog.dismiss();
            }
            break;
            case 1: {
                NewContinueGame game2 = this.game;
                Intent intent2 = new Intent(game2, SoundsGame.class);
                game2.leavingGame = 1;
                game2.startActivity(intent2);
                VisibilityTimer timer3 = new VisibilityTimer(this, 3);
                timer3.start();
                game2.resumeDialog.dismiss();
            }
            break;
            case 2: {
                NewContinueGame game3 = this.game;
                // Emoji stages map to 0, 21 or 42, stepping by 21 rather than the 31 used for the
                // sounds and pictures quizzes.
                int state3 = game3.emojiStage;
                if (state3 == 0) {
                    game3.prefsEditor = game3.emojiStatsPrefs.edit();
                    game3.prefsEditor.putInt("pictures_order_for_emoji", 0);
                } else if (state3 == 1) {
                    game3.prefsEditor = game3.emojiStatsPrefs.edit();
                    game3.prefsEditor.putInt("pictures_order_for_emoji", 21);
                } else if (state3 == 2) {
                    game3.prefsEditor = game3.emojiStatsPrefs.edit();
                    game3.prefsEditor.putInt("pictures_order_for_emoji", 42);
                }
                if (state3 == 0 || state3 == 1 || state3 == 2) {
                    game3.prefsEditor.putInt("guessed_for_emoji", -1);
                    game3.prefsEditor.apply();
                }
                game3.prefsEditor = game3.emojiScorePrefs.edit();
                game3.prefsEditor.putInt("scores_for_emoji", 0);
                game3.prefsEditor.apply();
                // Reads back the order just applied, since apply updates the in-memory preferences
                // at once, and falls back to 0 when the key is absent. For emojiStage 2 this is
                // 42, which is not below 42, so PicturesGameEmojiLetters opens; stages 0 and 1
                // open PicturesGameEmoji.
                int firstOrder = game3.emojiStatsPrefs.contains("pictures_order_for_emoji")
                    ? game3.emojiStatsPrefs.getInt("pictures_order_for_emoji", 0)
                    : 0;
                Intent intent3;
                if (firstOrder < 42) {
                    intent3 = new Intent(game3, PicturesGameEmoji.class);
                } else {
                    intent3 = new Intent(game3, PicturesGameEmojiLetters.class);
                }
                game3.leavingGame = 1;
                game3.startActivity(intent3);
                VisibilityTimer timer4 = new VisibilityTimer(this, 5);
                timer4.start();
                game3.resumeDialog.dismiss();
            }
            break;
            case 3: {
                NewContinueGame game4 = this.game;
                Intent intent4;
                // Continuing uses the stored order alone: a saved value of 42 or more opens the
                // letters variant, while anything lower or a missing key opens PicturesGameEmoji.
                int firstOrder2 = game4.emojiStatsPrefs.contains("pictures_order_for_emoji")
                    ? game4.emojiStatsPrefs.getInt("pictures_order_for_emoji", 0)
                    : 0;
                if (firstOrder2 < 42) {
                    intent4 = new Intent(game4, PicturesGameEmoji.class);
                } else {
                    intent4 = new Intent(game4, PicturesGameEmojiLetters.class);
                }
                game4.leavingGame = 1;
                game4.startActivity(intent4);
                VisibilityTimer timer5 = new VisibilityTimer(this, 6);
                timer5.start();
                game4.resumeDialog.dismiss();
            }
            break;
            case 4: {
                NewContinueGame game5 = this.game;
                // Mode 4 writes no preferences here and lets startSelectedGame decide what to
                // open; unlike the other branches, the dialog is dismissed before the
                // VisibilityTimer starts.
                game5.startSelectedGame();
                game5.resumeDialog.dismiss();
                VisibilityTimer timer6 = new VisibilityTimer(this, 0);
                timer6.start();
            }
            break;
            case 5: {
                NewContinueGame game6 = this.game;
                // Same reset as the sounds branch but on the pictures preference files: stage 0, 1
                // or 2 gives pictures_order 0, 31 or 62, and the score key is scores.
                int state6 = game6.picturesStage;
                if (state6 == 0) {
                    game6.prefsEditor = game6.gameStatsPrefs.edit();
                    game6.prefsEditor.putInt("pictures_order", 0);
                } else if (state6 == 1) {
                    game6.prefsEditor = game6.gameStatsPrefs.edit();
                    game6.prefsEditor.putInt("pictures_order", 31);
                } else if (state6 == 2) {
                    game6.prefsEditor = game6.gameStatsPrefs.edit();
                    game6.prefsEditor.putInt("pictures_order", 62);
                }
                if (state6 == 0 || state6 == 1 || state6 == 2) {
                    game6.prefsEditor.putInt("guessed", -1);
                    game6.prefsEditor.apply();
                }
                game6.prefsEditor = game6.scorePrefs.edit();
                game6.prefsEditor.putInt("scores", 0);
                game6.prefsEditor.apply();
                Intent intent6 = new Intent(game6, PicturesGame.class);
                game6.leavingGame = 1;
                game6.startActivity(intent6);
                VisibilityTimer timer7 = new VisibilityTimer(this, 8);
                timer7.start();
                game6.resumeDialog.dismiss();
            }
            break;
            case 6: {
                NewContinueGame game7 = this.game;
                Intent intent7 = new Intent(game7, PicturesGame.class);
                game7.leavingGame = 1;
                game7.startActivity(intent7);
                VisibilityTimer timer8 = new VisibilityTimer(this, 9);
                timer8.start();
                game7.resumeDialog.dismiss();
            }
            break;
            case 7: {
                NewContinueGame game8 = this.game;
                // Letters stages step by 26, so stage 2 stores pictures_order_for_letters 52; the
                // score is kept under scores_for_let in lettersScorePrefs.
                int state8 = game8.lettersStage;
                if (state8 == 0) {
                    game8.prefsEditor = game8.lettersStatsPrefs.edit();
                    game8.prefsEditor.putInt("pictures_order_for_letters", 0);
                } else if (state8 == 1) {
                    game8.prefsEditor = game8.lettersStatsPrefs.edit();
                    game8.prefsEditor.putInt("pictures_order_for_letters", 26);
                } else if (state8 == 2) {
                    game8.prefsEditor = game8.lettersStatsPrefs.edit();
                    game8.prefsEditor.putInt("pictures_order_for_letters", 52);
                }
                if (state8 == 0 || state8 == 1 || state8 == 2) {
                    game8.prefsEditor.putInt("guessed_for_letters", -1);
                    game8.prefsEditor.apply();
                }
                game8.prefsEditor = game8.lettersScorePrefs.edit();
                game8.prefsEditor.putInt("scores_for_let", 0);
                game8.prefsEditor.apply();
                Intent intent8 = new Intent(game8, PicturesGameLetters.class);
                game8.leavingGame = 1;
                game8.startActivity(intent8);
                VisibilityTimer timer9 = new VisibilityTimer(this, 11);
                timer9.start();
                game8.resumeDialog.dismiss();
            }
            break;
            // Covers mode 8 and any value outside 0 to 7, continuing the letters quiz without
            // touching preferences.
            default: {
                NewContinueGame game9 = this.game;
                Intent intent9 = new Intent(game9, PicturesGameLetters.class);
                game9.leavingGame = 1;
                game9.startActivity(intent9);
                VisibilityTimer timer10 = new VisibilityTimer(this, 12);
                timer10.start();
                game9.resumeDialog.dismiss();
            }
            break;
        }
    }
}
