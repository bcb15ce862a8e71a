/*
 * Waits five seconds and then, by mode, decides what follows. Mode 0 hides the message area and
 * shows the footer. A round score of 20 then saves the scores and picture order and calls
 * prepareGame without any dialog; otherwise, at picture 20, it opens a dialog whose message is
 * formatted with "first". Any other mode always opens a dialog formatted with "second". Both
 * dialogs follow one pattern: build a custom title sized by screen size class and density, show
 * the dialog, then size, paint and wire its buttons, whose listeners get this timer and reach the
 * game through its fields.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;

import ui.ViewStyler;

public final class EmojiResultCountdown extends CountDownTimer {
    /**
     * This is the game activity whose fields this timer reads and writes, including the shared
     * editor and dialog fields. Every listener built here reaches the game through it.
     */
    public final PicturesGameEmoji game;
    /**
     * Mode 0 hides this container and removes messageView from it; StageDialogClickListener also
     * gets it.
     */
    public final LinearLayout layout;
    /**
     * Mode 0 makes this visible. It is passed to the Replay listener together with layout and
     * messageView.
     */
    public final LinearLayout footerLayout;

    public final TextView messageView;
    /**
     * A value of 0 selects the full-score and picture-20 handling; any other value goes straight
     * to the "second" dialog.
     */
    public final int resultMode;

    public EmojiResultCountdown(PicturesGameEmoji picturesGameEmoji, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, int mode) {
        // The timer runs 5000 ms in 1000 ms steps. onTick is empty, so only the finish after five
        // seconds has any effect.
        super(5000L, 1000L);
        this.resultMode = mode;
        this.game = picturesGameEmoji;
        this.layout = linearLayout;
        this.messageView = textView;
        this.footerLayout = linearLayout2;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * In mode 0, at most one of two paths follows the swap of message for footer. A round score of
     * 20 wins over picture 20, and when neither holds nothing more happens.
     */
    @Override
    public void onFinish() {
        switch (this.resultMode) {
            case 0:
                // The layout is hidden and messageView taken out before either path runs, so the
                // footer shows whichever branch follows.
                this.layout.setVisibility(View.INVISIBLE);
                this.layout.removeView(this.messageView);
                this.footerLayout.setVisibility(View.VISIBLE);
                // Example: roundScore 20 with overallScore 40 stores 60 as the overall score and 0
                // as the round score, then saves pictureOrder + 1.
                if (this.game.roundScore == 20) {
                    this.game.overallScore += this.game.roundScore;
                    this.game.editor = this.game.scorePrefs.edit();
                    int scorePreferences = NewContinueGame.DEFAULT_STATE;
                    this.game.editor.putInt("scores_for_emoji", 0);
                    this.game.editor.putInt("overall_score_in_emoji", this.game.overallScore);
                    this.game.editor.apply();
                    // At picture 20 a full score also sets stage progress to 1 in the progress
                    // file, before the order is saved.
                    if (this.game.pictureOrder == 20) {
                        this.game.editor = this.game.stageProgressPrefs.edit();
                        this.game.editor.putInt("progress_in_emoji", 1);
                        this.game.editor.apply();
                    }
                    // The scores editor has been applied before game.editor is pointed at the
                    // stats file, since the field holds one editor at a time.
                    this.game.editor = this.game.gameStatsPrefs.edit();
                    this.game.editor.putInt("pictures_order_for_emoji", this.game.pictureOrder + 1);
                    this.game.editor.apply();
                    // list1 is emptied before prepareGame is called, and this path opens no
                    // dialog.
                    this.game.list1.clear();
                    this.game.prepareGame();
                } else if (this.game.pictureOrder == 20) {
                    // Reached only when roundScore is not 20 and pictureOrder is 20. The TextView
                    // built next becomes the dialog's custom title.
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.game, 2131755172);
                    final TextView textView = new TextView(this.game);
                    textView.setText(2131689499);
                    // Each setGravity call replaces the whole gravity, so the last call in a run
                    // decides the alignment. The same holds for the button gravity calls further
                    // down.
                    textView.setGravity(Gravity.AXIS_PULL_AFTER);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(2131165273);
                    textView.setPadding(20, 5, 20, 5);
                    // In this title size table, the screen size class picks a group and densityDpi
                    // picks a size within it. A size class other than normal, large or extra
                    // large, or a density no branch covers, keeps the TextView's default size.
                    int screenSize = this.game.screenSize;
                    if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        // Some bounds are exclusive, so a density of exactly 500, 300 or 200, or
                        // 100 and below, matches nothing. Example: densityDpi 420 with
                        // screenHeight 2200 gives 45, and the same density with a screenHeight
                        // below 2000 gives 40.
                        int densityDpi = this.game.dm.densityDpi;
                        if (densityDpi > 500) {
                            textView.setTextSize(35.0f);
                        } else if (densityDpi >= 450 && densityDpi < 500) {
                            textView.setTextSize(40.0f);
                        } else if (densityDpi >= 400 && densityDpi < 450) {
                            if (this.game.screenHeight >= 2000) {
                                textView.setTextSize(45.0f);
                            } else {
                                textView.setTextSize(40.0f);
                            }
                        } else if (densityDpi > 300 && densityDpi < 400) {
                            textView.setTextSize(35.0f);
                        } else if (densityDpi > 200 && densityDpi < 300) {
                            textView.setTextSize(30.0f);
                        } else if (densityDpi > 100 && densityDpi < 200) {
                            textView.setTextSize(25.0f);
                        }
                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        int densityDpi = this.game.dm.densityDpi;
                        // On large screens, densities of 400 and above, or below 100, keep the
                        // default size.
                        if (densityDpi >= 200 && densityDpi < 400) {
                            textView.setTextSize(65.0f);
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            textView.setTextSize(50.0f);
                        }
                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        int densityDpi = this.game.dm.densityDpi;
                        // Extra large screens cover only 100 to 199 and 300 to 399 dpi; 200 to 299
                        // and 400 upward keep the default.
                        if (densityDpi >= 300 && densityDpi < 400) {
                            textView.setTextSize(80.0f);
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            textView.setTextSize(65.0f);
                        }
                    }
                    // MEASURED_STATE_MASK is used here as a color value, which is opaque black.
                    textView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                    dialogBuilder.setCustomTitle(textView);
                    dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                    // The text is formatted with "first". The same string is put on messageView
                    // and into the dialog's message.
                    String progress_reset = game.getString(2131689481, "first");
                    messageView.setText(progress_reset);
                    dialogBuilder.setMessage(progress_reset);
                    // game.dialog is overwritten by each new dialog, and the touch listeners in
                    // this package read their buttons back from that field. It must therefore hold
                    // this dialog before they are attached.
                    game.dialog = dialogBuilder.create();
                    // The window feature must be requested before show() installs the dialog
                    // content, or the platform throws.
                    game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Here the replay listener gets 0; the default branch passes 1.
                    game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Replay", new StageDialogClickListener(this, layout, messageView, footerLayout, 0));
                    // The negative button gets ActionClickListener with 1 here and with 2 in the
                    // default mode; both receive this timer.
                    game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Go to the next", new ActionClickListener(1, this));
                    // show() must come before any button or message lookup. AlertDialog creates
                    // those views only when shown, and getButton returns null before that.
                    game.dialog.show();
                    // Because the dialog is not cancelable, back presses and outside touches
                    // cannot close it, and a button must be chosen.
                    game.dialog.setCancelable(false);
                    // The message view can be absent, so every use below checks it for null, while
                    // the buttons are sized either way.
                    final TextView textView2 = (TextView) game.dialog.findViewById(android.R.id.message);
                    if (textView2 != null) {
                        ViewStyler.styleText(textView2, ViewCompat.MEASURED_STATE_MASK, Gravity.CENTER, 2131165271);
                    }
                    // Button and message sizes use the same size classes and density bands as the
                    // title, with the same uncovered densities.
                    if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        int densityDpi = game.dm.densityDpi;
                        if (densityDpi > 500) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(28.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 450 && densityDpi < 500) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(28.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 400 && densityDpi < 450) {
                            // At 400 to 449 dpi, a screenHeight of 2000 or more gets the smaller
                            // message, 30 against 35, while both buttons stay at 25.
                            if (game.screenHeight >= 2000) {
                                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                                if (textView2 != null) {
                                    textView2.setTextSize(30.0f);
                                    textView2.setPadding(20, 10, 20, 20);
                                }
                            } else {
                                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                                if (textView2 != null) {
                                    textView2.setTextSize(35.0f);
                                    textView2.setPadding(20, 10, 20, 20);
                                }
                            }
                        } else if (densityDpi > 300 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(28.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi > 200 && densityDpi < 300) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(25.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi > 100 && densityDpi < 200) {
                            // In the lowest normal band, buttons get 15 and the message 22; a
                            // density of exactly 100 matches none of the bands.
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(22.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        int densityDpi = game.dm.densityDpi;
                        if (densityDpi >= 200 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(55.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(45.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        int densityDpi = game.dm.densityDpi;
                        if (densityDpi >= 300 && densityDpi < 400) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(60.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        }
                        // This is a separate if rather than an else if, but its range cannot
                        // overlap the one above, so at most one size is applied.
                        if (densityDpi >= 100 && densityDpi < 200) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                            if (textView2 != null) {
                                textView2.setTextSize(45.0f);
                                textView2.setPadding(20, 10, 20, 20);
                            }
                        }
                    }
                    // From here each button is fetched again through game.dialog. The positive one
                    // gets StageButtonTouchListener with 0 and the negative one with 1.
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new StageButtonTouchListener(this, 0));
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new StageButtonTouchListener(this, 1));
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.AXIS_PULL_AFTER);
                    game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                    game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.AXIS_PULL_AFTER);
                }
                return;
            // Any mode other than 0 leaves layout, messageView and footerLayout untouched and
            // always shows this dialog. Its message comes from a different string resource,
            // formatted with "second", and goes only into the dialog.
            default:
                final AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(game, 2131755172);
                final TextView textView3 = new TextView(game);
                textView3.setText(2131689499);
                textView3.setGravity(Gravity.AXIS_PULL_AFTER);
                textView3.setGravity(Gravity.CENTER);
                textView3.setBackgroundResource(2131165273);
                textView3.setPadding(20, 5, 20, 5);
                // This title table repeats mode 0's table except on large and extra large screens.
                // There it gives 60 and 45, where mode 0 gives 65 and 50 on large screens and 80
                // and 65 on extra large ones.
                int screenSize = game.screenSize;
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = game.dm.densityDpi;
                    if (densityDpi > 500) {
                        textView3.setTextSize(35.0f);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        textView3.setTextSize(40.0f);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (game.screenHeight >= 2000) {
                            textView3.setTextSize(45.0f);
                        } else {
                            textView3.setTextSize(40.0f);
                        }
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        textView3.setTextSize(35.0f);
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        textView3.setTextSize(30.0f);
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        textView3.setTextSize(25.0f);
                    }
                } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = game.dm.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        textView3.setTextSize(60.0f);
                    }
                    if (densityDpi >= 100 && densityDpi < 200) {
                        textView3.setTextSize(45.0f);
                    }
                } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = game.dm.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        textView3.setTextSize(60.0f);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        textView3.setTextSize(45.0f);
                    }
                }
                textView3.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                dialogBuilder2.setCustomTitle(textView3);
                dialogBuilder2.setIcon(android.R.drawable.ic_dialog_alert);
                String progress_reset2 = game.getString(2131689480, "second");
                dialogBuilder2.setMessage(progress_reset2);
                game.dialog = dialogBuilder2.create();
                game.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                game.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Replay", new StageDialogClickListener(this, layout, messageView, footerLayout, 1));
                // The button is labelled "Continue" and uses ActionClickListener with 2, where
                // mode 0 has "Go to the next" with 1.
                game.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue", new ActionClickListener(2, this));
                game.dialog.show();
                game.dialog.setCancelable(false);
                // Unlike mode 0, the buttons are painted and wired before the message view is
                // looked up and sized; both orders come after show().
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
                // On press, DialogButtonTouchListener starts an EmojiDelayTimer. Index 0, the
                // positive button, gives a 300 ms kind 1 delay, and index 1, the negative button,
                // a 100 ms kind 2 delay.
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new DialogButtonTouchListener(this, 0));
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener(this, 1));
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.AXIS_PULL_AFTER);
                game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.AXIS_PULL_AFTER);
                final TextView textView4 = (TextView) game.dialog.findViewById(android.R.id.message);
                if (textView4 != null) {
                    ViewStyler.styleText(textView4, ViewCompat.MEASURED_STATE_MASK, Gravity.CENTER, 2131165271);
                }
                // These are the same size bands as mode 0's message, except above 500 dpi on
                // normal screens, where the message is 30 instead of 28.
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = game.dm.densityDpi;
                    if (densityDpi > 500) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(30.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(28.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (game.screenHeight >= 2000) {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                            if (textView4 != null) {
                                textView4.setTextSize(30.0f);
                                textView4.setPadding(20, 10, 20, 20);
                            }
                        } else {
                            game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                            game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                            if (textView4 != null) {
                                textView4.setTextSize(35.0f);
                                textView4.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(28.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(25.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(22.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = game.dm.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(55.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(45.0f);
                            textView4.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = game.dm.densityDpi;
                    // Extra large screens here pad the message 40, 30, 40, 40 instead of the 20,
                    // 10, 20, 20 used everywhere else.
                    if (densityDpi >= 300 && densityDpi < 400) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(60.0f);
                            textView4.setPadding(40, 30, 40, 40);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        game.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                        if (textView4 != null) {
                            textView4.setTextSize(45.0f);
                            textView4.setPadding(40, 30, 40, 40);
                        }
                    }
                }
                return;
        }

    }

}
