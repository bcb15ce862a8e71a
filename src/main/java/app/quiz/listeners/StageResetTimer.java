/*
 * Waits five seconds, then settles a finished picture stage. It resets the saved score and writes
 * stage progress, unlock progress and the pictures order to the game's SharedPreferences. It then
 * swaps the message view for the result layout and either moves on or asks about playing again.
 * Mode 0 handles the ends of the first and second stages (picturesOrder 30 and 61), and any other
 * mode handles the third, where a full score of 30 closes the activity. Every preference write
 * goes through the game's shared prefsEditor field, which each step replaces with a fresh editor
 * and applies at once.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGame;

import ui.ViewStyler;

public final class StageResetTimer extends CountDownTimer {
    public final int mode;
    public final PicturesGame game;
    public final LinearLayout container;
    public final TextView messageView;
    public final LinearLayout resultLayout;

    public StageResetTimer(PicturesGame game, LinearLayout container, TextView messageView, LinearLayout resultLayout, int mode) {
        // Five seconds in total with a tick each second; onTick does nothing, so the timer only
        // delays onFinish.
        super(5000L, 1000L);
        this.mode = mode;
        this.game = game;
        this.container = container;
        this.messageView = messageView;
        this.resultLayout = resultLayout;
    }

    private final void pulseWarning(long millisUntilFinished) {
    }

    private final void pulseAlert(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                (game.prefsEditor = game.stageProgressPrefs.edit()).putInt("first_played_game_pics", 1);
                game.prefsEditor.apply();
                SharedPreferences.Editor scoreEditor = game.prefsEditor = game.scorePrefs.edit();
                int defaultState = NewContinueGame.DEFAULT_STATE;
                scoreEditor.putInt("scores", 0);
                game.prefsEditor.apply();
                // A full score of 30 advances. At order 30, unlock progress goes 0→1 and stage
                // progress becomes 1; at 61, unlock progress goes 1→2 and stage progress becomes
                // 2; that stage's picture list is cleared. The stored order then becomes the
                // current one plus one, e.g. 30→31 or 61→62.
                if (game.score == 30) {
                    int order = game.picturesOrder;
                    if (order == 30) {
                        SharedPreferences.Editor unlockEditor = game.prefsEditor = game.picsUnlockPrefs.edit();
                        // The unlock value is written only when the in-memory unlockProgress is
                        // exactly one step below. Replaying a stage whose unlock is already
                        // further along leaves the stored value as it is.
                        if (game.unlockProgress == 0) {
                            unlockEditor.putInt("pics_unlock_progress", 1);
                            game.prefsEditor.apply();
                        }
                        (game.prefsEditor = game.stageProgressPrefs.edit()).putInt("progress_in_picture_game", 1);
                        game.prefsEditor.apply();
                        game.stage1Pictures.clear();
                    } else if (order == 61) {
                        if (game.unlockProgress == 1) {
                            (game.prefsEditor = game.picsUnlockPrefs.edit()).putInt("pics_unlock_progress", 2);
                            game.prefsEditor.apply();
                        }
                        (game.prefsEditor = game.stageProgressPrefs.edit()).putInt("progress_in_picture_game", 2);
                        game.prefsEditor.apply();
                        game.stage2Pictures.clear();
                    }
                    (game.prefsEditor = game.statsPrefs.edit()).putInt("pictures_order", game.picturesOrder + 1);
                    game.prefsEditor.apply();
                } else {
                    int order = game.picturesOrder;
                    if (order == 30) {
                        (game.prefsEditor = game.statsPrefs.edit()).putInt("pictures_order", 0);
                        game.prefsEditor.apply();
                        game.guessedPicture = -1;
                        game.stage1Pictures.clear();
                    } else if (order == 61) {
                        (game.prefsEditor = game.statsPrefs.edit()).putInt("pictures_order", 31);
                        game.prefsEditor.apply();
                        game.guessedPicture = -1;
                        game.stage2Pictures.clear();
                    }
                }
                // The result layout replaces the message container whatever the outcome. Only the
                // stored order was written above, not game.picturesOrder, so the checks below
                // still see 30 or 61.
                container.setVisibility(View.INVISIBLE);
                container.removeView(messageView);
                resultLayout.setVisibility(View.VISIBLE);
                // A full score goes straight to the next round through prepareGame. Otherwise the
                // dialog is built only at order 30 or 61, and any other order gets just the layout
                // swap.
                if (game.score == 30) {
                    game.prepareGame();
                } else {
                    int order = game.picturesOrder;
                    if (order == 30 || order == 61) {
                        String stageName = order == 30 ? "first" : "second";
                        AlertDialog.Builder builder = new AlertDialog.Builder(game, 2131755172);
                        TextView title = new TextView(game);
                        title.setText(2131689482);
                        title.setGravity(4);
                        title.setGravity(Gravity.CENTER);
                        title.setBackgroundResource(2131165273);
                        title.setPadding(20, 5, 20, 5);
                        // Title text size depends on the screen size class and the display density
                        switch (game.screenSizeClass) {
                            // For example, size class 2 at 420 dpi gives 45 sp when screenHeight
                            // is at least 2000 and 40 sp otherwise. A size class other than 2, 3
                            // or 4 keeps the TextView's default size.
                            case 2: {
                                int densityDpi = game.displayMetrics.densityDpi;
                                if (densityDpi > 500) {
                                    title.setTextSize(35.0F);
                                } else if (densityDpi >= 450 && densityDpi < 500) {
                                    title.setTextSize(40.0F);
                                } else if (densityDpi >= 400 && densityDpi < 450) {
                                    if (game.screenHeight >= 2000) {
                                        title.setTextSize(45.0F);
                                    } else {
                                        title.setTextSize(40.0F);
                                    }
                                } else if (densityDpi > 300 && densityDpi < 400) {
                                    title.setTextSize(35.0F);
                                } else if (densityDpi > 200 && densityDpi < 300) {
                                    title.setTextSize(30.0F);
                                } else if (densityDpi > 100 && densityDpi < 200) {
                                    title.setTextSize(25.0F);
                                }
                                break;
                            }
                            // Class 3 gives 65 sp from 200 to 399 dpi and 50 sp from 100 to 199
                            // dpi; other densities keep the default size.
                            case 3: {
                                int densityDpi = game.displayMetrics.densityDpi;
                                if (densityDpi >= 200 && densityDpi < 400) {
                                    title.setTextSize(65.0F);
                                } else if (densityDpi >= 100 && densityDpi < 200) {
                                    title.setTextSize(50.0F);
                                }
                                break;
                            }
                            case 4: {
                                int densityDpi = game.displayMetrics.densityDpi;
                                if (densityDpi >= 300 && densityDpi < 400) {
                                    title.setTextSize(80.0F);
                                } else if (densityDpi >= 100 && densityDpi < 200) {
                                    title.setTextSize(65.0F);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        title.setTextColor(-16777216);
                        builder.setCustomTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setMessage("Do you want to play again?You will start from the " + stageName + " stage");
                        (game.resultDialog = builder.create()).requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Yes and No are wired to DialogClickListener2 modes 0 and 1, with this
                        // timer passed as owner.
                        game.resultDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogClickListener2(this, 0));
                        game.resultDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogClickListener2(this, 1));
                        game.resultDialog.show();
                        // Not cancelable, so Back or a tap outside cannot close it, and one of the
                        // two buttons has to be chosen.
                        game.resultDialog.setCancelable(false);
                        // The message view and buttons are looked up only after show(), because
                        // AlertDialog creates them then; before that, findViewById and getButton
                        // return null.
                        TextView message = (TextView) game.resultDialog.findViewById(android.R.id.message);
                        if (message != null) {
                            ViewStyler.styleText(message, -16777216, Gravity.CENTER, 2131165271);
                        }
                        game.sizeDialogText(message, game.resultDialog);
                        game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                        game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
                        game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new StageChoiceTouchListener(0, this));
                        game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new StageChoiceTouchListener(1, this));
                        game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                        game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                        game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
                        game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                        game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                }
                return;
            }
            // This is the end of the third stage; the stored score is zeroed here too. With a full
            // score, the saved run is reset to its starting values: game_start 0, guessed -1,
            // pictures_order 0 and stage progress 0.
            default: {
                SharedPreferences.Editor scoreEditor = game.prefsEditor = game.scorePrefs.edit();
                int defaultState = NewContinueGame.DEFAULT_STATE;
                scoreEditor.putInt("scores", 0);
                game.prefsEditor.apply();
                if (game.score == 30) {
                    (game.prefsEditor = game.statsPrefs.edit()).putInt("game_start", 0);
                    game.prefsEditor.putInt("guessed", -1);
                    game.prefsEditor.putInt("pictures_order", 0);
                    game.prefsEditor.apply();
                    (game.prefsEditor = game.stageProgressPrefs.edit()).putInt("progress_in_picture_game", 0);
                    game.prefsEditor.apply();
                    // The last stage steps the unlock progress 2→3, which opens the letters mode's
                    // third stage.
                    if (game.unlockProgress == 2) {
                        (game.prefsEditor = game.picsUnlockPrefs.edit()).putInt("pics_unlock_progress", 3);
                        game.prefsEditor.apply();
                    }
                } else {
                    (game.prefsEditor = game.statsPrefs.edit()).putInt("pictures_order", 62);
                    game.prefsEditor.apply();
                    game.guessedPicture = -1;
                }
                container.setVisibility(View.INVISIBLE);
                container.removeView(messageView);
                resultLayout.setVisibility(View.VISIBLE);
                // On a full score the activity closes. With sounds on (soundsSetting 0), music
                // completion is first handed to GamePlayerResetListener 13, and the click and
                // answer players are freed.
                if (game.score == 30) {
                    if (game.soundsSetting == 0) {
                        MediaPlayer music = game.musicPlayer;
                        if (music != null) {
                            music.setOnCompletionListener(new GamePlayerResetListener(13, this));
                        }
                        // Each field is nulled after release, so a later null check skips the
                        // player instead of using a released MediaPlayer.
                        MediaPlayer click = game.clickSound;
                        if (click != null) {
                            click.reset();
                            game.clickSound.release();
                            game.clickSound = null;
                        }
                        MediaPlayer answer = game.answerSound;
                        if (answer != null) {
                            answer.reset();
                            game.answerSound.release();
                            game.answerSound = null;
                        }
                    }
                    // suppressMusicPause is set before finish(), so it is already in place when
                    // the activity's pause callbacks run as it closes.
                    game.suppressMusicPause = 1;
                    game.finish();
                } else {
                    // Otherwise the play-again dialog offers a restart from the third stage.
                    // Unlike mode 0, it sizes the title with game.sizeTextView, and its buttons go
                    // to RestartDialogClickListener and RestartButtonTouchListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(game, 2131755172);
                    TextView title = new TextView(game);
                    title.setText(2131689482);
                    title.setGravity(4);
                    title.setGravity(Gravity.CENTER);
                    title.setBackgroundResource(2131165273);
                    title.setPadding(20, 5, 20, 5);
                    game.sizeTextView(title);
                    title.setTextColor(-16777216);
                    builder.setCustomTitle(title);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setMessage("Do you want to play again?You will start from the third stage");
                    (game.resultDialog = builder.create()).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    game.resultDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new RestartDialogClickListener(this, 0));
                    game.resultDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new RestartDialogClickListener(this, 1));
                    game.resultDialog.show();
                    game.resultDialog.setCancelable(false);
                    game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                    game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
                    // RestartButtonTouchListener acts on the press and RestartDialogClickListener
                    // on the click, so one tap on Yes starts DelayedRestartTimer mode 2 and then
                    // mode 0. A tap on No starts mode 3 and then mode 1.
                    game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new RestartButtonTouchListener(this, 0));
                    game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new RestartButtonTouchListener(this, 1));
                    game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                    game.resultDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                    game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
                    game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                    game.resultDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    TextView message = (TextView) game.resultDialog.findViewById(android.R.id.message);
                    if (message != null) {
                        ViewStyler.styleText(message, -16777216, Gravity.CENTER, 2131165271);
                    }
                    game.sizeDialogText(message, game.resultDialog);
                }
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
