/*
 * Runs a picture quiz screen: it shows a picture, a set of answer cells built from a stored answer
 * string and a grid of clickable letter tiles, and hands clicks and timing to listener and timer
 * classes that are each given this activity. onCreate opens several SharedPreferences files, sizes
 * the views by screen size class and density, and then, depending on the saved pictureOrder, shows
 * a yes/no dialog, calls scheduleStart to seed the id pool and post a delayed task, or calls
 * setupRound directly. setupRound restores or draws currentPicture from remainingIds and builds
 * the cells and tiles, or, once pictureOrder reaches 62, adds the round score to the total and
 * shows the end message. onPause writes remainingIds, currentPicture and pictureOrder back so a
 * later setupRound can resume from them, and savedFlag limits that write to once until setupRound
 * clears it.
 */
package com.garnonex.jojoquiz;

import tasks.DelayedTask;

import com.google.gson.Gson;

import touch.LeaveDialogTouchListener;

import ui.ViewStyler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.MobileAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.IdListType;
import app.quiz.listeners.StageResetTimer2;
import app.quiz.listeners.LetterTileClickListener;
import app.quiz.listeners.EmojiLettersDialogClickListener;
import app.quiz.listeners.EmojiLettersTouchListener;
import app.quiz.listeners.EmojiLettersDialogListener;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.EmojiLettersCountdownTimer;

/**
 * Keeps the round state in public fields; text sizes and margins throughout come from tables keyed
 * on screenSizeClass and densityDpi bands, and a device outside every listed band keeps the view's
 * default size.
 */
public class PicturesGameEmojiLetters extends AppCompatActivity {

