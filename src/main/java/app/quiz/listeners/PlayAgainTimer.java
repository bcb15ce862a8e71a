/*
 * Waits five seconds after a round of the letters picture game, then saves the round's outcome to
 * shared preferences, hides the message container, shows the button bar, and either moves on or
 * asks whether to play again. The mode picks one of two finishing routines: mode 0 handles the
 * first and second stages, which end at pictureOrder 25 and 51, and any other mode handles the
 * third stage. A score of 25 advances, or after the third stage resets all stored progress and
 * closes the game. A lower score rewinds the stored picture order to the start of its stage and
 * opens a non-cancelable Yes/No dialog whose click and touch listeners receive this timer. The
 * sizes of the dialog's title, buttons and message come from the screen size class, the density
 * and the screen height held on the game.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.R;

import ui.ViewStyler;

public final class PlayAgainTimer extends CountDownTimer {
    /**
     * The activity whose preferences, editor, players, dialog and display metrics every step reads
     * and writes; listeners reach it through this field.
     */
    public final PicturesGameLetters game;
    /**
     * Holds messageView; on finish it is hidden and messageView is removed from it.
     */
    public final LinearLayout container;
    public final TextView messageView;
    /**
     * Shown on finish once the message container is hidden.
     */
    public final LinearLayout buttonBar;
    /**
     * Chooses the finishing routine in onFinish; onTick does nothing in either mode.
     */
    public final int mode;

    /** Mode 0 offers a restart from the first or second stage, any other mode from the third stage. */
    public PlayAgainTimer(PicturesGameLetters game, LinearLayout container, TextView messageView, LinearLayout buttonBar, int mode) {
        // 5000 ms in total with 1000 ms steps; the work runs once, in onFinish, about five seconds
        // after start().
        super(5000, 1000);
        this.mode = mode;
        this.game = game;
        this.container = container;
        this.messageView = messageView;
        this.buttonBar = buttonBar;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        // Only exactly 0 selects the first routine; every other value, negative ones included,
        // selects the third-stage routine.
        if (mode == 0) finishIndianVariant();
        else finishGridVariant();
    }

    private void pauseDeferredIndian(long millis) {}

    private void resumeBooleanIndian(long next) {}

    /**
     * Finishes a first- or second-stage round: clears the stored score, advances or rewinds the
     * picture order according to the score and the stage end, and opens the restart dialog only
     * when a stage end is missed. Worked case: score 25 at pictureOrder 25 stores order 26 and
     * progress 1, clears stageOneQueue, then calls loadPictureOrder and returns without a dialog.
     */
    private void finishIndianVariant() {
        final PicturesGameLetters game = this.game;
        final LinearLayout container = this.container;
        final TextView messageView = this.messageView;
        final LinearLayout buttonBar = this.buttonBar;
        // The stored round score is set to 0 first on every path, so the next round starts from 0
        // whatever the outcome.
        game.prefsEditor = game.scorePrefs.edit();
        game.prefsEditor.putInt("scores_for_let", 0);
        game.prefsEditor.apply();
        int i;
        // Only a score of 25 moves the stored picture order forward, by one: for example
        // pictureOrder 51 stores 52.
        if (game.score == 25) {
            game.prefsEditor = game.gameStatsPrefs.edit();
            i = game.pictureOrder + 1;
            game.prefsEditor.putInt("pictures_order_for_letters", i);
            game.prefsEditor.apply();
            int i2 = game.pictureOrder;
            // Stage progress rises only at the stage ends, 25 to progress 1 and 51 to progress 2,
            // and that stage's queue is emptied; any other order just advances with no progress
            // change.
            if (i2 == 25) {
                game.prefsEditor = game.stageProgressPrefs.edit();
                game.prefsEditor.putInt("progress_in_picture_game_letters", 1);
                game.prefsEditor.apply();
                game.stageOneQueue.clear();
            } else if (i2 == 51) {
                game.prefsEditor = game.stageProgressPrefs.edit();
                game.prefsEditor.putInt("progress_in_picture_game_letters", 2);
                game.prefsEditor.apply();
                game.stageTwoQueue.clear();
            }
        } else {
            // On a lower score only the stage ends rewind: 25 stores order 0 and 51 stores 26, the
            // value the first stage's full-score end saves. In both cases currentPicture becomes
            // -1 and that stage's queue is emptied; any other order leaves the stored order as it
            // was.
            int i3 = game.pictureOrder;
            if (i3 == 25) {
                game.prefsEditor = game.gameStatsPrefs.edit();
                game.prefsEditor.putInt("pictures_order_for_letters", 0);
                game.prefsEditor.apply();
                game.currentPicture = -1;
                game.stageOneQueue.clear();
            } else if (i3 == 51) {
                game.prefsEditor = game.gameStatsPrefs.edit();
                game.prefsEditor.putInt("pictures_order_for_letters", 26);
                game.prefsEditor.apply();
                game.currentPicture = -1;
                game.stageTwoQueue.clear();
            }
        }
        // Every path reaches these three calls, so the message is always detached and the button
        // bar shown before any dialog appears.
        container.setVisibility(View.INVISIBLE);
        container.removeView(messageView);
        buttonBar.setVisibility(View.VISIBLE);
        // A full score hands over to loadPictureOrder after the preferences above are applied, and
        // shows no dialog.
        if (game.score == 25) {
            game.loadPictureOrder();
            return;
        }
        // Only a missed stage end (order 25 or 51) asks to play again; a missed round anywhere
        // else just returns here.
        if (!((game.pictureOrder == 25 || game.pictureOrder == 51))) {
            return;
        }
        // Order 25 names the first stage in the message and 51 the second, which matches the
        // rewind to 0 or 26 done above.
        String stage = game.pictureOrder == 25 ? "first" : "second";
        // A custom TextView serves as the dialog title, so its size, padding and background can be
        // set here.
        AlertDialog.Builder builder = new AlertDialog.Builder(game, R.style.AlertDialogCustom);
        TextView textView = new TextView(game);
        textView.setText(R.string.messageDialogBox);
        textView.setGravity(4);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.message_rectangle);
        textView.setPadding(20, 5, 20, 5);
        // Scale the title text to the screen size and density
        if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Normal screens: above 500 dpi gets 35, 450–499 gets 40, 400–449 gets 45 when the
            // screen is at least 2000 tall and 40 otherwise, 300–399 gets 35, 200–299 gets 30 and
            // 100–199 gets 25. Exactly 500 dpi, or below 100, matches no branch and keeps the
            // TextView's default size.
            if (game.displayMetrics.densityDpi > 500) {
                textView.setTextSize(35);
            } else if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                textView.setTextSize(40);
            } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                if (game.screenHeight >= 2000) {
                    textView.setTextSize(45);
                } else {
                    textView.setTextSize(40);
                }
            } else if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                textView.setTextSize(35);
            } else if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 300) {
                textView.setTextSize(30);
            } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                textView.setTextSize(25);
            }
        }
        else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens set a size only from 100 to 399 dpi (65 or 50); 400 and above, or
            // below 100, keep the default.
            if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                textView.setTextSize(65);
            } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                textView.setTextSize(50);
            }
        }
        else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens set a size only for 300–399 dpi (60) and 100–199 dpi (45);
            // 200–299 and all other densities keep the default.
            if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                textView.setTextSize(60);
            } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                textView.setTextSize(45);
            }
        }
        textView.setTextColor(Color.BLACK);
        builder.setCustomTitle(textView);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("Do you want to play again?You will start from the " + stage + " stage");
        // The created dialog is stored on the game, where listeners that hold this timer reach its
        // buttons through timer.game.dialog.
        game.dialog = builder.create();
        game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Yes is built with index 0 and No with index 1, and the touch listeners below use the
        // same pairing.
        game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new StageDialogClickListener2(this, 0));
        game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new StageDialogClickListener2(this, 1));
        // AlertDialog.getButton gives the buttons only after show(), so all the button styling
        // below has to follow this call.
        game.dialog.show();
        // With cancel turned off, the back key and taps outside cannot close the dialog; it closes
        // only through Yes or No.
        game.dialog.setCancelable(false);
        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_width);
        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new StageButtonTouchListener2(this, 0));
        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new StageButtonTouchListener2(this, 1));
        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_width);
        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The message view is looked up by the framework id and can be null, so every use of it
        // below is guarded.
        TextView dialogMessage = (TextView) game.dialog.findViewById(android.R.id.message);
        if (dialogMessage != null) {
            ViewStyler.styleText(dialogMessage, Color.BLACK, Gravity.CENTER, R.drawable.negative_button);
        }
        // Scale the buttons and the message to the screen size and density
        if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Normal screens: above 500 dpi takes the outer else branch (buttons 22, message 30);
            // 450–499 gets buttons 25 and message 28; 400–449 gets buttons 25 with message 30 when
            // the screen is at least 2000 tall and 35 otherwise; 300–399 gets 22 and 28; 200–299
            // gets 20 and 25; 100–199 gets 15 and 22. Exactly 500 dpi, or below 100, returns
            // early, which skips the padding and keeps the default sizes.
            if (game.displayMetrics.densityDpi <= 500) {
                if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(28);
                    }
                } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                    if (game.screenHeight >= 2000) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(30);
                        }
                    } else {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(35);
                        }
                    }
                } else if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(28);
                    }
                } else if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 300) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(25);
                    }
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(22);
                    }
                } else {
                    return;
                }
            } else {
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                if (dialogMessage != null) {
                    dialogMessage.setTextSize(30);
                }
            }
            // Padding is reached only when one of the size bands matched.
            if (dialogMessage != null) {
                dialogMessage.setPadding(20, 10, 20, 20);
            }
        }
        else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens: 200–399 dpi gets buttons 45 and message 55, 100–199 gets 35 and 45;
            // any other density returns before the padding.
            if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                if (dialogMessage != null) {
                    dialogMessage.setTextSize(55);
                }
            } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                if (dialogMessage != null) {
                    dialogMessage.setTextSize(45);
                }
            } else {
                return;
            }
            if (dialogMessage != null) {
                dialogMessage.setPadding(20, 10, 20, 20);
            }
        }
        else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens: 300–399 dpi gets buttons 50 and message 60, 100–199 gets 35 and
            // 45; 200–299 and all other densities return before the padding.
            if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                if (dialogMessage != null) {
                    dialogMessage.setTextSize(60);
                }
            } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                if (dialogMessage != null) {
                    dialogMessage.setTextSize(45);
                }
            } else {
                return;
            }
            if (dialogMessage != null) {
                dialogMessage.setPadding(20, 10, 20, 20);
            }
        }
    }

    /**
     * Finishes a third-stage round. A full score of 25 sets every stored letters-game value back
     * to its start and closes the activity. Any other score stores picture order 52, the value the
     * second stage's full-score end saves, and asks whether to retry from the third stage.
     */
    private void finishGridVariant() {
        final PicturesGameLetters game = this.game;
        final LinearLayout container = this.container;
        final TextView messageView = this.messageView;
        final LinearLayout buttonBar = this.buttonBar;
        // As in the first routine, the stored round score is cleared first on every path.
        game.prefsEditor = game.scorePrefs.edit();
        game.prefsEditor.putInt("scores_for_let", 0);
        game.prefsEditor.apply();
        if (game.score == 25) {
            // A full third-stage round stores 0 for game start, picture order, score and stage
            // progress, and -1 for the guessed value, which returns the letters game to its first
            // stage.
            game.prefsEditor = game.gameStatsPrefs.edit();
            game.prefsEditor.putInt("game_start_let", 0);
            game.prefsEditor.putInt("guessed_for_letters", -1);
            game.prefsEditor.putInt("pictures_order_for_letters", 0);
            game.prefsEditor.apply();
            game.prefsEditor = game.scorePrefs.edit();
            game.prefsEditor.putInt("scores_for_let", 0);
            game.prefsEditor.apply();
            game.prefsEditor = game.stageProgressPrefs.edit();
            game.prefsEditor.putInt("progress_in_picture_game_letters", 0);
            game.prefsEditor.apply();
        } else {
            game.prefsEditor = game.gameStatsPrefs.edit();
            game.prefsEditor.putInt("pictures_order_for_letters", 52);
            game.prefsEditor.apply();
            // currentPicture becomes -1, the same value the first routine sets when it rewinds.
            game.currentPicture = -1;
        }
        container.setVisibility(View.INVISIBLE);
        container.removeView(messageView);
        buttonBar.setVisibility(View.VISIBLE);
        // On a full score the audio is handled as in ActionClickListener's index 4 path: if the
        // sounds setting is 0, a completion listener goes on the sound player and the music player
        // is freed. skipResumeSound is set and the activity finishes, with no dialog.
        if (game.score == 25) {
            if (game.soundsEnabled == 0) {
                if (game.soundPlayer != null) {
                    game.soundPlayer.setOnCompletionListener(new GamePlayerResetListener(22, this));
                }
                // Release the music player
                if (game.musicPlayer != null) {
                    game.musicPlayer.reset();
                    game.musicPlayer.release();
                    game.musicPlayer = null;
                }
            }
            game.skipResumeSound = 1;
            game.finish();
        } else {
            // Any lower score builds the same dialog as the first routine, but it names the third
            // stage and wires RestartClickListener and RetryTouchListener to the buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(game, R.style.AlertDialogCustom);
            TextView textView = new TextView(game);
            textView.setText(R.string.messageDialogBox);
            textView.setGravity(4);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.message_rectangle);
            textView.setPadding(20, 5, 20, 5);
            // Scale the title text to the screen size and density
            if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // Title sizes here match the first routine, except on large screens, which use 60
                // and 45 instead of 65 and 50.
                if (game.displayMetrics.densityDpi > 500) {
                    textView.setTextSize(35);
                } else if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                    textView.setTextSize(40);
                } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                    if (game.screenHeight >= 2000) {
                        textView.setTextSize(45);
                    } else {
                        textView.setTextSize(40);
                    }
                } else if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                    textView.setTextSize(35);
                } else if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 300) {
                    textView.setTextSize(30);
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    textView.setTextSize(25);
                }
            }
            else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                    textView.setTextSize(60);
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    textView.setTextSize(45);
                }
            }
            else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                    textView.setTextSize(60);
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    textView.setTextSize(45);
                }
            }
            textView.setTextColor(Color.BLACK);
            builder.setCustomTitle(textView);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage("Do you want to play again?You will start from the third stage");
            // Stored on the game so RetryTouchListener can reach the buttons through
            // timer.game.dialog when they are pressed.
            game.dialog = builder.create();
            game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Yes passes index 0 and No passes index 1; RestartClickListener turns these into the
            // two PictureLettersTimer calls.
            game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new RestartClickListener(this, 0));
            game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new RestartClickListener(this, 1));
            // The buttons exist only after show(), so the styling that follows depends on this
            // order.
            game.dialog.show();
            game.dialog.setCancelable(false);
            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_width);
            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new RetryTouchListener(this, 0));
            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new RetryTouchListener(this, 1));
            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_width);
            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Can be null; every use below checks first.
            TextView dialogMessage = (TextView) game.dialog.findViewById(android.R.id.message);
            if (dialogMessage != null) {
                ViewStyler.styleText(dialogMessage, Color.BLACK, Gravity.CENTER, R.drawable.negative_button);
            }
            // Scale the buttons and the message to the screen size and density
            if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // Same density bands and sizes as the first routine's normal-screen table,
                // including the early return at exactly 500 dpi or below 100.
                if (game.displayMetrics.densityDpi <= 500) {
                    if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(28);
                        }
                    } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                        if (game.screenHeight >= 2000) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(30);
                            }
                        } else {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(35);
                            }
                        }
                    } else if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(28);
                        }
                    } else if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 300) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(25);
                        }
                    } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(22);
                        }
                    } else {
                        return;
                    }
                } else {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(30);
                    }
                }
                if (dialogMessage != null) {
                    dialogMessage.setPadding(20, 10, 20, 20);
                }
            }
            else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                // Same large-screen sizes and the same early return as the first routine.
                if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(55);
                    }
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(45);
                    }
                } else {
                    return;
                }
                if (dialogMessage != null) {
                    dialogMessage.setPadding(20, 10, 20, 20);
                }
            }
            else if (game.screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                // Sizes match the first routine, but the message padding on extra-large screens is
                // 40, 30, 40, 40 instead of 20, 10, 20, 20.
                if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(60);
                    }
                } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                    if (dialogMessage != null) {
                        dialogMessage.setTextSize(45);
                    }
                } else {
                    return;
                }
                if (dialogMessage != null) {
                    dialogMessage.setPadding(40, 30, 40, 40);
                }
            }
        }
    }
}
