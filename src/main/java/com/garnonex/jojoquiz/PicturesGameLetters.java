/*
 * Runs a picture quiz screen in which the player builds the answer for a shown picture from a row
 * of letter tiles and a set of answer slots. There are three picture stages, and the saved counter
 * pictureOrder selects between them; loadPictureOrder fills a stage's id queue when the order is
 * 0, 26 or 52. onCreate reads the stored settings and counters and sizes text by screen size class
 * and density. It then either fills the current stage's id queue through loadPictureOrder or goes
 * straight to setupGame. setupGame restores saved progress, then shows a lock dialog, a stage or
 * game summary, or builds the picture, answer slots and letter tiles, handing them to listener
 * classes that receive this activity and read its public fields. onPause stores the queue as JSON
 * together with the picture and order, and setupGame reads them back on a later start.
 */
package com.garnonex.jojoquiz;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import tasks.DelayedTask;

import com.google.gson.Gson;

import touch.LeaveDialogTouchListener;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ActionClickListener;
import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.LetterCountdownTimer;
import app.quiz.listeners.LetterTileClickListener;
import app.quiz.listeners.LettersDialogClickListener;
import app.quiz.listeners.IdListType;
import app.quiz.listeners.PlayAgainTimer;

import com.yandex.mobile.ads.common.MobileAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import ui.ViewStyler;

public class PicturesGameLetters extends AppCompatActivity {
    /**
     * Six separate preference files, opened in onCreate; the same prefsEditor field is reused in
     * onPause for writes to two of them in turn.
     */
    public SharedPreferences scorePrefs, gameStatsPrefs, soundPrefs, completionPrefs, stageProgressPrefs, unlockPrefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * soundsEnabled uses 0 as the value under which onCreate creates soundPlayer and onBackPressed
     * plays it. skipResumeSound is a one-shot flag that onPause consumes and resets.
     */
    public int unlockProgress, screenHeight = 0, screenHeightDp, screenWidth = 0, score, gameStage, skipResumeSound = 0, pictureOrder, currentPicture, soundsEnabled = 0;
    public Matrix imageMatrix;

