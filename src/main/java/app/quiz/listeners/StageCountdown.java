/*
 * Runs a five-second countdown whose finish ends a stage of SoundsGame. With stageIndex 0 the
 * finish swaps the stage views, then either saves a passing score of 30 into the score, progress
 * and order preferences, or, when the stage counter sits at a group boundary, shows a dialog
 * offering a replay or a move on. Any other stageIndex shows a dialog asking whether to replay the
 * third stage. Each dialog is stored in game.dialog, and its listeners receive this countdown,
 * reaching the game and views through its public fields.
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

import com.garnonex.jojoquiz.R;
import com.garnonex.jojoquiz.SoundsGame;

import ui.ViewStyler;

public final class StageCountdown extends CountDownTimer {

    /**
     * Picks the onFinish path: 0 runs the stage-end flow and every other value runs the
     * third-stage replay prompt; it is fixed for the timer's life.
     */
    public final int stageIndex;
    /**
     * These fields are public so the touch and click listeners built in onFinish, which receive
     * this object, can reach the game and the views. For the stage-0 removeView to have an effect,
     * container must hold messageView.
     */
    public final SoundsGame game;
    public final LinearLayout container;
    public final TextView messageView;
    public final LinearLayout revealLayout;

    public StageCountdown(SoundsGame game, LinearLayout container, TextView messageView, LinearLayout revealLayout, int stage) {
        // 5000 ms in total with 1000 ms steps: onFinish fires about five seconds after start
        // unless cancel runs first, and onTick would be called roughly once a second before that.
        super(5000, 1000);
        this.stageIndex = stage;
        this.game = game;
        this.container = container;
        this.messageView = messageView;
        this.revealLayout = revealLayout;
    }

    private void holdTick(long millisUntilFinished) {

    }

    private void skipTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        switch (stageIndex) {
            case 0:
                // The view swap comes first, so the reveal layout shows for every stage-0 outcome,
                // whether the score is saved, a dialog opens, or nothing else happens.
                container.setVisibility(View.INVISIBLE);
                container.removeView(messageView);
                revealLayout.setVisibility(View.VISIBLE);
                // Only a score of exactly 30 counts as a pass. Any other score saves nothing, and
                // it opens the dialog only when stagePicCounter is 30 or 61.
                if (game.score == 30) {
                    // overallScore grows by the stage score and the new total is saved, while the
                    // stage score key is reset to 0. Example: overallScore 60 plus score 30 saves
                    // 90 under overall_score_in_sounds and 0 under scores_s.
                    game.overallScore += game.score;
                    // prefsEditor is one shared game field reused for three preference files. Each
                    // block therefore calls apply before the field is pointed at the next editor;
                    // an edit not applied before reassignment would be lost.
                    game.prefsEditor = game.scorePrefs.edit();
                    game.prefsEditor.putInt("scores_s", 0);
                    game.prefsEditor.putInt("overall_score_in_sounds", game.overallScore);
                    game.prefsEditor.apply();
                    // A counter of 30 sets progress_in_sounds to 1 and clears firstGroup, and 61
                    // sets it to 2 and clears secondGroup. Any other counter leaves the progress
                    // and both lists alone.
                    if (game.stagePicCounter == 30) {
                        game.prefsEditor = game.progressPrefs.edit();
                        game.prefsEditor.putInt("progress_in_sounds", 1);
                        game.prefsEditor.apply();
                        game.firstGroup.clear();
                    } else if (game.stagePicCounter == 61) {
                        game.prefsEditor = game.progressPrefs.edit();
                        game.prefsEditor.putInt("progress_in_sounds", 2);
                        game.prefsEditor.apply();
                        game.secondGroup.clear();
                    }
                    // sounds_order is saved as the counter plus one in every passing case: a
                    // counter of 30 stores 31, and a counter of 61 stores 62.
                    game.prefsEditor = game.gameStatsPrefs.edit();
                    game.prefsEditor.putInt("sounds_order", game.stagePicCounter + 1);
                    game.prefsEditor.apply();
                    // Called only after the group list has been cleared and all three edits
                    // applied, so it sees the updated lists and preferences.
                    game.initSoundLists();
                } else if (game.stagePicCounter == 30 || game.stagePicCounter == 61) {
                    // Stage not passed: offer a replay or moving on
                    String group = game.stagePicCounter == 30 ? "first" : "second";
                    // A failed stage at counter 30 fills the message placeholder with "first", and
                    // at 61 with "second". The dialog uses AlertDialogTheme and a custom TextView
                    // title with a border, padding and centered text.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(game, R.style.AlertDialogTheme);
                    TextView title = new TextView(game);
                    title.setText(R.string.menu_item_5);
                    title.setGravity(4);
                    title.setGravity(Gravity.CENTER);
                    title.setBackgroundResource(R.drawable.border_blue);
                    title.setPadding(20,5,20,5);
                    // Title text size by screen size class and density
                    if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        // Title sizes are in sp and set by density band on normal screens. Some
                        // bounds are strict, so a densityDpi of exactly 500, 300, 200 or 100, or
                        // below 100, matches no band and keeps the default size. Example: 420 dpi
                        // with screenHeight 2100 gets 45, and with 1900 gets 40.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi > 500) {
                            title.setTextSize(35);
                        } else if (densityDpi >= 450 && densityDpi < 500) {
                            title.setTextSize(40);
                        } else if (densityDpi >= 400 && densityDpi < 450) {
                            if (game.screenHeight < 2000) {
                                title.setTextSize(40);
                            } else {
                                title.setTextSize(45);
                            }
                        } else if (densityDpi > 300 && densityDpi < 400) {
                            title.setTextSize(35);
                        } else if (densityDpi > 200 && densityDpi < 300) {
                            title.setTextSize(30);
                        } else if (densityDpi > 100 && densityDpi < 200) {
                            title.setTextSize(25);
                        }
                    } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // Large screens: 200 to 399 dpi gets 65, 100 to 199 gets 50, and any other
                        // density keeps the default.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi >= 200 && densityDpi < 400) {
                            title.setTextSize(65);
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            title.setTextSize(50);
                        }
                    } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        // Extra-large screens: 300 to 399 dpi gets 80 and 100 to 199 gets 65,
                        // while 200 to 299 and 400 or more keep the default. Screen size classes
                        // other than these three set no title size.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi >= 300 && densityDpi < 400) {
                            title.setTextSize(80);
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            title.setTextSize(65);
                        }
                    }
                    title.setTextColor(Color.BLACK);
                    dialogBuilder.setCustomTitle(title);
                    dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                    // The formatted text goes both into messageView on the stage screen and into
                    // the dialog body, so both show the same wording.
                    String message = game.getString(R.string.message_03, group);
                    messageView.setText(message);
                    dialogBuilder.setMessage(message);
                    // create builds the dialog without showing it, which lets the buttons be set
                    // before show. requestWindowFeature is called now because a window feature has
                    // to be requested before the dialog's content is installed, and that happens
                    // on show.
                    game.dialog = dialogBuilder.create();
                    game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Replay hands code 3 to StageDialogClickListener together with the views, and
                    // moving on hands code 5 to ActionClickListener; both get this countdown as
                    // their link to the game.
                    game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Replay",
                            new StageDialogClickListener(this, container, messageView, revealLayout, 3));
                    game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Go to the next",
                            new ActionClickListener(5, this));
                    // getButton and findViewById only find the dialog's views once show has built
                    // them, so all styling and touch listeners below must come after this call.
                    game.dialog.show();
                    // With cancel turned off, back presses and outside taps no longer dismiss the
                    // dialog, so the player has to pick a button.
                    game.dialog.setCancelable(false);
                    // findViewById can return null, so every later use of dialogMessage is
                    // guarded, and a missing view just skips its styling and sizing.
                    TextView dialogMessage = game.dialog.findViewById(android.R.id.message);
                    if (dialogMessage != null) {
                        ViewStyler.styleText(dialogMessage, Color.BLACK, Gravity.CENTER, R.drawable.border_purple);
                    }
                    // Button and message text size by screen size class and density
                    if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        // Button and message sizes in sp follow the same density bands as the
                        // title, and the same values are left uncovered. Example: 420 dpi gives
                        // buttons 25 and a message of 35 when screenHeight is under 2000, or 30
                        // when it is 2000 or more; every band pads the message 20, 10, 20, 20.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi > 500) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(28);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 450 && densityDpi < 500) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(28);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 400 && densityDpi < 450) {
                            if (game.screenHeight < 2000) {
                                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                                if (dialogMessage != null) {
                                    dialogMessage.setTextSize(35);
                                    dialogMessage.setPadding(20, 10, 20, 20);
                                }
                            } else {
                                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                                if (dialogMessage != null) {
                                    dialogMessage.setTextSize(30);
                                    dialogMessage.setPadding(20, 10, 20, 20);
                                }
                            }
                        } else if (densityDpi > 300 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(28);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi > 200 && densityDpi < 300) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(25);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi > 100 && densityDpi < 200) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(22);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // Large screens: 200 to 399 dpi gets buttons 45 and message 55, and 100 to
                        // 199 gets 35 and 45.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi >= 200 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(55);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(45);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        // Extra-large screens use two separate checks with disjoint ranges, so at
                        // most one applies: 300 to 399 dpi gets 50 and 60, and 100 to 199 gets 35
                        // and 45.
                        int densityDpi = game.metrics.densityDpi;
                        if (densityDpi >= 300 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(60);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        }
                        densityDpi = game.metrics.densityDpi;
                        if (densityDpi >= 100 && densityDpi < 200) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(45);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        }
                    }
                    // Button styling runs after show, so it replaces what the theme applied. Later
                    // gravity calls overwrite earlier ones, so the positive button ends up with
                    // CENTER_HORIZONTAL and the negative with CENTER.
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.border_blue2);
                    // ButtonFlashTouchListener gets mode 0 for the positive button and 1 for the
                    // negative; the third-stage dialog below uses DialogButtonTouchListener3 with
                    // the same pair.
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(
                            new ButtonFlashTouchListener(this, 0));
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(
                            new ButtonFlashTouchListener(this, 1));
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.border_blue2);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                // Stage 0 ends here in every case: a saved pass, a dialog on screen, or, for a
                // failing score at any other counter, only the view swap.
                return;
            // Every stageIndex other than 0 comes here. This path leaves the container,
            // messageView and reveal layout as they are and writes no preferences.
            default: {
                // Ask whether to play the third stage again
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(game, R.style.AlertDialogTheme);
                // The title uses menu_item_2, with the same border, padding and centering as the
                // stage-0 dialog.
                TextView title = new TextView(game);
                title.setText(R.string.menu_item_2);
                title.setGravity(4);
                title.setGravity(Gravity.CENTER);
                title.setBackgroundResource(R.drawable.border_blue);
                title.setPadding(20,5,20,5);
                // Same normal-screen bands as stage 0, with the screenHeight test reversed but the
                // same result: 2000 or more gives 45, and less gives 40.
                if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi > 500) {
                        title.setTextSize(35);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        title.setTextSize(40);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (game.screenHeight >= 2000) {
                            title.setTextSize(45);
                        } else {
                            title.setTextSize(40);
                        }
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        title.setTextSize(35);
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        title.setTextSize(30);
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        title.setTextSize(25);
                    }
                } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens here get 60 for 200 to 399 dpi and 45 for 100 to 199, smaller
                    // than the 65 and 50 of stage 0.
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        title.setTextSize(60);
                    }
                    densityDpi = game.metrics.densityDpi;
                    if (densityDpi >= 100 && densityDpi < 200) {
                        title.setTextSize(45);
                    }
                } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    // Extra-large screens get 60 for 300 to 399 dpi and 45 for 100 to 199.
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        title.setTextSize(60);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        title.setTextSize(45);
                    }
                }
                title.setTextColor(Color.BLACK);
                dialogBuilder.setCustomTitle(title);
                dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                // A fixed English message; unlike stage 0, messageView is not updated.
                dialogBuilder.setMessage("Do you want to play third stage again?");
                game.dialog = dialogBuilder.create();
                game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Yes hands code 4 to StageDialogClickListener with the views, and No hands code 6
                // to ActionClickListener.
                game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                        new StageDialogClickListener(this, container, messageView, revealLayout, 4));
                game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                        new ActionClickListener(6, this));
                // As in stage 0, show must come before getButton and findViewById below, and
                // cancel is turned off so a button has to be chosen.
                game.dialog.show();
                game.dialog.setCancelable(false);
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.border_blue2);
                // DialogButtonTouchListener3 mode 0 restyles the positive button and reacts to
                // presses on it, and mode 1 does the same for the negative button. Both return
                // false, so the click listeners set above still run.
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(
                        new DialogButtonTouchListener3(this, 0));
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(
                        new DialogButtonTouchListener3(this, 1));
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.border_blue2);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                TextView dialogMessage = game.dialog.findViewById(android.R.id.message);
                if (dialogMessage != null) {
                    ViewStyler.styleText(dialogMessage, Color.BLACK, Gravity.CENTER, R.drawable.border_purple);
                }
                // Normal-screen sizes match stage 0 except above 500 dpi, where the message is 30
                // rather than 28.
                if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi > 500) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(30);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(28);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (game.screenHeight < 2000) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(35);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        } else {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (dialogMessage != null) {
                                dialogMessage.setTextSize(30);
                                dialogMessage.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(28);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(25);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(22);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens match stage 0: 45 and 55 for 200 to 399 dpi, and 35 and 45 for
                    // 100 to 199.
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(55);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(45);
                            dialogMessage.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (game.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    // Extra-large screens use the same sizes as stage 0 but wider message padding
                    // of 40, 30, 40, 40.
                    int densityDpi = game.metrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(60);
                            dialogMessage.setPadding(40, 30, 40, 40);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessage != null) {
                            dialogMessage.setTextSize(45);
                            dialogMessage.setPadding(40, 30, 40, 40);
                        }
                    }
                }
                // Returns with the dialog open; the listeners on its buttons decide what happens
                // next.
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (stageIndex) {
        }
    }
}