    /**
     * Created in onCreate from R.raw.menu_music_6 only when soundsEnabled is 0, so it may stay
     * null; playFromStart ignores a null player.
     */
    public MediaPlayer bgMusicPlayer;
    /**
     * Preferences file "sets_for_Sound_Music", read here only for the "sounds" key.
     */
    public SharedPreferences soundPrefs;
    /**
     * Shared editor reused for every write; each use first reassigns it from the file being
     * written, then calls apply().
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences progressPrefs;
    /**
     * Holds "scores_for_emoji" (loaded into roundScore) and "overall_score_in_emoji" (loaded into
     * overallScore and rewritten at the end of the game).
     */
    public SharedPreferences scorePrefs;
    public SharedPreferences spoilerPrefs;
    /**
     * Holds "pictures_order_for_emoji" (pictureOrder) and "guessed_for_emoji" (currentPicture),
     * both written in onPause.
     */
    public SharedPreferences gameStatsPrefs;
    /**
     * Holds the remaining id pool as a JSON list under the key "TAG", written in onPause and read
     * back by setupRound.
     */
    public SharedPreferences completedPrefs;
    public ImageView pictureView;
    /**
     * The twenty ids 0 to 19; scheduleStart appends them to remainingIds, and each id selects a
     * drawable emoji_pic_hard_<id> and an index into MainMenu's answer and alphabet lists.
     */
    public final int[] pictureIds = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19};
    /**
     * Pool from which setupRound draws currentPicture at random; filled from pictureIds, or
     * replaced by the saved JSON copy when resuming, and cleared at the end of the game.
     */
    public ArrayList<Integer> remainingIds = new ArrayList<>();
    /**
     * -1 means no picture is chosen yet, which makes setupRound draw one; ids above 9 select the
     * level_2 title.
     */
    public int currentPicture;
    public android.util.DisplayMetrics displayMetrics;
    public android.widget.TextView titleView;
    public android.widget.LinearLayout buttonContainer;
    public android.widget.LinearLayout.LayoutParams rowParams;
    public android.widget.LinearLayout.LayoutParams indentParams;
    public android.widget.LinearLayout headerLayout;
    public android.widget.TextView headerText;
    public android.widget.TextView hintText;
    public int unusedCount = zeroValue;
    /**
     * Compile-time constant 0 used as the default and reset value everywhere; the instance fields
     * above may refer to it before its declaration because it is a static constant.
     */
    public static final int zeroValue = 0;
    /**
     * Counts newline characters in the answer plus the extra blank cell that layout may add; its
     * final value decides how many invisible spacer buttons setupRound appends.
     */
    public int emptySlotCount = zeroValue;
    /**
     * One of the SCREENLAYOUT_SIZE_* values after masking in onCreate.
     */
    public int screenSizeClass;
    public int screenHeightPx;
    public int screenWidthPx;
    /**
     * Ids of answer buttons whose answer character is a newline, boxed as Integer and cast back in
     * removeMatchedButtons, which empties the list again.
     */
    public final ArrayList<Object> newlineIds = new ArrayList<>();
    /**
     * One button per answer character until removeMatchedButtons drops the newline ones, so after
     * setup it holds only the visible cells in order.
     */
    public final ArrayList<Button> answerButtons = new ArrayList<>();
    public final ArrayList<Button> bufferList = new ArrayList<>();
    /**
     * Letter tiles in creation order; each one's view id is its index plus 100.
     */
    public final ArrayList<Button> letterButtons = new ArrayList<>();
    public final ArrayList<Object> pendingIndices = new ArrayList<>();
    /**
     * Read from "pictures_order_for_emoji" and compared with 42 and 62 to pick between the start
     * path (42), the resume path (43 to 61) and the end-of-game path (62 and above).
     */
    public int pictureOrder;
    /**
     * 0 while the screen is being set up, 1 once setupRound has finished either branch;
     * onBackPressed only acts while it is 0.
     */
    public int inRound;
    /**
     * Assigned in setupRound as heightPixels divided by density, and compared with 2000 in the
     * size tables.
     */
    public int screenHeightDp;
    public int lowerRowCounter;
    public MediaPlayer soundPlayer;
    public int musicFlag = zeroValue;
    /**
     * Read from "sounds"; a value of 0, which is also the default when the key is absent, is the
     * case in which bgMusicPlayer is created and played.
     */
    public int soundsEnabled = zeroValue;
    public int unusedFlag = zeroValue;
    /**
     * Set to 1 by scheduleStart and by setupRound; while it is still 0, setupRound on the resume
     * path replaces remainingIds with the saved JSON list.
     */
    public int orderLoaded;
    /**
     * 1 after onPause has saved the state; setupRound then discards the saved picture and resets
     * this to 0 so the next onPause saves again.
     */
    public int savedFlag = zeroValue;
    public AlertDialog yesNoDialog;
    /**
     * Read from the "Warning" key of spoilerPrefs; 0 makes onCreate show the yes/no dialog on the
     * start path.
     */
    public int warningShown;
    public int roundScore;
    public int overallScore;
    /**
     * Created as an identity matrix and not changed anywhere in this class, so unless another
     * class edits it, createBitmap in setupRound returns a copy at the source size.
     */
    public Matrix scaleMatrix;
    /**
     * A nonzero value makes the next onPause leave the menu music alone, and that pause then sets
     * it back to 0.
     */
    public int skipResume;

    public static void playFromStart(MediaPlayer mediaPlayer) {

        // A null player is ignored; a playing one is paused and rewound so the sound restarts from
        // 0, while a paused one is simply started from its current position, which for a new
        // player is the beginning.
        if (mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.start();
        }
    }

    // Removes the line-break placeholder buttons from the answer list, one per call
    public final void removeMatchedButtons(int buttonsCount) {
        // Recursion ends once newlineIds is empty; each level removes one entry from each list and
        // passes buttonsCount - 1, so the count keeps matching answerButtons.size() when the first
        // call passes the answer length.
        if (!newlineIds.isEmpty()) {
            int buttonIndex = zeroValue;
            int idIndex = zeroValue;
            // The outer loop keeps scanning after a match, so the last matching button wins.
            // Example with answer length 8 and newline ids [2, 5]: the first call removes index 5
            // and id entry 1, the second call (count 7) removes index 2, and the third returns on
            // the empty list; removing the higher index first keeps lower indices valid.
            for (int i = 0; i < buttonsCount; i++) {
                Button view = answerButtons.get(i);
                for (int j = 0; j < newlineIds.size(); j++) {
                    int idValue = (int) newlineIds.get(j);
                    if (idValue == view.getId()) {
                        buttonIndex = i;
                        idIndex = j;
                        break;
                    }
                }
            }
            // Precondition: every id in newlineIds belongs to a button within the first
            // buttonsCount entries; if none matches, both indices keep their starting value 0.
            answerButtons.remove(buttonIndex);
            newlineIds.remove(idIndex);
            removeMatchedButtons(buttonsCount-1);
        }
    }

    public final void scheduleStart() {
        // Reads the saved order again; only when it equals 42 are the twenty ids appended, and
        // add() appends, so a pool that was not emptied first would hold each id twice.
        if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", zeroValue);
        }
        if (pictureOrder == 42) {
            for (int id : pictureIds) {
                remainingIds.add(id);
            }
        }
        // Marks the pool as loaded so setupRound will not overwrite it with the JSON copy from
        // completedPrefs.
        orderLoaded = 1;
        // DelayedTask receives this activity and the code 14 and is run on the main looper after
        // 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(
                new DelayedTask(14, this), 1000);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is never called, so back does nothing while inRound is nonzero;
        // otherwise the screen closes only through finish() below or the dialog's button
        // listeners.
        if (inRound == zeroValue) {
            // A soundsEnabled of 0 plays bgMusicPlayer from the start on every handled back press.
            if (soundsEnabled == zeroValue) {
                playFromStart(bgMusicPlayer);
            }
            // Only orders from 43 to 61 get the confirm dialog; 42, anything below 42, and 62 or
            // more go straight to finish().
            if (pictureOrder > 42 && pictureOrder < 62) {
                // The second argument of AlertDialog.Builder is the theme resource id applied to
                // the dialog.
                AlertDialog.Builder dialog2Builder = new AlertDialog.Builder(this, 2131755172);
                android.widget.TextView reminder = new TextView(this);
                reminder.setText(R.string.levelings);
                // setGravity replaces the previous value, so the TEXT_ALIGNMENT_CENTER int passed
                // first is overridden by Gravity.CENTER on the next line.
                reminder.setGravity(View.TEXT_ALIGNMENT_CENTER);
                reminder.setGravity(Gravity.CENTER);
                reminder.setBackgroundResource(R.color.white_shade);
                reminder.setPadding(20, 5, 20, 5);
                // Example for a normal-size screen: 420 dpi falls in the 400 to 449 band and gives
                // 40 sp, or 45 sp when screenHeightDp is 2000 or more; above 500 dpi gives 35 sp,
                // and exactly 500, 300, 200 or 100 dpi match no branch and keep the default size.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi <= 500) {
                        if (densityDpi >= 450 && densityDpi < 500) {
                            reminder.setTextSize(40);
                        } else if (densityDpi >= 400 && densityDpi < 450 ) {
                            if (screenHeightDp < 2000) {
                                reminder.setTextSize(40);
                            } else {
                                reminder.setTextSize(45);
                            }
                        } else if (densityDpi > 300 && densityDpi < 400 ) {
                            reminder.setTextSize(35);
                        } else if (densityDpi > 200 && densityDpi < 300 ) {
                            reminder.setTextSize(30);
                        } else if (densityDpi > 100 && densityDpi < 200 ) {
                            reminder.setTextSize(25);
                        }
                    } else  {
                        reminder.setTextSize(35);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens use 60 sp for 200 to 399 dpi and 45 sp for 100 to 199; other
                    // densities, and small or undefined size classes, keep the default.
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        reminder.setTextSize(60);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        reminder.setTextSize(45);
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        reminder.setTextSize(70);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        reminder.setTextSize(55);
                    }

                }
                reminder.setTextColor(Color.BLACK);
                // The sized TextView replaces the dialog's standard title view.
                dialog2Builder.setCustomTitle(reminder);
                dialog2Builder.setIcon(android.R.drawable.ic_dialog_alert);
                // Set the dialog title
                dialog2Builder.setMessage("Your progress will be saved");
                AlertDialog continueDialog  = dialog2Builder.create();
                // Requesting a window feature only works before the dialog's content is set, which
                // happens during show(), so this must stay above show().
                continueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Both buttons get the same listener class with the dialog and a code, 0 for "OK"
                // and 1 for "Continue playing"; what each code does is decided in that class.
                continueDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new EmojiLettersDialogListener(this, continueDialog,zeroValue));
                continueDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue playing", new EmojiLettersDialogListener(this, continueDialog,zeroValue+1));
                continueDialog.show();
                // Set after show() but still in force: back presses and taps outside no longer
                // dismiss the dialog, leaving its two buttons as the only way out.
                continueDialog.setCancelable(false);
                // android.R.id.message exists only once show() has built the dialog's views;
                // looked up earlier it would be null, and the null checks cover a dialog without
                // that view.
                final android.widget.TextView alertTitleDlg = (android.widget.TextView) continueDialog.findViewById(android.R.id.message);
                if (alertTitleDlg != null) {
                    ViewStyler.styleText(alertTitleDlg, Color.BLACK, Gravity.CENTER, 2131165271);
                }
                // Example: a normal screen at 480 dpi gives both buttons 25 sp and the message 28
                // sp; the -1 and -2 passed to ViewStyler equal DialogInterface.BUTTON_POSITIVE and
                // BUTTON_NEGATIVE.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 22, -2, 22);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(30);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 25, -2, 25);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(28);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 25, -2, 25);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(35);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 300 && densityDpi < 400) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 22, -2, 22);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(28);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 200 && densityDpi < 300) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 20, -2, 20);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(25);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 15, -2, 15);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(22);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 45, -2, 45);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(55);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 35, -2, 35);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(45);
                            alertTitleDlg.setPadding(20,10,20,20);
                        }
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    // Extra-large screens also get wider padding (40, 30, 40, 40 px) than the
                    // other size classes.
                    if (densityDpi >= 300 && densityDpi < 400) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 50, -2, 50);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(60);
                            alertTitleDlg.setPadding(40,30,40,40);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        ViewStyler.setButtonTextSizes(continueDialog, -1, 35, -2, 35);
                        if (alertTitleDlg != null) {
                            alertTitleDlg.setTextSize(45);
                            alertTitleDlg.setPadding(40,30,40,40);
                        }
                    }
                }
                // The buttons are fetched after show() for the same reason.
                Button buttonOk = continueDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // getButton returns null until the dialog has been shown, which is why all button
                // styling follows show().
                buttonOk.setGravity(Gravity.CENTER);
                buttonOk.setBackgroundResource(R.drawable.button_gradient);
                buttonOk.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                Button buttonContinue = continueDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonContinue.setBackgroundResource(R.drawable.button_gradient);
                buttonContinue.setGravity(Gravity.CENTER);
                buttonContinue.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // OK gets a LeaveDialogTouchListener with code 3 and Continue a
                // DialogButtonTouchListener2 with code 8, and both are given the dialog.
                buttonOk.setOnTouchListener(new LeaveDialogTouchListener(this,zeroValue+3, continueDialog));
                buttonContinue.setOnTouchListener(new DialogButtonTouchListener2(continueDialog, 8));

            } else {
                // On the start path the pool that scheduleStart filled is emptied before the
                // activity finishes.
                if (pictureOrder == 42) {
                    remainingIds.clear();
                }
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the ads SDK first, with an AdsInitListener given code 2.
        MobileAds.initialize(this, new AdsInitListener(2));
        soundPrefs = getSharedPreferences("sets_for_Sound_Music", Context.MODE_PRIVATE);
        gameStatsPrefs = getSharedPreferences("sets_for_Game_Stats_Emoji", Context.MODE_PRIVATE);
        completedPrefs = getSharedPreferences("sets_for_Compl_Numbers_Emoji_letters", Context.MODE_PRIVATE);
        scorePrefs = getSharedPreferences("sets_for_Score_emoji", Context.MODE_PRIVATE);
        progressPrefs = getSharedPreferences("Game_Stage_Progress_Emoji", Context.MODE_PRIVATE);
        spoilerPrefs = getSharedPreferences("sets_Spoilers", Context.MODE_PRIVATE);
        // Pixel size and densityDpi are read once here and used by every size table in this class.
        displayMetrics = getResources().getDisplayMetrics();
        screenHeightPx = displayMetrics.heightPixels;
        screenWidthPx = displayMetrics.widthPixels;
        // Masking keeps only the size bits, giving SCREENLAYOUT_SIZE_SMALL (1), NORMAL (2), LARGE
        // (3), XLARGE (4) or UNDEFINED (0); the tables test only NORMAL, LARGE and XLARGE.
        screenSizeClass = getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        setContentView(R.layout.emoji_puzzle_main_layout);
        android.widget.LinearLayout background = findViewById(R.id.puzzleLayout);
        background.setBackgroundResource(R.color.black_shade);
        buttonContainer = findViewById(R.id.buttonContainer);
        // One params object shared by every row built in setupRound: full width and content
        // height.
        rowParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        scaleMatrix = new Matrix();
        if (soundPrefs.contains("sounds")) {
            soundsEnabled = soundPrefs.getInt("sounds", zeroValue);
        }
        // bgMusicPlayer is null on a new activity, so this creates the player whenever
        // soundsEnabled is 0.
        if (soundsEnabled == zeroValue &&  bgMusicPlayer == null) {
            bgMusicPlayer = MediaPlayer.create(this, R.raw.menu_music_6);
        }
        pictureView = findViewById(R.id.picture);
        titleView = findViewById(R.id.levelNumber);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setBackgroundResource(R.drawable.level_text_background);
        headerLayout = findViewById(R.id.headerlayout);
        headerLayout.setBackgroundResource(R.color.black_shade);
        headerText = findViewById(R.id.headerText);
        headerText.setGravity(Gravity.CENTER);
        headerLayout.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.parseColor("#ffffff"));
        headerText.setShadowLayer(3, 1, 1, Color.parseColor("green"));
        headerText.setTypeface(null, Typeface.BOLD);
        headerText.setBackgroundResource(R.drawable.grey_background);
        hintText = new android.widget.TextView(this);
        // Example: a normal screen at 420 dpi with screenHeightDp below 2000 gives title and
        // header 30 sp and the hint 35 sp; the hint is always 5 sp larger than the other two.
        if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi <= 500) {
                if (densityDpi >= 450 && densityDpi < 500) {
                    titleView.setTextSize(25);
                    headerText.setTextSize(25);
                    hintText.setTextSize(30);
                } else if (densityDpi >= 400 && densityDpi < 450) {
                    if (screenHeightDp < 2000) {
                        titleView.setTextSize(30);
                        headerText.setTextSize(30);
                        hintText.setTextSize(35);
                    } else {
                        titleView.setTextSize(35);
                        headerText.setTextSize(35);
                        hintText.setTextSize(40);
                    }
                } else if (densityDpi >= 100 && densityDpi < 400) {
                    titleView.setTextSize(25);
                    headerText.setTextSize(25);
                    hintText.setTextSize(30);
                }
            } else  {
                titleView.setTextSize(30);
                headerText.setTextSize(30);
                hintText.setTextSize(35);
            }
        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi >= 200 && densityDpi < 400) {
                titleView.setTextSize(45);
                headerText.setTextSize(45);
                hintText.setTextSize(50);
            } else if (densityDpi >= 100 && densityDpi < 200) {
                titleView.setTextSize(40);
                headerText.setTextSize(40);
                hintText.setTextSize(45);
            }

        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi >= 300 && densityDpi < 400) {
                titleView.setTextSize(50);
                headerText.setTextSize(50);
                hintText.setTextSize(55);
            } else if (densityDpi >= 100 && densityDpi < 200) {
                titleView.setTextSize(50);
                headerText.setTextSize(50);
                hintText.setTextSize(55);
            }
        }
        // A missing key leaves warningShown at 0, which counts as not yet shown.
        if (spoilerPrefs.contains("Warning")) {
            warningShown = spoilerPrefs.getInt("Warning", zeroValue);
        }
        if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", zeroValue);
        }
        // On the start path the title, picture and grid stay hidden; if the warning has not been
        // shown, a yes/no dialog appears whose listeners get codes 0 and 1, otherwise
        // scheduleStart runs. Any other order builds the round at once.
        if (pictureOrder == 42) {
            inRound = zeroValue;
            titleView.setVisibility(View.INVISIBLE);
            pictureView.setVisibility(View.INVISIBLE);
            buttonContainer.setVisibility(View.INVISIBLE);
            if (warningShown == zeroValue) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 2131755172);
                android.widget.TextView reminder = new TextView(this);
                reminder.setText(R.string.warning);
                reminder.setGravity(View.TEXT_ALIGNMENT_CENTER);
                reminder.setGravity(Gravity.CENTER);
                reminder.setBackgroundResource(R.color.white_shade);
                reminder.setPadding(20, 5, 20, 5);
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi <= 500) {
                        if (densityDpi >= 450 && densityDpi < 500) {
                            reminder.setTextSize(40);
                        } else if (densityDpi >= 400 && densityDpi < 450 ) {
                            if (screenHeightDp < 2000) {
                                reminder.setTextSize(40);
                            } else {
                                reminder.setTextSize(45);
                            }
                        } else if (densityDpi > 300 && densityDpi < 400 ) {
                            reminder.setTextSize(35);
                        } else if (densityDpi > 200 && densityDpi < 300 ) {
                            reminder.setTextSize(30);
                        } else if (densityDpi > 100 && densityDpi < 200 ) {
                            reminder.setTextSize(25);
                        }
                    } else  {
                        reminder.setTextSize(35);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        reminder.setTextSize(60);
                    }
                    // The two checks use disjoint ranges, so at most one size applies: 60 sp for
                    // 200 to 399 dpi, 45 sp for 100 to 199.
                    densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 100 && densityDpi < 200) {
                        reminder.setTextSize(45);
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        reminder.setTextSize(60);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        reminder.setTextSize(45);
                    }

                }
                reminder.setTextColor(Color.BLACK);
                dialogBuilder.setCustomTitle(reminder);
                dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                dialogBuilder.setMessage(getString(R.string.spoilers));
                // Kept in a field, unlike the back-press dialog, so it can be reached through this
                // activity after onCreate returns.
                yesNoDialog = dialogBuilder.create();
                yesNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                yesNoDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new EmojiLettersDialogClickListener(this, zeroValue));
                yesNoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new EmojiLettersDialogClickListener(this, zeroValue+1));
                yesNoDialog.show();
                yesNoDialog.setCancelable(false);
                android.widget.Button buttonYes = yesNoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonYes.setGravity(Gravity.CENTER);
                buttonYes.setBackgroundResource(R.drawable.button_gradient);
                // Each dialog button also gets an EmojiLettersTouchListener, code 0 for Yes and 1
                // for No.
                buttonYes.setOnTouchListener(new EmojiLettersTouchListener(this, zeroValue));
                yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new EmojiLettersTouchListener(this, zeroValue+1));
                buttonYes.setGravity(View.TEXT_ALIGNMENT_CENTER);
                // setGravity replaces the earlier values, so buttonYes ends up with
                // CENTER_HORIZONTAL while buttonNo keeps Gravity.CENTER.
                buttonYes.setGravity(Gravity.CENTER_HORIZONTAL);
                Button buttonNo = yesNoDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonNo.setBackgroundResource(R.drawable.button_gradient);
                buttonNo.setGravity(Gravity.CENTER);
                buttonNo.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                final android.widget.TextView alertTitle = (android.widget.TextView) yesNoDialog.findViewById(android.R.id.message);
                if (alertTitle != null) {
                    ViewStyler.styleText(alertTitle, Color.BLACK, Gravity.CENTER, 2131165271);
                }
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        buttonYes.setTextSize(22);
                        buttonNo.setTextSize(22);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(30);
                            alertTitle.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        buttonYes.setTextSize(25);
                        buttonNo.setTextSize(25);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(28);
                            alertTitle.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        // Both heights give 25 sp buttons; only the message size differs, 35 sp
                        // below 2000 dp and 30 sp otherwise.
                        if (screenHeightDp < 2000) {
                            buttonYes.setTextSize(25);
                            buttonNo.setTextSize(25);
                            if (alertTitle != null) {
                                alertTitle.setTextSize(35);
                                alertTitle.setPadding(20, 10, 20, 20);
                            }
                        } else {
                            buttonYes.setTextSize(25);
                            buttonNo.setTextSize(25);
                            if (alertTitle != null) {
                                alertTitle.setTextSize(30);
                                alertTitle.setPadding(20, 10, 20, 20);
                            }
                        }
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        buttonYes.setTextSize(22);
                        buttonNo.setTextSize(22);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(28);
                            alertTitle.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        buttonYes.setTextSize(20);
                        buttonNo.setTextSize(20);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(25);
                            alertTitle.setPadding(20, 10, 20, 20);
                        }
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        buttonYes.setTextSize(15);
                        buttonNo.setTextSize(15);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(22);
                            alertTitle.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        buttonYes.setTextSize(45);
                        buttonNo.setTextSize(45);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(55);
                            alertTitle.setPadding(20,10,20,20);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        buttonYes.setTextSize(35);
                        buttonNo.setTextSize(35);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(45);
                            alertTitle.setPadding(20,10,20,20);
                        }
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        buttonYes.setTextSize(50);
                        buttonNo.setTextSize(50);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(60);
                            alertTitle.setPadding(40,30,40,40);
                        }
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        buttonYes.setTextSize(35);
                        buttonNo.setTextSize(35);
                        if (alertTitle != null) {
                            alertTitle.setTextSize(45);
                            alertTitle.setPadding(40,30,40,40);
                        }
                    }
                }
            } else {
                scheduleStart();
            }
        } else {
            setupRound();
        }
    }

    public final void setupRound() {
        // inRound is 0 during setup so onBackPressed responds, and becomes 1 at the end of either
        // branch below.
        inRound = zeroValue;
        titleView.setVisibility(View.INVISIBLE);
        pictureView.setVisibility(View.INVISIBLE);
        buttonContainer.setVisibility(View.INVISIBLE);
        // The saved picture is read only when an order is also saved. If onPause already saved in
        // this instance (savedFlag 1), that picture is dropped and -1 forces a fresh random pick,
        // and savedFlag goes back to 0.
        if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", zeroValue);
            if (gameStatsPrefs.contains("guessed_for_emoji")) {
                currentPicture = gameStatsPrefs.getInt("guessed_for_emoji", -1);
                if (savedFlag == 1) {
                    currentPicture = -1;
                    savedFlag = zeroValue;
                }
            }
        }
        if (progressPrefs.contains("progress_in_emoji")) {
            progressPrefs.getInt("progress_in_emoji", zeroValue);
        }
        if (scorePrefs.contains("scores_for_emoji")) {
            // Loaded here because the end-of-game branch adds roundScore to overallScore.
            roundScore = scorePrefs.getInt("scores_for_emoji", zeroValue);
        }
        if (scorePrefs.contains("overall_score_in_emoji")) {
            overallScore = scorePrefs.getInt("overall_score_in_emoji", zeroValue);
        }
        // Below 62 a round is built; 62 or more runs the end-of-game branch.
        if (pictureOrder < 62) {

            if (pictureOrder > 42) {
                // Unless scheduleStart already filled the pool in this instance, the JSON list
                // saved under "TAG" replaces remainingIds; IdListType supplies the generic list
                // type Gson needs to rebuild the Integer list.
                if (orderLoaded == zeroValue) {
                    String jsonCompleted = completedPrefs.getString("TAG", "");
                    Gson mapper = new Gson();
                    Type type1 = new IdListType().getType();
                    remainingIds = mapper.fromJson(jsonCompleted, type1);
                }
                orderLoaded = 1;
            }
            if (pictureOrder < 62) {
                // Random.nextInt(size) returns an index from 0 to size - 1, so with the full pool
                // of 20 any id can come up; an empty pool makes nextInt throw
                // IllegalArgumentException. The drawn id is not taken out of remainingIds here.
                if (currentPicture == -1) {
                    if (pictureOrder < 62) {
                        currentPicture = remainingIds.get(new Random().nextInt(remainingIds.size()));
                    }
                }
            }
            inRound = 1;
            // Three timers are started together with codes 6, 7 and 8, each given this activity.
            new EmojiLettersCountdownTimer(this, 6).start();
            new EmojiLettersCountdownTimer(this, 7).start();
            new EmojiLettersCountdownTimer(this, 8).start();
            // Ids 10 and above get the level_2 title, ids 0 to 9 the level title.
            if (currentPicture > zeroValue + 9) {
                titleView.setText(R.string.level_2);
            } else {
                titleView.setText(R.string.level);
            }
            String drawableName = "emoji_pic_hard_" + currentPicture;
            // The drawable is resolved by name at runtime, so id 7 looks up emoji_pic_hard_7 in
            // this package; getIdentifier returns 0 when no drawable has that name.
            int resourceId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
            Bitmap bits = BitmapFactory.decodeResource(getResources(), resourceId);

            // The last argument enables filtering, which only matters if scaleMatrix scales the
            // bitmap.
            Bitmap resizedBitmap = Bitmap.createBitmap(bits, 0, 0,
                    bits.getWidth(), bits.getHeight(), scaleMatrix, true);

            pictureView.setImageBitmap(resizedBitmap);
            android.view.ViewGroup.LayoutParams layoutViews = pictureView.getLayoutParams();
            // Integer division comes first: a 2400 px tall screen gives 2400 / 5 = 480, times 2 =
            // 960 px, two fifths of the height; the width follows the bitmap's own pixel width.
            layoutViews.height = screenHeightPx/5*2;
            layoutViews.width = resizedBitmap.getWidth();
            pictureView.setLayoutParams(layoutViews);
            hintText.setText(R.string.guess_from_emoji);
            // The RelativeLayout MATCH_PARENT and WRAP_CONTENT constants have the same values (-1
            // and -2) as the LinearLayout ones.
            android.view.ViewGroup.LayoutParams layoutHint = new android.widget.LinearLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Vertical margins in pixels: 5 on dense normal screens, 10 or 5 on large screens, 15
            // on extra-large screens at 300 to 399 dpi; any other case keeps no margin.
            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    ((android.widget.LinearLayout.LayoutParams) layoutHint).setMargins(0, 5, 0, 5);
                } else if (densityDpi >= 400 && densityDpi < 500) {
                    ((android.widget.LinearLayout.LayoutParams) layoutHint).setMargins(0, 5, 0, 5);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    ((android.widget.LinearLayout.LayoutParams) layoutHint).setMargins(0, 10, 0, 10);
                } else if (densityDpi >= 100 && densityDpi < 200) {
                    ((android.widget.LinearLayout.LayoutParams) layoutHint).setMargins(0, 5, 0, 5);
                }

            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    ((android.widget.LinearLayout.LayoutParams) layoutHint).setMargins(0, 15, 0, 15);
                }

            }
            hintText.setLayoutParams(layoutHint);
            hintText.setTextColor(Color.parseColor("#00cc00"));
            hintText.setShadowLayer(2, 1, 1, Color.parseColor("black"));
            hintText.setTypeface(null, Typeface.BOLD);
            hintText.setBackgroundResource(R.drawable.grey_background);
            hintText.setGravity(View.TEXT_ALIGNMENT_CENTER);
            hintText.setGravity(Gravity.CENTER);

            android.widget.LinearLayout buttonRow = new android.widget.LinearLayout(this);
            buttonRow.setLayoutParams(rowParams);
            buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
            DisplayMetrics metrics2 = getResources().getDisplayMetrics();
            float density = metrics2.density;
            // Example: 2400 px at density 3.0 gives 800 dp; this is the value the size tables
            // compare with 2000.
            screenHeightDp = (int) (displayMetrics.heightPixels / density);
            // newlineIds is not cleared here because removeMatchedButtons empties it after every
            // build.
            answerButtons.clear();
            letterButtons.clear();
            pendingIndices.clear();
            bufferList.clear();
            emptySlotCount = zeroValue;
            // Both strings come from MainMenu lists indexed by the picture id; the answer length
            // sets the number of cells and the alphabet length the number of tiles.
            int answerLength = MainMenu.picsEmojiLettersAnswers.get(currentPicture).length();
            int alphabetLength = MainMenu.picsEmojiLettersAlphabet.get(currentPicture).length();
            int rowCount = zeroValue;
            // Each answer character gets a square button with view id equal to its index and side
            // screenWidthPx / 10, so a 1080 px wide screen gives 108 px cells.
            for (int counter = zeroValue; counter < answerLength; counter++) {
                rowCount += 1;
                Button button = new Button(this);
                button.setId(counter);
                button.setShadowLayer(1, 3, 3, Color.parseColor("#000000"));
                button.setTypeface(null, Typeface.BOLD);
                button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else if (densityDpi >= 300 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    } else if (densityDpi >= 200 && densityDpi < 300) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    }

                }
                char symbol = MainMenu.picsEmojiLettersAnswers.get(currentPicture).charAt(counter);

                // Every button is added to the row and to answerButtons before the newline check,
                // so inside this loop the list index equals counter, which
                // answerButtons.get(counter) relies on.
                buttonRow.addView(button);
                answerButtons.add(button);
                // Answers of 10 or more characters wrap: a newline closes the current row and
                // starts a new one, and a row reaching 9 cells is closed too. Shorter answers stay
                // on one row, and newline cells are only dropped from it.
                if (answerLength > 9) {
                    if (symbol == '\n') {
                        buttonRow.removeView(button);
                        // The newline cell is taken out of the row but stays in answerButtons
                        // until removeMatchedButtons uses its recorded id to remove it.
                        newlineIds.add(answerButtons.get(counter).getId());
                        emptySlotCount += 1;
                        buttonContainer.addView(buttonRow);
                        buttonRow = new android.widget.LinearLayout(this);
                        buttonRow.setLayoutParams(rowParams);
                        buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
                        // The reset lets the next character start the new row at 1; the newline
                        // itself was counted before the reset.
                        rowCount = zeroValue;
                    }
                    // Example "AB\nCDEFGHIJKLM" (14 chars): after the newline, C to K fill 9 cells
                    // at counter 11; with exactly one newline seen and more characters left, a
                    // blank cell is appended, giving rows [A B], [C to K plus blank], [L M].
                    // emptySlotCount then becomes 2, so this happens at most once per round.
                    if (rowCount == 9) {
                        if (emptySlotCount == 1 && counter != answerLength - 1) {
                            Button empty = new Button(this);
                            empty.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                            empty.setBackgroundResource(R.drawable.answer_button);
                            buttonRow.addView(empty);
                            emptySlotCount += 1;
                        }
                        buttonContainer.addView(buttonRow);
                        buttonRow = new android.widget.LinearLayout(this);
                        buttonRow.setLayoutParams(rowParams);
                        buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
                        rowCount = zeroValue;
                    }
                } else {
                    if (symbol == '\n') {
                        buttonRow.removeView(button);
                        newlineIds.add(answerButtons.get(counter).getId());
                        emptySlotCount += 1;
                    }
                }
            }
            // Attaches the last row, which may be partly filled or empty.
            buttonContainer.addView(buttonRow);
            removeMatchedButtons(answerLength);
            // Spacers: with no newline, two invisible cell-sized buttons go straight into
            // buttonContainer; with one, one spacer plus a second for answers under 10 chars; with
            // two or more, none.
            if (emptySlotCount == zeroValue) {
                Button dummyAnswer = new Button(this);
                dummyAnswer.setVisibility(View.INVISIBLE);
                Button otherDummy = new Button(this);
                otherDummy.setVisibility(View.INVISIBLE);
                dummyAnswer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                otherDummy.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                buttonContainer.addView(dummyAnswer);
                buttonContainer.addView(otherDummy);
            } else if (emptySlotCount == 1) {
                Button dummyAnswer = new Button(this);
                dummyAnswer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                dummyAnswer.setVisibility(View.INVISIBLE);
                buttonContainer.addView(dummyAnswer);
                if (answerLength < 10) {
                    Button anotherDummy = new Button(this);
                    anotherDummy.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                    anotherDummy.setVisibility(View.INVISIBLE);
                    buttonContainer.addView(anotherDummy);
                }
            }
            if (answerLength < 10) {
                // A single params object shared by every indented cell: cell size plus a 50 px
                // left margin.
                indentParams =
                        new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10);
                indentParams.setMargins(50, 0, 0, 0);
                // Runs after the newline cells are removed, so list indices are shifted. Example
                // "AB\nCD": answerButtons holds ids 0, 1, 3, 4; counter 2 reads the newline from
                // the answer, so answerButtons.get(2), the C cell with id 3, gets the margin and
                // the two words are set apart on the single row.
                for (int counter = zeroValue; counter < answerButtons.size(); counter++) {
                    char symbol =
                            MainMenu.picsEmojiLettersAnswers.get(currentPicture).charAt(counter);
                    if (symbol == '\n') {
                        (answerButtons.get(counter)).setLayoutParams(indentParams);
                    }
                }
            }
            buttonRow = new LinearLayout(this);
            buttonRow.setLayoutParams(rowParams);
            buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
            rowCount = zeroValue;
            lowerRowCounter = zeroValue;
            for (int counter = zeroValue; counter < alphabetLength; counter++) {
                rowCount += 1;
                Button button = new Button(this);
                // Tile ids start at 100, so they stay distinct from the answer-cell ids 0 to
                // answerLength - 1 as long as an answer is under 100 characters.
                button.setId(counter + 100);
                button.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                button.setTypeface(null, Typeface.BOLD);
                button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidthPx / 10, screenWidthPx / 10));
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    } else if (densityDpi >= 300 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else if (densityDpi >= 200 && densityDpi < 300) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                    }

                }
                button.setBackgroundResource(R.drawable.red_button);
                buttonRow.addView(button);
                letterButtons.add(button);
                // Rows hold 10 tiles, the full screen width; a row is attached once its tenth tile
                // is added, and the text set below still shows because the same button object is
                // styled afterwards.
                if (rowCount == 10) {
                    buttonContainer.addView(buttonRow);
                    buttonRow = new LinearLayout(this);
                    buttonRow.setLayoutParams(rowParams);
                    buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
                    rowCount = zeroValue;
                }
                button.setText(MainMenu.picsEmojiLettersAlphabet.get(currentPicture).charAt(counter) + "");
                button.setTextColor(Color.parseColor("#ffffff"));
                button.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                button.setTypeface(null, Typeface.BOLD);
            }
            // Attaches the last row; when alphabetLength is a multiple of 10 this row is empty.
            buttonContainer.addView(buttonRow);
            for (int counter = zeroValue; counter < answerButtons.size(); counter++) {
                Button answerClick = answerButtons.get(counter);
                // Each remaining answer cell gets an AnswerClickListener with this activity, the
                // cell itself and code 2.
                answerClick.setOnClickListener(new AnswerClickListener(this, answerClick, 2));
            }
            for (int counter = zeroValue; counter < letterButtons.size(); counter++) {
                final int myCounter = counter;
                Button letterButton = (Button) letterButtons.get(counter);
                // Each tile listener is given the tile's index in letterButtons, not its view id,
                // which is that index plus 100.
                letterButton.setOnClickListener(new LetterTileClickListener(this,
                        myCounter, zeroValue));
            }
        } else {
            // End of game: the puzzle layout is hidden, scoreLinearLayout is shown, and a message
            // built from roundScore and overallScore is added to it.
            inRound = 1;
            buttonContainer.removeAllViews();
            android.widget.LinearLayout background2 = findViewById(R.id.scoreLinearLayout);
            android.widget.LinearLayout background3 = findViewById(R.id.puzzleLayout);
            background2.setBackgroundResource(R.color.black_shade);
            background2.setVisibility(View.VISIBLE);
            background3.setVisibility(View.INVISIBLE);
            // The round score is added to the total and written back, e.g. total 120 plus round 30
            // stores 150; apply() updates the in-memory preferences at once, so the getInt right
            // after reads 150.
            overallScore += roundScore;
            prefsEditor = scorePrefs.edit();
            prefsEditor.putInt("overall_score_in_emoji", overallScore);
            prefsEditor.apply();
            overallScore = scorePrefs.getInt("overall_score_in_emoji", zeroValue);
            String message = getString(R.string.end_game_message_score_emoji,roundScore, overallScore);
            android.widget.TextView reminder = new TextView(this);
            reminder.setText(message);
            // Normal screens use 35 to 45 sp by density band; below 200 dpi no normal-screen
            // branch matches and the default size stays.
            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    reminder.setTextSize(35);
                } else if (densityDpi >= 450 && densityDpi < 500) {
                    reminder.setTextSize(40);
                } else if (densityDpi >= 400 && densityDpi < 450) {
                    if (screenHeightDp < 2000) {
                        reminder.setTextSize(40);
                    } else {
                        reminder.setTextSize(45);

                    }
                } else if (densityDpi >= 300 && densityDpi < 400) {
                    reminder.setTextSize(35);
                } else if (densityDpi >= 200 && densityDpi < 300) {
                    reminder.setTextSize(30);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    reminder.setTextSize(60);
                } else if (densityDpi >= 100 && densityDpi < 200) {
                    reminder.setTextSize(45);
                }

            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    reminder.setTextSize(60);
                } else if (densityDpi >= 100 && densityDpi < 200) {
                    reminder.setTextSize(45);
                }

            }

            reminder.setGravity(Gravity.CENTER);
            reminder.setTextColor(Color.parseColor("#ffffff"));
            reminder.setShadowLayer(3, 1, 1, Color.parseColor("green"));
            reminder.setTypeface(null, Typeface.BOLD);
            reminder.setBackgroundResource(R.drawable.grey_background);
            background2.addView(reminder);
            background2.setGravity(Gravity.CENTER);
            // The pool is emptied before StageResetTimer2 starts; the timer receives this
            // activity, the score layout, the message view and the puzzle layout.
            remainingIds.clear();
            new StageResetTimer2(this, background2, reminder,background3).start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves once per savedFlag cycle: the pool as JSON under "TAG" (skipped once the order
        // reaches 62), then currentPicture and pictureOrder, so setupRound or a new instance can
        // resume.
        if (savedFlag == zeroValue) {
            prefsEditor = completedPrefs.edit();
            Gson mapper2 = new Gson();
            if (pictureOrder < 62) {
                String pictureJson = mapper2.toJson(remainingIds);
                prefsEditor.putString("TAG", pictureJson);
                prefsEditor.apply();
            }
            prefsEditor = gameStatsPrefs.edit();
            // Both values go out in one apply(), so they are written together.
            prefsEditor.putInt("guessed_for_emoji", currentPicture);
            prefsEditor.putInt("pictures_order_for_emoji", pictureOrder);
            prefsEditor.apply();

            savedFlag = 1;
        }
        // With skipResume at 0 the shared menu music is muted while this screen is paused; a
        // nonzero value skips the mute for this one pause and is reset.
        if (skipResume == zeroValue) {
            if (MainMenu.music!= null && MainMenu.music.isPlaying()) {
                MainMenu.music.setVolume(0,0);
            }
        } else {
            skipResume = zeroValue;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores full volume on every resume while the menu music plays, whether or not the last
        // pause muted it.
        if (MainMenu.music!= null && MainMenu.music.isPlaying()) {
            MainMenu.music.setVolume(1,1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        bgMusicPlayer = MainMenu.releasePlayer(bgMusicPlayer);
        soundPlayer = MainMenu.releasePlayer(soundPlayer);
    }
}