    /**
     * Stage one holds the 35 picture ids 0 to 34, stage two the 35 ids 35 to 69, and stage three
     * the 30 ids 70 to 99.
     */
    public final int[] stageOneIds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34};
    /**
     * Each stage queue is filled either from its id array by loadPictureOrder or from saved JSON
     * in setupGame, and onPause serializes it; pickRandomItem draws currentPicture from it.
     */
    public ArrayList<Integer> stageOneQueue = new ArrayList<>();
    public final int[] stageTwoIds = {35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53,
            54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69};
    public ArrayList<Integer> stageTwoQueue = new ArrayList<>();
    public final int[] stageThreeIds = {70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
            87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99};
    public ArrayList<Integer> stageThreeQueue = new ArrayList<>();
    /**
     * Emptied at each board build in setupGame.
     */
    public final ArrayList<Integer> selectedLetters = new ArrayList<Integer>();
    /**
     * Ids of answer slots whose answer character is a newline; removeMatchedButtons drains it
     * completely while dropping those slots from topButtons.
     */
    public final ArrayList<Integer> breakIds = new ArrayList<Integer>();
    /**
     * Answer slots in answer order, with ids 0 to textLength-1 at creation. After
     * removeMatchedButtons only the non-newline slots remain, and each of them gets an
     * AnswerClickListener.
     */
    public final ArrayList<Button> topButtons = new ArrayList<Button>();
    public final ArrayList<Button> usedLetters = new ArrayList<Button>();
    /**
     * Letter tiles in alphabet order; a tile's index here equals its id minus 100 and is the index
     * passed to LetterTileClickListener.
     */
    public final ArrayList<Button> bottomButtons = new ArrayList<Button>();
    /**
     * isLoaded becomes 1 once the current stage queue has been filled or restored, which stops
     * setupGame from overwriting it with saved JSON. progressSaved becomes 1 after onPause has
     * written progress. gameState is 0 until setupGame shows a board or a summary.
     */
    public int emptySlotIndex = 0, lineBreakCount = 0, lastIndex, isLoaded = 0, progressSaved = 0, gameState, screenSizeClass, unusedFlag = 0;
    public LinearLayout rowContainer, headerLayout;
    public LinearLayout.LayoutParams rowParams, indentedButtonParams;
    public int letterRowIndex;
    public MediaPlayer soundPlayer, musicPlayer;
    public TextView scoreView, titleView, messageView;
    public ImageView pictureView;
    public AlertDialog dialog;
    public DisplayMetrics displayMetrics;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Seeds the queue of the stage whose first order matches pictureOrder (0, 26 or 52) with every
     * id of that stage. The ids are appended without clearing, so the queue must start empty or
     * ids repeat. For any other order no queue is filled, but isLoaded is still set.
     */
    public final void loadPictureOrder() {

            // When the key is absent, pictureOrder keeps its current value; the field starts at 0,
            // which selects stage one.
            if (gameStatsPrefs.contains("pictures_order_for_letters")) {

                pictureOrder = gameStatsPrefs.getInt("pictures_order_for_letters", DEFAULT_INDEX);

            }if (pictureOrder == 0) {

               // Queues all 35 stage-one ids; a picture is later drawn from this list by index.
               for (int id : stageOneIds) {

                   stageOneQueue.add(id);

               }





            }else  if (pictureOrder==26){

                for (int id : stageTwoIds) {

                    stageTwoQueue.add(id);

                }




            }else if (pictureOrder==52){

                for (int id : stageThreeIds) {

                    stageThreeQueue.add(id);

                }




            }

        // Marks the queue as fresh so that the restore step in setupGame does not replace it with
        // older saved JSON.
        isLoaded=1;

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs DelayedTask with argument 15 on the main thread one second (1000 ms) later, with
        // this activity passed in.
        handler.postDelayed(new DelayedTask(15, this), 1000);


    }


    // Picks a random picture from the queue of the current stage
    public final void pickNextPicture() {

        // Chooses the queue by order range: 0 to 24 gives stage one, 26 to 50 stage two, and 52 to
        // 76 stage three. Orders 25, 51 and 77 or above pick nothing, so currentPicture keeps its
        // previous value. The chosen id is only read, and the queue is left unchanged.
        if (pictureOrder < 25) {
            pickRandomItem(stageOneQueue);

        } else if (pictureOrder < 51 && pictureOrder > 25) {
            pickRandomItem(stageTwoQueue);

        } else if (pictureOrder < 77 && pictureOrder > 51)
            pickRandomItem(stageThreeQueue);
    }

    /**
     * Acts only while gameState is 0; once setupGame has set it to 1 the back key does nothing on
     * this screen.
     */
    @Override
    public final void onBackPressed(){

        if (gameState==0) {

            // Plays soundPlayer from the start; restartSound tolerates the null player left when
            // sounds were off in onCreate.
            if (soundsEnabled == 0) {


                restartSound(soundPlayer);

            }

            // The dialog is shown for orders strictly inside a stage (1 to 25, 27 to 51, 53 to
            // 77). At the stage starts 0, 26 and 52, and from 78 upward, the else branch leaves at
            // once instead.
            if (pictureOrder>0 && pictureOrder<26  || pictureOrder>26 && pictureOrder<52 || pictureOrder>52 && pictureOrder<78){

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            TextView tv = new TextView(this);
            tv.setText(R.string.backpressed_alert_message);
            tv.setGravity(View.TEXT_ALIGNMENT_CENTER);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.my_border4);
            tv.setPadding(20, 5, 20, 5);
            // Title size ladder for a normal-size screen. For example, 420 dpi with a height of
            // 2340 px gives 45sp, and 420 dpi with a height of 1920 px gives 40sp. A density of
            // exactly 500 passes the outer test but matches no range, so it keeps the default
            // size, while above 500 it gets 35sp.
            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                if (displayMetrics.densityDpi <= 500) {
                    if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000) {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                        } else {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        }
                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                    } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    }
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {

                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70f);
                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55f);
                }
            }

            tv.setTextColor(Color.BLACK);
            builder.setCustomTitle(tv);


            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage("Your progress will be saved");


            AlertDialog dialog = builder.create();
            // Requested before show() because window features can only be requested before the
            // dialog's content is installed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Both buttons use LettersDialogClickListener with the same dialog, told apart only by
            // the last argument, 0 for OK and 1 for Continue playing.
            dialog.setButton(BUTTON_POSITIVE, "OK", new LettersDialogClickListener(this, dialog, 0));

            dialog.setButton(BUTTON_NEGATIVE, "Continue playing", new LettersDialogClickListener(this,dialog,1));
            // getButton and findViewById on the dialog return its views only after show(), so all
            // styling and size changes below must follow this call. setCancelable(false) keeps the
            // dialog open on the back key and on outside touches until a button is pressed.
            dialog.show();
            dialog.setCancelable(false);
            // настройка текста
            TextView messageText = dialog.findViewById(android.R.id.message);
            if (messageText != null) {
                ViewStyler.styleText(messageText, Color.BLACK, Gravity.CENTER, R.drawable.buttonborder);
            }
            // Message and button sizes follow the same screen class and density ladder as the
            // title; for example, normal size at 350 dpi gives 22sp buttons and a 28sp message,
            // and densities outside every range keep the theme's sizes.
            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                if (displayMetrics.densityDpi <= 500) {
                    if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25f, BUTTON_NEGATIVE, 25f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                            messageText.setTextColor(Color.BLACK);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                        if (screenHeight < 2000) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25f, BUTTON_NEGATIVE, 25f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        } else {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25f, BUTTON_NEGATIVE, 25f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        }


                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22f, BUTTON_NEGATIVE, 22f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                        ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 20f, BUTTON_NEGATIVE, 20f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 15f, BUTTON_NEGATIVE, 15f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    }
                } else {
                    ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22f, BUTTON_NEGATIVE, 22f);
                    if (messageText != null) {
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                        messageText.setPadding(20, 10, 20, 20);

                    }

                }

            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                    ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 45f, BUTTON_NEGATIVE, 45f);
                    if (messageText != null) {
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55f);
                        messageText.setPadding(20, 10, 20, 20);

                    }

                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35f, BUTTON_NEGATIVE, 35f);
                    if (messageText != null) {
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        messageText.setPadding(20, 10, 20, 20);

                    }
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {

                    ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 50f, BUTTON_NEGATIVE, 50f);
                    if (messageText != null) {
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                        messageText.setPadding(20, 10, 20, 20);

                    }

                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35f, BUTTON_NEGATIVE, 35f);
                    if (messageText != null) {
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        messageText.setPadding(20, 10, 20, 20);

                    }

                }
            }
            dialog.getButton(BUTTON_POSITIVE).setGravity(Gravity.CENTER);
            dialog.getButton(BUTTON_POSITIVE).setBackgroundResource(R.drawable.my_border2);
            dialog.getButton(BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            dialog.getButton(BUTTON_NEGATIVE).setBackgroundResource(R.drawable.my_border2);

            dialog.getButton(BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
            dialog.getButton(BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // The touch listeners are attached in addition to the click listeners set above; the
            // OK button gets LeaveDialogTouchListener with argument 4, and the other button gets
            // DialogButtonTouchListener2 with argument 9.
            dialog.getButton(BUTTON_POSITIVE).setOnTouchListener(new LeaveDialogTouchListener(this, 4, dialog));
            dialog.getButton(BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(dialog,9));


        }else {
            // At the stage starts the queue is cleared before finishing: 0 clears stage one, 26
            // clears stage two, and any other order clears stage three.
            switch (pictureOrder) {
                case 0:
                    stageOneQueue.clear();
                    break;
                case 26:
                    stageTwoQueue.clear();
                    break;
                default:
                    stageThreeQueue.clear();
                    break;
            }
                finish();
            }

        }


    }


    /**
     * Draws a random index in 0 to size-1 and stores the element at that index in currentPicture
     * without removing it. The list must be non-empty, since Random.nextInt(0) throws
     * IllegalArgumentException. The cast unboxes the Integer taken from the raw list.
     */
    public final void pickRandomItem(ArrayList list) {
        Random R = new Random();
        int index = R.nextInt(list.size());
        currentPicture = (int) list.get(index);



    }

    /**
     * Rewinds a playing sound before starting it again, so a repeat trigger replays the sound from
     * the beginning instead of doing nothing; a player that is not playing is just started.
     */
    public static void restartSound(MediaPlayer mediaPlayer) {

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);}
            mediaPlayer.start();

        }

    }

    // Removes the line-break placeholders from the answer buttons
    public final void removeMatchedButtons(int val) {

        // Each call removes one entry from breakIds and one slot from topButtons, then recurses
        // with val reduced by one to match the shorter list, so i stays within bounds and the
        // recursion ends with breakIds empty.
        if (!breakIds.isEmpty()) {
            int mark = 0;
            int mark2 = 0;

            // The inner loop stops at the first id match, but the outer loop keeps scanning, so
            // mark ends at the last matching position. For example, with newline slots at ids 3
            // and 7, index 7 goes first and then index 3, so earlier indices never shift before
            // they are removed.
            for (int i = 0; i < val; i++) {


                Button button = (Button) topButtons.get(i);

                for (int k = 0; k < breakIds.size(); k++) {

                    if ((int) breakIds.get(k) == button.getId()) {
                        mark = i;
                        mark2 = k;
                        break;

                    }


                }

            }
            // Both removals are by int index, not by value: mark is a position in topButtons and
            // mark2 is a position in breakIds. With answer "AB\nCD" (length 5) and breakIds [2],
            // the first call removes slot 2, leaving 4 slots and an empty breakIds, and the call
            // with 4 returns at once.
            topButtons.remove(mark);

            breakIds.remove(mark2);


            removeMatchedButtons(val - 1);

        }

    }

    /**
     * Decides what this screen shows for the stored pictureOrder. It shows a lock dialog when the
     * stage is not yet unlocked, a summary at orders 25 and 51, a final summary from 77 upward,
     * and otherwise a new board. The main views start hidden and gameState starts at 0, so the
     * back key stays active until one of these paths sets gameState to 1.
     */
    public final void setupGame(){

        gameState = 0;
        scoreView.setVisibility(View.INVISIBLE);
        pictureView.setVisibility(View.INVISIBLE);
        rowContainer.setVisibility(View.INVISIBLE);

        if (gameStatsPrefs.contains("pictures_order_for_letters")) {

            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_letters", DEFAULT_INDEX);

            if (gameStatsPrefs.contains("guessed_for_letters")) {
                // -1 means no picture is in progress and a new one must be drawn later in this
                // method.
                currentPicture = gameStatsPrefs.getInt("guessed_for_letters", -1);

                // When onPause has already run in this activity instance, the stored picture is
                // dropped so that a new one is drawn. The flag is cleared so that the next onPause
                // saves again.
                if (progressSaved==1){

                    currentPicture=-1;
                    progressSaved=0;
                }


            }

        }if (stageProgressPrefs.contains("progress_in_picture_game_letters")){

            gameStage = stageProgressPrefs.getInt("progress_in_picture_game_letters", 0);

        }if (unlockPrefs.contains("pics_unlock_progress")){

            unlockProgress = unlockPrefs.getInt("pics_unlock_progress", 0);

        }if (scorePrefs.contains("scores_for_let")){

            score = scorePrefs.getInt("scores_for_let", 0);

        }

        // && binds tighter than ||, so stage 1 needs unlockProgress of at least 2 and stage 2
        // needs at least 3. For example, stage 2 with progress 2 is locked and with progress 3 is
        // open. Stage 0 is never locked here.
        if (gameStage==1 && unlockProgress<2 || gameStage==2 && unlockProgress <3) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            TextView tv = new TextView(this);
            tv.setText(R.string.pics_not_unlocked);
            tv.setGravity(View.TEXT_ALIGNMENT_CENTER);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.my_border4);
            tv.setPadding(20, 5, 20, 5);
            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                if (displayMetrics.densityDpi <= 500) {
                    if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);

                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                    } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    }
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {

                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                }
                if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                }
            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                }
            }

            tv.setTextColor(Color.BLACK);
            builder.setCustomTitle(tv);


            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // A dialog is only created and shown at the stage starts 26 and 52, with "second" or
            // "third" put in front of the message.
            if (pictureOrder == 26 || pictureOrder == 52) {

                String addonString;
                if (pictureOrder == 26) {
                    addonString = "second";


                } else {
                    addonString = "third";

                }
                builder.setMessage(addonString + " stage unavailable, until you complete the same stage in the \n'With answer options' mode");


                AlertDialog dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // ActionClickListener receives 4 and this activity. As in onBackPressed, the
                // button styling must come after show(), because getButton returns the button only
                // once the dialog is shown.
                dialog.setButton(BUTTON_POSITIVE, "Got it", new ActionClickListener(4, this));
                dialog.show();
                dialog.setCancelable(false);

                dialog.getButton(BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                dialog.getButton(BUTTON_POSITIVE).setBackgroundResource(R.drawable.my_border2);
                dialog.getButton(BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                dialog.getButton(BUTTON_POSITIVE).setOnTouchListener(new DialogButtonTouchListener2(dialog,10));
                TextView messageText = dialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    ViewStyler.styleText(messageText, Color.BLACK, Gravity.CENTER, R.drawable.buttonborder);
                }
                // Same screen class and density ladder as in onBackPressed, applied to the single
                // button and the message.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi <= 500) {
                        if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                            dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                            if (screenHeight < 2000) {
                                dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                                if (messageText != null) {
                                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                                    messageText.setPadding(20, 10, 20, 20);

                                }

                            } else {
                                dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                                if (messageText != null) {
                                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                                    messageText.setPadding(20, 10, 20, 20);

                                }

                            }


                        } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                            dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                            dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                            dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                            if (messageText != null) {
                                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                                messageText.setPadding(20, 10, 20, 20);

                            }

                        }
                    } else {
                        dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    }

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                            messageText.setPadding(20, 10, 20, 20);

                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {

                        dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        dialog.getButton(BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                        if (messageText != null) {
                            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                            messageText.setPadding(20, 10, 20, 20);

                        }

                    }
                }

            }


        }else {


            // Orders below 77 either end a stage (25 or 51) or build a board; 77 and above go to
            // the final summary in the last branch.
            if (pictureOrder < 77) {

                if (pictureOrder == 25 || pictureOrder == 51) {

                    gameState = 1;
                    // Shows the summary container and hides the letter board column, whose id is
                    // the same as the layout styled in onCreate.
                    LinearLayout exLayout = findViewById(R.id.reference_on_list3);
                    LinearLayout column=findViewById(R.id.reference_on_list2_let);
                    exLayout.setBackgroundResource(R.drawable.layout_bgr);
                    exLayout.setVisibility(View.VISIBLE);
                    column.setVisibility(View.INVISIBLE);
                    TextView playAgain = new TextView(this);

                    // Chooses the summary text by score band: 25, 18 to 24, 11 to 17, and below
                    // 11. For example, a score of 20 formats R.string.congrats_less4 with 20. For
                    // a score of 25 the message depends on the stage: orders below 26 use
                    // congrats_m and orders from 26 to 51 use congrats_q.
                    if (score == 25) {

                        if (pictureOrder < 26) {

                            playAgain.setText(R.string.congrats_m);

                        } else if (pictureOrder < 52) {

                            playAgain.setText(R.string.congrats_q);

                        }


                    } else if (score >= 18 && score < 25) {
                        String congratulations = getString(R.string.congrats_less4, score);

                        playAgain.setText(congratulations);

                    } else if (score >= 11 && score < 18) {
                        String tryAgain = getString(R.string.trying, score);

                        playAgain.setText(tryAgain);

                    } else {
                        if (score < 11) {
                            String losing = getString(R.string.losing, score);
                            playAgain.setText(losing);

                        }

                    }


                    // Summary text size follows the same screen and density ladder as the dialogs.
                    // On a normal screen, densities from 100 to 199 have no entry here and keep
                    // the default size.
                    if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        if (displayMetrics.densityDpi <= 500) {
                            if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                                playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                            } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                                if (screenHeight < 2000) {
                                    playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                                } else {

                                    playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                                }


                            } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                                playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                            } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                                playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                            }
                        } else {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                        }
                    } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {

                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                        }
                        if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        }
                    } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                        } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                        }
                    }

                    playAgain.setGravity(Gravity.CENTER);
                    playAgain.setTextColor(Color.parseColor("#ffffff"));
                    playAgain.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                    playAgain.setTypeface(null, Typeface.BOLD);
                    playAgain.setBackgroundResource(R.drawable.my_border);
                    exLayout.addView(playAgain);
                    exLayout.setGravity(Gravity.CENTER);
                    // PlayAgainTimer receives the summary views and the board column, with 0 as
                    // its last argument for a stage end; the final summary passes 1.
                    CountDownTimer timer = new PlayAgainTimer(this, exLayout, playAgain, column,0);
                    timer.start();
                } else {

                    // Restores the saved queue only when the order is inside a stage and nothing
                    // has filled the queue in this instance yet; the ranges match those used by
                    // onPause when it writes the JSON.
                    if (pictureOrder > 0 && pictureOrder < 26 || pictureOrder > 26 && pictureOrder < 52 || pictureOrder > 52) {

                        // On the first setupGame of an activity created mid-stage, isLoaded is
                        // still 0, because onCreate calls loadPictureOrder only at the stage
                        // starts.
                        if (isLoaded == 0) {


                            Gson transformer = new Gson();
                            // Uses the same key as onPause, so the writer and the reader must
                            // change together.
                            String getBlankTag = completionPrefs.getString("TAG", "");

                            // The Type token carries the full generic type so that Gson can
                            // rebuild the list's element type; a plain Class argument would lose
                            // it.
                            Type typeGet = new IdListType().getType();
                            if (pictureOrder < 26) {

                                stageOneQueue = transformer.fromJson(getBlankTag, typeGet);


                            } else if (pictureOrder > 26 && pictureOrder < 52) {

                                stageTwoQueue = transformer.fromJson(getBlankTag, typeGet);

                            } else {

                                stageThreeQueue = transformer.fromJson(getBlankTag, typeGet);
                            }

                        }

                        // Set even when nothing was read, so later calls in this instance do not
                        // read the saved JSON again.
                        isLoaded=1;
                    }

                    // A saved picture is kept; only -1 triggers a new random pick, using the same
                    // order ranges as pickNextPicture.
                    if (pictureOrder < 25) {

                        if (currentPicture == -1) {

                            pickNextPicture();

                        }

                    } else if (pictureOrder < 51 && pictureOrder > 25) {

                        if (currentPicture == -1) {

                            pickNextPicture();

                        }


                    } else if (pictureOrder < 77 && pictureOrder > 51) {

                        if (currentPicture == -1) {

                            pickNextPicture();

                        }

                    }

                    // Setting gameState to 1 turns off onBackPressed for the rest of this board.
                    // The three LetterCountdownTimers differ only in their mode argument (1, 2 and
                    // 3), and each receives this activity.
                    gameState = 1;
                    CountDownTimer timer = new LetterCountdownTimer(this, 1);
                    timer.start();
                    CountDownTimer timer1 = new LetterCountdownTimer(this, 2);
                    timer1.start();
                    CountDownTimer timer2 = new LetterCountdownTimer(this, 3);
                    timer2.start();
                    // Looks up the drawable by name at run time; for example, currentPicture 37
                    // resolves to "pic_37".
                    @SuppressLint("DiscouragedApi") int imageIdResource = getResources().getIdentifier("pic_" + currentPicture, "drawable", getPackageName());

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageIdResource);

                    // Copies the decoded bitmap through imageMatrix, which is the identity matrix
                    // created in onCreate, so the copy keeps the source's pixel size and is
                    // filtered.
                    Bitmap imageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), imageMatrix, true);
                    pictureView.setImageBitmap(imageBitmap);
                    ViewGroup.LayoutParams params = pictureView.getLayoutParams();
                    // Integer division happens before the multiplication; for example, a height of
                    // 2341 px gives 468 * 2 = 936 px for the picture, while the width stays the
                    // bitmap's own width.
                    params.height = screenHeight / 5 * 2;
                    params.width = imageBitmap.getWidth();
                    pictureView.setLayoutParams(params);
                    messageView.setText(R.string.answer_cue);

                    // Message margins are in pixels: 5 on most normal screens, 10 or 5 on large
                    // screens, and 15 on extra-large screens at 300 to 399 dpi. Other cases get no
                    // margin.
                    LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        if (displayMetrics.densityDpi <= 500) {
                            if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                                params9.setMargins(0, 5, 0, 5);
                            } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                                params9.setMargins(0, 5, 0, 5);

                            }
                        } else {
                            params9.setMargins(0, 5, 0, 5);
                        }

                    } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                            params9.setMargins(0, 10, 0, 10);
                        } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                            params9.setMargins(0, 5, 0, 5);
                        }
                    } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                            params9.setMargins(0, 15, 0, 15);
                        }
                    }


                    messageView.setLayoutParams(params9);

                    messageView.setTextColor(Color.parseColor("#00cc00"));
                    messageView.setShadowLayer(2, 1, 1, Color.parseColor("black"));
                    messageView.setTypeface(null, Typeface.BOLD);
                    messageView.setBackgroundResource(R.drawable.my_border);
                    messageView.setGravity(View.TEXT_ALIGNMENT_CENTER);
                    messageView.setGravity(Gravity.CENTER);
                    LinearLayout listOfAlphabetRawI = new LinearLayout(this);
                    listOfAlphabetRawI.setLayoutParams(rowParams);
                    listOfAlphabetRawI.setGravity(Gravity.CENTER_HORIZONTAL);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // Converts the screen height to dp; for example, 2340 px at density 3.0 gives
                    // 780.
                    screenHeightDp = (int) (displayMetrics.heightPixels / metrics.density);


                    // Resets the per-board lists so that slots and tiles from a previous picture
                    // do not stay attached to listeners or row counts.
                    topButtons.clear();
                    bottomButtons.clear();
                    selectedLetters.clear();
                    usedLetters.clear();
                    lineBreakCount = 0;

                    // The answer and the alphabet for the current picture are read from MainMenu
                    // lists indexed by currentPicture. The answer may contain newline characters
                    // (char 10) that split it into rows.
                    int textLength = ((String) MainMenu.picsLettersAnswer.get(currentPicture)).length();

                    int letterCount = ((String) MainMenu.picsLettersAlphabet.get(currentPicture)).length();

                    int cnt = 0;

                    // Creates one slot per answer character, newlines included; newline slots are
                    // later taken out of the rows and then out of topButtons.
                    for (int h = 0; h < textLength; h++) {

                        cnt++;
                        Button letterHolder = new Button(this);
                        letterHolder.setId(h);


                        letterHolder.setShadowLayer(1, 3, 3, Color.parseColor("#000000"));
                        letterHolder.setTypeface(null, Typeface.BOLD);

                        // Every slot is a square of one tenth of the screen width; for example, a
                        // width of 1080 px gives 108 px slots.
                        letterHolder.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));

                        if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                            if (displayMetrics.densityDpi <= 500) {
                                if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                                    letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

                                } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                                    letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

                                } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                                    letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                                } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                                    letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                    letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                                }
                            } else {
                                letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                            }
                        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                                letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                            }
                        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                                letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                            } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                letterHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                            }
                        }

                        char t;

                        t = ((String) MainMenu.picsLettersAnswer.get(currentPicture)).charAt(h);

                        listOfAlphabetRawI.addView(letterHolder);
                        topButtons.add(letterHolder);

                        // Answers longer than 9 characters wrap. A newline ends the current row
                        // early, and otherwise a row is closed after 9 slots. For example,
                        // "ABCD\nEFGHIJK" gives a row of 4, then a row of 7 that is added after
                        // the loop.
                        if (textLength > 9) {

                            // The newline slot is removed from the row but stays in topButtons,
                            // with its id recorded, until removeMatchedButtons drops it.
                            if (t == 10) {

                                listOfAlphabetRawI.removeView(letterHolder);


                                breakIds.add(letterHolder.getId());

                                lineBreakCount++;

                                rowContainer.addView(listOfAlphabetRawI);

                                listOfAlphabetRawI = new LinearLayout(this);
                                listOfAlphabetRawI.setLayoutParams(rowParams);

                                listOfAlphabetRawI.setGravity(Gravity.CENTER_HORIZONTAL);

                                cnt = 0;

                            }

                            // cnt counts the slots placed since the last row break, so this closes
                            // a row at 9. The counter is reset right after a newline, so the same
                            // character cannot close two rows.
                            if (cnt == 9) {



                                // Only when exactly one newline has been seen and this is not the
                                // last character, a styled placeholder (not part of topButtons) is
                                // added to the full row. Raising lineBreakCount to 2 limits this
                                // to once per board.
                                if (lineBreakCount==1 && h != textLength - 1) {


                                   final View breakReplacement=new Button(this);

                                   breakReplacement.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));


                                    breakReplacement.setBackgroundResource(R.drawable.buttonborder10);

                                    listOfAlphabetRawI.addView(breakReplacement);

                                    lineBreakCount++;
                                }

                                rowContainer.addView(listOfAlphabetRawI);
                                listOfAlphabetRawI = new LinearLayout(this);

                                listOfAlphabetRawI.setLayoutParams(rowParams);

                                listOfAlphabetRawI.setGravity(Gravity.CENTER_HORIZONTAL);
                                cnt = 0;

                            }

                        }else if (t == 10) {

                                listOfAlphabetRawI.removeView(letterHolder);

                                breakIds.add(letterHolder.getId());

                                lineBreakCount++;
                            }

                        }

                    // Adds the last, possibly partial, answer row; every earlier row was added
                    // when it closed.
                    rowContainer.addView(listOfAlphabetRawI);


                        // Drops the newline slots from topButtons before listeners are attached,
                        // so that only real letter slots become clickable.
                        removeMatchedButtons(textLength);

                        // Adds invisible slot-sized buttons straight into rowContainer. They take
                        // up vertical space without showing: two when the answer has no newline,
                        // and one or two when it has one.
                        if (lineBreakCount == 0) {

                            View hiddenButton = new Button(this);
                            hiddenButton.setVisibility(View.INVISIBLE);

                            View hiddenButton2=new Button(this);
                            hiddenButton2.setVisibility(View.INVISIBLE);

                            hiddenButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));
                            hiddenButton2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));

                            rowContainer.addView(hiddenButton);
                            rowContainer.addView(hiddenButton2);

                        }else if (lineBreakCount == 1){


                           View hiddenButton = new Button(this);

                            hiddenButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));

                            hiddenButton.setVisibility(View.INVISIBLE);

                            rowContainer.addView(hiddenButton);

                            if (textLength < 10) {
                                View hiddenButton2=new Button(this);
                                hiddenButton2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));

                                hiddenButton2.setVisibility(View.INVISIBLE);
                                rowContainer.addView(hiddenButton2);
                            }
                        }

                        // Compares each index of the trimmed topButtons with the same index of the
                        // answer text; where that character is a newline, the button at that index
                        // gets a 50 px left margin.
                        if (textLength < 10) {
                            indentedButtonParams = new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
                            indentedButtonParams.setMargins(50, 0, 0, 0);

                            for (int a = 0; a < topButtons.size(); a++) {
                                char q = ((String) MainMenu.picsLettersAnswer.get(currentPicture)).charAt(a);
                                if (q == 10) {

                                   Button e = (Button) topButtons.get(a);
                                   e.setLayoutParams(indentedButtonParams);
                                }
                            }
                        }

                        LinearLayout listOfAlphabetRawII = new LinearLayout(this);
                        listOfAlphabetRawII.setLayoutParams(rowParams);

                        listOfAlphabetRawII.setGravity(Gravity.CENTER_HORIZONTAL);

                        int countRawII;
                        letterRowIndex = 0;
                        countRawII = 0;


                      // Letter tiles get ids offset by 100, which keeps them apart from the answer
                      // slot ids for answers under 100 characters. Tiles are packed 10 per row;
                      // for example, 23 letters give rows of 10, 10 and 3.
                      for (int z = 0; z < letterCount; z++) {

                            countRawII++;

                            Button oneLetter = new Button(this);
                            oneLetter.setId(z + 100);

                            oneLetter.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                            oneLetter.setTypeface(null, Typeface.BOLD);
                            oneLetter.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));

                            if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                                if (displayMetrics.densityDpi <= 500) {
                                    if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                                        oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                                        oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                                        oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                                    } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                                        oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                        oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                                    }
                                } else {
                                    oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                                }
                            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                                    oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                               } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                    oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                                }
                            } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                                    oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                                    oneLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                                }
                            }

                            oneLetter.setBackgroundResource(R.drawable.buttonborder7);


                            listOfAlphabetRawII.addView(oneLetter);
                            bottomButtons.add(oneLetter);


                            // Closes a row at 10 tiles; when letterCount is a multiple of 10, the
                            // row added after the loop is empty.
                            if (countRawII == 10) {

                                rowContainer.addView(listOfAlphabetRawII);

                                listOfAlphabetRawII = new LinearLayout(this);
                                listOfAlphabetRawII.setLayoutParams(rowParams);

                                listOfAlphabetRawII.setGravity(Gravity.CENTER_HORIZONTAL);

                                countRawII = 0;
                            }

                            // Appending "" turns the single alphabet character into the tile's
                            // String label.
                            oneLetter.setText(((String) MainMenu.picsLettersAlphabet.get(currentPicture)).charAt(z)+"");
                            oneLetter.setTextColor(Color.parseColor("#ffffff"));
                            oneLetter.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                            oneLetter.setTypeface(null, Typeface.BOLD);

                        }

                        rowContainer.addView(listOfAlphabetRawII);

                        for (int j = 0; j < topButtons.size(); j++) {
                            Button topButton = (Button) topButtons.get(j);
                            // Each answer slot listener receives the activity, its own button and
                            // 3; each tile listener receives its index r and 1.
                            topButton.setOnClickListener(new AnswerClickListener(this, topButton, 3));
                        }

                        for (int r = 0; r < bottomButtons.size(); r++) {

                            Button bottomButton = (Button) bottomButtons.get(r);
                            bottomButton.setOnClickListener(new LetterTileClickListener(this, r, 1));
                        }
                    }

                }else {

                // Final summary for orders of 77 and above. It clears the board views and empties
                // the stage-three queue before PlayAgainTimer starts with 1 as its last argument.
                gameState = 1;
                rowContainer.removeAllViews();
                LinearLayout exLayout = findViewById(R.id.reference_on_list3);
                LinearLayout column=findViewById(R.id.reference_on_list2_let);
                exLayout.setBackgroundResource(R.drawable.layout_bgr);
                exLayout.setVisibility(View.VISIBLE);
                column.setVisibility(View.INVISIBLE);
                TextView playAgain = new TextView(this);
                if (score == 25) {

                    playAgain.setText("Gongratulations!You've finished the game. \nTry to play another game modes.");


                } else if (score >= 18 && score < 25) {
                    String congratulations = getString(R.string.congrats_less4, score);

                    playAgain.setText(congratulations);

                } else if (score >= 11 && score < 18) {
                    String tryAgain = getString(R.string.trying, score);

                    playAgain.setText(tryAgain);

                } else {
                    if (score < 11) {
                        String losing = getString(R.string.losing, score);
                        playAgain.setText(losing);

                    }

                }


                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi <= 500) {
                        if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                        } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {

                            if (screenHeight < 2000) {
                                playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                            } else {

                                playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                            }


                        } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                        } else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
                            playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        }
                    } else {
                        playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                    }
                    if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        playAgain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                    }
                }

                playAgain.setGravity(Gravity.CENTER);
                playAgain.setTextColor(Color.parseColor("#ffffff"));
                playAgain.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                playAgain.setTypeface(null, Typeface.BOLD);
                playAgain.setBackgroundResource(R.drawable.my_border);
                exLayout.addView(playAgain);
                exLayout.setGravity(Gravity.CENTER);
                stageThreeQueue.clear();
                CountDownTimer timer = new PlayAgainTimer(this, exLayout, playAgain, column,1);
                timer.start();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Starts the Yandex Mobile Ads SDK, with an AdsInitListener given 3.
        MobileAds.initialize(this, new AdsInitListener(3));

        soundPrefs=getSharedPreferences("sets_for_Sound_Music", MODE_PRIVATE);
        gameStatsPrefs =getSharedPreferences("sets_for_Game_Stats_letters",MODE_PRIVATE);
        completionPrefs = getSharedPreferences("sets_for_Compl_Numbers_letters", MODE_PRIVATE);
        scorePrefs = getSharedPreferences("sets_for_Score_letters",MODE_PRIVATE);
        stageProgressPrefs = getSharedPreferences("Game_Stage_Progress_Letters", MODE_PRIVATE);
        unlockPrefs = getSharedPreferences("Pics_Game_Prog_UnL", MODE_PRIVATE);

        // Screen size in pixels and the density drive every size ladder in this class, so they are
        // read before any view is styled.
        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;


        // Masks screenLayout down to its size class, which is then compared with the NORMAL, LARGE
        // and XLARGE constants. Small screens match none of these and keep default sizes
        // everywhere.
        screenSizeClass = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.pictures1_letters);


        if (soundPrefs.contains("sounds")){

            soundsEnabled =soundPrefs.getInt("sounds", 0);

        }

        // The sound player is created once, and only under the 0 setting; otherwise it stays null,
        // which restartSound and onDestroy handle.
        if (soundsEnabled==0) {
            if (soundPlayer == null) {

                soundPlayer = MediaPlayer.create(this, R.raw.welcomealarm);

            }
        }
        if (scorePrefs.contains("scores_for_let")){

            score = scorePrefs.getInt("scores_for_let", 0);

        }

        LinearLayout tempLayout = findViewById(R.id.reference_on_list2_let);

        tempLayout.setBackgroundResource(R.drawable.layout_bgr);


        rowContainer = findViewById(R.id.table_of_letters);

        // A single LayoutParams instance is shared by every answer row and letter row that
        // setupGame builds.
        rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        imageMatrix = new Matrix();

        pictureView = findViewById(R.id.picture1);


        scoreView = findViewById(R.id.score_pic_let);
        scoreView.setTextColor(Color.parseColor("#ffffff"));
        scoreView.setGravity(Gravity.CENTER_HORIZONTAL);
        scoreView.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
        scoreView.setTypeface(null, Typeface.BOLD);
        scoreView.setBackgroundResource(R.drawable.my_border6);

        headerLayout = findViewById(R.id.headerLetters);
        headerLayout.setBackgroundResource(R.drawable.layout_bgr);
        titleView = findViewById(R.id.text_name_letters);
        titleView.setGravity(Gravity.CENTER);
        headerLayout.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setShadowLayer(3,1,1,Color.parseColor("green"));
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setBackgroundResource(R.drawable.my_border);
        // The message view is created in code rather than taken from the layout, and setupGame
        // later sets its text, margins and style.
        messageView = new TextView(this);
        // Header sizes by screen class and density; for example, a normal screen at 420 dpi with a
        // height under 2000 px gives 30sp for the score and title and 35sp for the message.
        if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if (displayMetrics.densityDpi <= 500) {
                if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);

                } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                    if (screenHeight < 2000) {
                        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

                    } else {
                        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);

                    }

                } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 400) {
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);

                }
            } else {
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

            }

        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);

            }
            if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f);
            }

        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55f);

            } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 55f);


            }
        }

          if (gameStatsPrefs.contains("pictures_order_for_letters")) {

              pictureOrder = gameStatsPrefs.getInt("pictures_order_for_letters", 0);

          }
        // At the first order of a stage the views are hidden and the stage queue is seeded. At any
        // other order setupGame resumes the saved stage directly.
        if (pictureOrder==0 || pictureOrder==26 || pictureOrder==52) {
            gameState = 0;
            scoreView.setVisibility(View.INVISIBLE);
            pictureView.setVisibility(View.INVISIBLE);
            rowContainer.setVisibility(View.INVISIBLE);

            loadPictureOrder();
        }else
                setupGame();

    }

    @Override
    public final void onPause(){

        super.onPause();

        // Saves at most once until setupGame clears progressSaved. Orders below 26 save
        // stageOneQueue, 27 to 51 save stageTwoQueue, and otherwise stageThreeQueue is saved;
        // setupGame uses the same split when it reads the queue back.
        if (progressSaved==0) {

            prefsEditor = completionPrefs.edit();
            Gson transfer = new Gson();
            String forSaving;
            if (pictureOrder < 26) {

                forSaving = transfer.toJson(stageOneQueue);

            } else if (pictureOrder > 26 && pictureOrder < 52) {

                forSaving = transfer.toJson(stageTwoQueue);

            } else {
                forSaving = transfer.toJson(stageThreeQueue);

            }

            // apply() writes asynchronously, so the values are queued for storage without blocking
            // the pause.
            prefsEditor.putString("TAG", forSaving);
            prefsEditor.apply();

            prefsEditor = gameStatsPrefs.edit();
            // The current picture and order are stored next to the queue, so that setupGame can
            // show the same picture again unless this instance discards it.
            prefsEditor.putInt("guessed_for_letters", currentPicture);
            prefsEditor.putInt("pictures_order_for_letters",pictureOrder);

            prefsEditor.apply();

            progressSaved=1;

        }

            // Mutes the shared menu music while this screen is paused, unless skipResumeSound was
            // set, in which case the mute is skipped once and the flag is cleared.
            if (skipResumeSound==0) {

                if (MainMenu.music!=null){if (MainMenu.music.isPlaying()){

                  MainMenu.music.setVolume(0,0);

                }}
            }else {
                skipResumeSound = 0;
            }

    }

    @Override
    public final void onResume(){

        super.onResume();

        // Restores full volume on return; music that is not playing is left alone, here as in
        // onPause.
        if (MainMenu.music!=null){if (MainMenu.music.isPlaying()){

            MainMenu.music.setVolume(1,1);

        }}

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        soundPlayer = MainMenu.releasePlayer(soundPlayer);
        musicPlayer = MainMenu.releasePlayer(musicPlayer);
    }
}
