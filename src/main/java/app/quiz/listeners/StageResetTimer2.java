/*
 * Ends a short wait by resetting or replaying a stage in one of three quiz games, chosen by mode,
 * with owner cast to whatever that mode expects. Every mode except 3 first hides the overlay,
 * removes the message view from it and shows the container, then edits the game's saved score and
 * order and calls its start method. Modes 0 and 1 reach PicturesGameEmoji through an
 * EmojiResultCountdown, and mode 2 reaches PicturesGameEmojiLetters through another
 * StageResetTimer2. Mode 4 and the default reach SoundsGame through a StageCountdown. Mode 3, set
 * by the second constructor, instead builds and shows a yes/no dialog on the letters screen, and
 * onTick is empty, so all work happens in onFinish.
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

import ui.ViewStyler;

import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.SoundsGame;

public final class StageResetTimer2 extends CountDownTimer {
    /**
     * Declared as Object because its type depends on mode. A mismatch between the two fails with a
     * ClassCastException only when onFinish runs.
     */
    public final Object owner;
    /**
     * The caller hands in overlay, messageView and container. Modes other than 3 hide and empty
     * the overlay and show the container, while mode 3 passes all three on to its Yes button
     * listener.
     */
    public final LinearLayout overlay;
    public final TextView messageView;
    public final LinearLayout container;
    public final int mode;

    /**
     * Runs 500 ms with a tick interval equal to the run, so it finishes after about one tick. The
     * owner timer must be the type the chosen mode casts to, such as an EmojiResultCountdown for
     * modes 0 and 1 or a StageCountdown for mode 4 and the default.
     */
    public StageResetTimer2(CountDownTimer timer, LinearLayout layout, TextView view, LinearLayout layout1, int mode) {
        super(500L, 500L);
        this.mode = mode;
        this.owner = timer;
        this.overlay = layout;
        this.messageView = view;
        this.container = layout1;
    }

    /**
     * Always mode 3: waits 5000 ms, ticking each second with no tick work, then shows the replay
     * prompt on the given letters activity.
     */
    public StageResetTimer2(PicturesGameEmojiLetters activity, LinearLayout overlay, TextView message, LinearLayout container) {
        super(5000L, 1000L);
        this.mode = 3;
        this.owner = activity;
        this.overlay = overlay;
        this.messageView = message;
        this.container = container;
    }

    private final void tickFirst(long j) {
    }

    private final void tickSecond(long j) {
    }

    private final void tickThird(long j) {
    }

    private final void tickFourth(long j) {
    }

    private final void tickFifth(long j) {
    }

    private final void tickSixth(long j) {
    }

    @Override
    public final void onFinish() {
        // Local aliases for the fields. Mode 3 uses none of the first three and reads the fields
        // directly when it builds the Yes listener.
        View view = container;
        TextView textView = messageView;
        LinearLayout linearLayout = overlay;
        Object object = owner;
        switch (mode) {
            // Replays the current picture stage without touching overallScore. The guess and round
            // score are cleared, and when pictureOrder is 20 the saved order and stage progress
            // both go back to 0.
            case 0: {
                linearLayout.setVisibility(View.INVISIBLE);
                linearLayout.removeView(textView);
                view.setVisibility(View.VISIBLE);
                EmojiResultCountdown countdown = (EmojiResultCountdown) object;
                ((PicturesGameEmoji) countdown.game).guessedInd = -1;
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).scorePrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("scores_for_emoji", 0);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                if (((PicturesGameEmoji) countdown.game).pictureOrder == 20) {
                    ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).gameStatsPrefs.edit();
                    ((PicturesGameEmoji) countdown.game).editor.putInt("pictures_order_for_emoji", 0);
                    ((PicturesGameEmoji) countdown.game).editor.apply();

                    ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).stageProgressPrefs.edit();
                    ((PicturesGameEmoji) countdown.game).editor.putInt("progress_in_emoji", 0);
                    ((PicturesGameEmoji) countdown.game).editor.apply();
                }
                ((PicturesGameEmoji) countdown.game).dialog.dismiss();
                ((PicturesGameEmoji) countdown.game).list1.clear();
                ((PicturesGameEmoji) countdown.game).prepareGame();
                return;
            }
            // Backs the round out of the total and moves on. With overallScore 43 and roundScore 3
            // the saved total becomes 40, the guess is cleared and the saved order jumps to 21.
            // list1 is left as is here, while mode 0 clears it.
            case 1: {
                linearLayout.setVisibility(View.INVISIBLE);
                linearLayout.removeView(textView);
                view.setVisibility(View.VISIBLE);
                EmojiResultCountdown countdown = (EmojiResultCountdown) object;
                ((PicturesGameEmoji) countdown.game).overallScore -= ((PicturesGameEmoji) countdown.game).roundScore;
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).scorePrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("overall_score_in_emoji", ((PicturesGameEmoji) countdown.game).overallScore);
                ((PicturesGameEmoji) countdown.game).editor.putInt("scores_for_emoji", 0);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).gameStatsPrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("guessed_for_emoji", -1);
                ((PicturesGameEmoji) countdown.game).editor.putInt("pictures_order_for_emoji", 21);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                ((PicturesGameEmoji) countdown.game).dialog.dismiss();
                ((PicturesGameEmoji) countdown.game).prepareGame();
                return;
            }
            // The same rollback for the letters game, using that game's own editor and dialog
            // fields. The total loses roundScore, the guess and round score are cleared, the order
            // is saved as 42 and scheduleStart is called.
            case 2: {
                linearLayout.setVisibility(View.INVISIBLE);
                linearLayout.removeView(textView);
                view.setVisibility(View.VISIBLE);
                // Owner is the stage-three prompt timer, whose owner is the letters game
                StageResetTimer2 promptTimer = (StageResetTimer2) object;
                ((PicturesGameEmojiLetters) promptTimer.owner).overallScore -= ((PicturesGameEmojiLetters) promptTimer.owner).roundScore;
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor = ((PicturesGameEmojiLetters) promptTimer.owner).scorePrefs.edit();
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.putInt("overall_score_in_emoji", ((PicturesGameEmojiLetters) promptTimer.owner).overallScore);
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.putInt("scores_for_emoji", 0);
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.apply();
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor = ((PicturesGameEmojiLetters) promptTimer.owner).gameStatsPrefs.edit();
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.putInt("guessed_for_emoji", -1);
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.putInt("pictures_order_for_emoji", 42);
                ((PicturesGameEmojiLetters) promptTimer.owner).prefsEditor.apply();
                ((PicturesGameEmojiLetters) promptTimer.owner).yesNoDialog.dismiss();
                ((PicturesGameEmojiLetters) promptTimer.owner).scheduleStart();
                return;
            }
            // Builds the replay prompt and leaves the overlay and container untouched. It is
            // reached through the five-second constructor, or when a caller passes 3 to the other
            // one.
            case 3: {
                PicturesGameEmojiLetters letters = (PicturesGameEmojiLetters) object;
                // This text reaches the dialog only as its message. The title TextView
                // shows a string resource instead.
                String titleText = "Do you want to play third stage again?";
                AlertDialog.Builder yesNoBuilder = new AlertDialog.Builder(letters, 2131755172);
                TextView titleView = new TextView(letters);
                titleView.setText(2131689482);
                titleView.setGravity(4);
                titleView.setGravity(Gravity.CENTER);
                titleView.setBackgroundResource(2131165273);
                titleView.setPadding(20, 5, 20, 5);
                // Assigned in each branch before it is read, and the later button sizing reuses
                // it.
                int densityDpi;
                // screenSizeClass uses the same values as Configuration.SCREENLAYOUT_SIZE_*, as
                // the later checks show. A value of 1 keeps the title at its default size, and 2,
                // 3 and 4 pick a size from densityDpi.
                switch (letters.screenSizeClass) {
                    case 1:
                        break;
                    case 2:
                        densityDpi = letters.displayMetrics.densityDpi;
                        // Normal screens: above 500 dpi gives 35, and 450 to 499 gives 40. 400 to
                        // 449 gives 45 when screenHeightDp is at least 2000, else 40. 301 to 399
                        // gives 35, 201 to 299 gives 30, and 101 to 199 gives 25. Exactly 100,
                        // 200, 300 or 500 matches no test and keeps the default; for example, 500
                        // passes the first check but fails both range tests and the 100 to 199
                        // test.
                        if (densityDpi <= 500) {
                            if (densityDpi >= 450 && densityDpi < 500) {
                                titleView.setTextSize(40.0f);
                                break;
                            }
                            if (densityDpi >= 400 && densityDpi < 450) {
                                if (letters.screenHeightDp >= 2000) {
                                    titleView.setTextSize(45.0f);
                                } else {
                                    titleView.setTextSize(40.0f);
                                }
                            } else if (densityDpi <= 300 || densityDpi >= 400) {
                                if (densityDpi <= 200 || densityDpi >= 300) {
                                    if (densityDpi > 100 && densityDpi < 200) {
                                        titleView.setTextSize(25.0f);
                                    }
                                } else {
                                    titleView.setTextSize(30.0f);
                                }
                            } else {
                                titleView.setTextSize(35.0f);
                            }
                        } else {
                            titleView.setTextSize(35.0f);
                        }
                        break;
                    case 3:
                        densityDpi = letters.displayMetrics.densityDpi;
                        // Large screens: 200 to 399 dpi gives 60 and 100 to 199 gives 45. The
                        // second read returns the same value, so at most one of the two sizes is
                        // applied.
                        if (densityDpi >= 200 && densityDpi < 400) {
                            titleView.setTextSize(60.0f);
                        }
                        int secondDensityDpi = letters.displayMetrics.densityDpi;
                        if (secondDensityDpi >= 100 && secondDensityDpi < 200) {
                            titleView.setTextSize(45.0f);
                        }
                        break;
                    case 4:
                        densityDpi = letters.displayMetrics.densityDpi;
                        // Extra-large screens: 300 to 399 dpi gives 60, 100 to 199 gives 45, and
                        // 200 to 299 keeps the default.
                        if (densityDpi >= 300 && densityDpi < 400) {
                            titleView.setTextSize(60.0f);
                        } else if (densityDpi >= 100 && densityDpi < 200) {
                            titleView.setTextSize(45.0f);
                        }
                        break;
                    default:
                        break;
                }
                titleView.setTextColor(-16777216);
                yesNoBuilder.setCustomTitle(titleView);
                yesNoBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                yesNoBuilder.setMessage(titleText);
                // The dialog is stored on the activity so other code can dismiss it, as mode 2
                // does with yesNoDialog.
                letters.yesNoDialog = yesNoBuilder.create();
                // The window feature is requested before show, because features can no longer be
                // requested once the dialog's content is set.
                letters.yesNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Yes gets this timer, its three views and the value 2. This timer's owner is the
                // letters activity, which is what mode 2 reads through owner.owner.
                letters.yesNoDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new StageDialogClickListener(this, overlay, messageView, container, 2));
                letters.yesNoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new ActionClickListener(3, this));
                // show() must come before the getButton calls below, because AlertDialog creates
                // its buttons when it is first shown and getButton returns null before that.
                // setCancelable(false) then keeps back presses and outside taps from closing it
                // without a choice.
                letters.yesNoDialog.show();
                letters.yesNoDialog.setCancelable(false);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new EmojiButtonTouchListener(this, 0));
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new EmojiButtonTouchListener(this, 1));
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // May be null, so every message step below is guarded, and the ViewStyler call is
                // skipped when it is.
                TextView message = (TextView) letters.yesNoDialog.findViewById(android.R.id.message);
                if (message != null) {
                    ViewStyler.styleText(message, -16777216, Gravity.CENTER, 2131165271);
                }
                // Button sizes apply even without a message view; the message is sized and padded only if present
                int sizeClass = letters.screenSizeClass;
                // Normal screens size both buttons and the message by density. Each path that sets
                // a size ends with the padding below, and a missing message returns right after
                // the buttons are sized.
                if (sizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    densityDpi = letters.displayMetrics.densityDpi;
                    // Above 500 dpi: buttons 22, message 30.
                    if (densityDpi <= 500) {
                        // 450 to 499 dpi: buttons 25, message 28.
                        if (densityDpi >= 450 && densityDpi < 500) {
                            letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                            letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                            if (message == null) {
                                return;
                            }
                            message.setTextSize(28.0f);
                        } else if (densityDpi >= 400 && densityDpi < 450) {
                            // 400 to 449 dpi: buttons are 25 either way, and the message is 35
                            // below 2000 dp of height and 30 at or above it.
                            if (letters.screenHeightDp < 2000) {
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                                if (message == null) {
                                    return;
                                }
                                message.setTextSize(35.0f);
                            } else {
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25.0f);
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25.0f);
                                if (message == null) {
                                    return;
                                }
                                message.setTextSize(30.0f);
                            }
                        } else if (densityDpi <= 300 || densityDpi >= 400) {
                            // 201 to 299 dpi gives buttons 20 and message 25, and 101 to 199 gives
                            // 15 and 22. Exactly 200, 300 or 500, or anything up to 100, returns
                            // with default sizes and no padding.
                            if (densityDpi > 200 && densityDpi < 300) {
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20.0f);
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20.0f);
                                if (message == null) {
                                    return;
                                }
                                message.setTextSize(25.0f);
                            } else if (densityDpi > 100 && densityDpi < 200) {
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15.0f);
                                letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15.0f);
                                if (message == null) {
                                    return;
                                }
                                message.setTextSize(22.0f);
                            } else {
                                return;
                            }
                        } else {
                            // 301 to 399 dpi: buttons 22, message 28.
                            letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                            letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                            if (message == null) {
                                return;
                            }
                            message.setTextSize(28.0f);
                        }
                    } else {
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22.0f);
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22.0f);
                        if (message == null) {
                            return;
                        }
                        message.setTextSize(30.0f);
                    }
                    // Reached only with a non-null message after one of the sizes above was set.
                    message.setPadding(20, 10, 20, 20);
                } else if (sizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    densityDpi = letters.displayMetrics.densityDpi;
                    // Large screens: 200 to 399 dpi gives buttons 45 and message 55, and 100 to
                    // 199 gives 35 and 45. Any other density returns unsized and unpadded.
                    if (densityDpi >= 200 && densityDpi < 400) {
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45.0f);
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45.0f);
                        if (message == null) {
                            return;
                        }
                        message.setTextSize(55.0f);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                        if (message == null) {
                            return;
                        }
                        message.setTextSize(45.0f);
                    } else {
                        return;
                    }
                    message.setPadding(20, 10, 20, 20);
                } else if (sizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    densityDpi = letters.displayMetrics.densityDpi;
                    // Extra-large screens: 300 to 399 dpi gives 50 and 60, and 100 to 199 gives 35
                    // and 45. 200 to 299 and other densities return without sizing, and the
                    // padding here is wider than on smaller screens.
                    if (densityDpi >= 300 && densityDpi < 400) {
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50.0f);
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50.0f);
                        if (message == null) {
                            return;
                        }
                        message.setTextSize(60.0f);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35.0f);
                        letters.yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35.0f);
                        if (message == null) {
                            return;
                        }
                        message.setTextSize(45.0f);
                    } else {
                        return;
                    }
                    message.setPadding(40, 30, 40, 40);
                }
                // Small screens and any other size class arrive here with default button and
                // message sizes.
                return;
            }
            // Sounds game, current stage replay: the guess and round score are cleared. A
            // stagePicCounter of 30 rewinds to order 0 with progress 0 and empties firstGroup, and
            // 61 rewinds to order 31 with progress 1 and empties secondGroup. Any other counter
            // leaves order and progress as saved before initSoundLists runs.
            case 4: {
                linearLayout.setVisibility(View.INVISIBLE);
                linearLayout.removeView(textView);
                view.setVisibility(View.VISIBLE);
                StageCountdown stageCountdown = (StageCountdown) object;
                ((SoundsGame) stageCountdown.game).guessed = -1;
                ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).scorePrefs.edit();
                ((SoundsGame) stageCountdown.game).prefsEditor.putInt("scores_s", 0);
                ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                if (((SoundsGame) stageCountdown.game).stagePicCounter == 30) {
                    ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).gameStatsPrefs.edit();
                    ((SoundsGame) stageCountdown.game).prefsEditor.putInt("sounds_order", 0);
                    ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                    ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).progressPrefs.edit();
                    ((SoundsGame) stageCountdown.game).prefsEditor.putInt("progress_in_sounds", 0);
                    ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                    ((SoundsGame) stageCountdown.game).firstGroup.clear();
                } else if (((SoundsGame) stageCountdown.game).stagePicCounter == 61) {
                    ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).gameStatsPrefs.edit();
                    ((SoundsGame) stageCountdown.game).prefsEditor.putInt("sounds_order", 31);
                    ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                    ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).progressPrefs.edit();
                    ((SoundsGame) stageCountdown.game).prefsEditor.putInt("progress_in_sounds", 1);
                    ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                    ((SoundsGame) stageCountdown.game).secondGroup.clear();
                }
                ((SoundsGame) stageCountdown.game).dialog.dismiss();
                ((SoundsGame) stageCountdown.game).initSoundLists();
                return;
            }
            // Every mode not matched above, including negatives, lands here. The score is taken
            // back out of overallScore, so 50 minus 6 saves 44, scores_s becomes 0, the guess is
            // cleared and sounds_order jumps to 62.
            default: {
                linearLayout.setVisibility(View.INVISIBLE);
                linearLayout.removeView(textView);
                view.setVisibility(View.VISIBLE);
                StageCountdown stageCountdown = (StageCountdown) object;
                ((SoundsGame) stageCountdown.game).overallScore -= ((SoundsGame) stageCountdown.game).score;
                ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).scorePrefs.edit();
                ((SoundsGame) stageCountdown.game).prefsEditor.putInt("overall_score_in_sounds", ((SoundsGame) stageCountdown.game).overallScore);
                ((SoundsGame) stageCountdown.game).prefsEditor.putInt("scores_s", 0);
                ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                ((SoundsGame) stageCountdown.game).prefsEditor = ((SoundsGame) stageCountdown.game).gameStatsPrefs.edit();
                ((SoundsGame) stageCountdown.game).prefsEditor.putInt("guessed_s", -1);
                ((SoundsGame) stageCountdown.game).prefsEditor.putInt("sounds_order", 62);
                ((SoundsGame) stageCountdown.game).prefsEditor.apply();
                ((SoundsGame) stageCountdown.game).dialog.dismiss();
                ((SoundsGame) stageCountdown.game).initSoundLists();
                return;
            }
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
