/*
 * Runs a sound quiz screen with three stages of thirty questions. In each question a phrase or
 * sound clip plays from the start button, and four buttons show that question's answer options in
 * shuffled order. A progress counter kept in SharedPreferences decides what startStage builds: a
 * question, a stage result at 30 or 61, or the final result from 92 on. onCreate either fills a
 * fresh id pool at 0, 31 or 62 and starts the stage a second later through initSoundLists, or goes
 * straight into startStage. onPause writes the pool, the current question and the counter so the
 * next launch can resume. The listeners built here are handed this activity, so its public fields
 * are open to them.
 */
package com.garnonex.jojoquiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.MobileAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import com.google.gson.Gson;

import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.BlinkingTimer;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.DialogClickListener3;
import app.quiz.listeners.GamePlayerResetListener;
import app.quiz.listeners.IdListType;
import app.quiz.listeners.StageCountdown;

import touch.LeaveDialogTouchListener;

import ui.ViewStyler;

public class SoundsGame extends AppCompatActivity {


    /**
     * Recreated for every question from the raw resource named after guessed. Only the start
     * button's click starts it.
     */
    public MediaPlayer phrasePlayer;
    /**
     * Created at most once per activity, in startStage, and only while soundsOn is 0. With sounds
     * off it stays null.
     */
    public MediaPlayer successPlayer;
    public MediaPlayer failPlayer;
    public int roundCount=0;
    public TextView title;
    /**
     * Correct answers in the current stage, loaded from "scores_s". A value of 30 means every
     * question of the stage was answered right and selects the dedicated result text.
     */
    public int score;
    /**
     * Running total across stages. It is stored under "overall_score_in_sounds" and grows only
     * when the final result screen is built.
     */
    public int overallScore=0;
    /**
     * Id of the current question, used both as the phrase resource suffix and as the index into
     * MainMenu.soundsOptions. A value of -1 tells startStage to draw a new id instead of resuming
     * the saved one.
     */
    public int guessed;
    /**
     * Only soundsOn has an initializer, but both start at 0 as int fields and stay 0 when the
     * preference key is missing. soundsOn == 0 enables the sound players, and musicOn == 0 makes
     * startStage mute the menu music.
     */
    public int musicOn, soundsOn=0;
    public Button buttonStart;
    public TableLayout buttonTable;
    /**
     * Reset to 0 at every question setup in startStage. Nothing else in this class reads it.
     */
    public int pendingCount;
    /**
     * Points at the same view as currentStage. It is looked up again on each pass of the
     * answer-button loop.
     */
    public TextView feedbackView;
    public TextView currentStage;
    public TextView counterInStage;
    /**
     * Set to 1 once onPause has saved state, so later pauses skip saving. The next startStage
     * clears it and forces guessed back to -1.
     */
    public int stateStored = 0;
    /**
     * A nonzero value makes the next onPause skip muting the menu music once, after which onPause
     * resets it to 0.
     */
    public int songReturn = 0;
    public LinearLayout effectsLayout;

    //first stage
    public final int[] firstSetIds = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,
            21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39};
    /**
     * Ids still available for stage one. It is filled from firstSetIds (40 ids for 30 questions)
     * when the counter is 0, or restored from JSON on a resumed launch.
     */
    public ArrayList<Integer> firstGroup = new ArrayList<>();

    //second stage
    public final int[] secondSetIds = {40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,
            61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79};
    /**
     * Stage-two pool, filled from secondSetIds at counter 31 or restored from JSON for counters 32
     * to 60.
     */
    public ArrayList<Integer> secondGroup = new ArrayList<>();

    //third stage
    public final int[] thirdSetIds = {80,81,82,83,84,85,86,87,88,89,90,91,92,93,94,95,96,97,98,99,100,
            101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121};
    /**
     * Stage-three pool of 42 ids, 80 to 121. Ids above 99 switch the title to the sound prompt
     * instead of the phrase prompt.
     */
    public ArrayList<Integer> thirdSet = new ArrayList<>();

    /**
     * Game position. Questions run 0–29, 31–60 and 62–91, and 30 and 61 show stage results. Any
     * value of 92 or more shows the final result.
     */
    public int stagePicCounter=0;
    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences scorePrefs;
    public SharedPreferences gameStatsPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences progressPrefs;
    public SharedPreferences completionPrefs;
    /**
     * Shared editor field, reassigned before each write. Each batch is committed with apply, so
     * the writes are asynchronous.
     */
    public SharedPreferences.Editor prefsEditor;
    public MediaPlayer backSoundPlayer;
    public DisplayMetrics metrics;
    public int screenSize;
    public int screenHeight;
    public int screenWidth=0;
    public int onceEntered=0;
    /**
     * Set to 1 once the current stage pool has been filled or restored. startStage then skips
     * reloading it from JSON on later calls within the same activity instance.
     */
    public int listGenerated=0;
    /**
     * 0 while a stage is still being set up, which is the only time onBackPressed reacts.
     * startStage sets it to 1 once the question buttons or the result screen are in place.
     */
    public int buttonsAreSet;
    /**
     * Option indices 0–3 already handed out for the current question. Cleared before the four
     * answer buttons are filled, so each index is used once.
     */
    public final ArrayList usedButtonsRaw = new ArrayList();
    public AlertDialog dialog;
    /**
     * Loads preferences and screen metrics, sizes the text views for the device and then picks the
     * entry path from the saved counter. Every text size here is in sp. Devices outside the
     * density buckets keep their layout sizes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the ads SDK with a listener. The listener's argument is passed as it stands.
        MobileAds.initialize(this, new AdsInitListener(5));
        // Five separate preference files hold scores, position, sound settings, progress and the
        // serialized question pool. Keys and file names must match those used by other screens.
        scorePrefs = getSharedPreferences("sets_for_Score_S", MODE_PRIVATE);
        gameStatsPrefs = getSharedPreferences("sets_for_Game_Stats_S",MODE_PRIVATE);
        soundPrefs = getSharedPreferences("sets_for_Sound_Music",MODE_PRIVATE);
        progressPrefs = getSharedPreferences("Game_Stage_Progress_Sounds",MODE_PRIVATE);
        completionPrefs = getSharedPreferences("sets_for_Compl_Numbers_S", MODE_PRIVATE);

        metrics = getResources().getDisplayMetrics();
        // Masks the screen layout bits down to the size class (normal, large, xlarge) that the
        // size buckets below switch on.
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // The layout must be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_sounds_game);
        ((LinearLayout) findViewById(R.id.mainLL)).setBackgroundResource(R.drawable.blue_layout_plate);
        title = (TextView) findViewById(R.id.title_t);
        effectsLayout = (LinearLayout) findViewById(R.id.countdown_in_stage_layout_s);
        currentStage = (TextView) findViewById(R.id.current_stage_s);
        effectsLayout.setBackgroundResource(R.drawable.blue_layout_plate);
        counterInStage = (TextView) findViewById(R.id.countdown_in_stage_of_videogame_s);
        counterInStage.setGravity(Gravity.CENTER);
        effectsLayout.setGravity(Gravity.CENTER);
        counterInStage.setTextColor(Color.parseColor("#ffffff"));
        counterInStage.setShadowLayer(3, 1, 1, Color.parseColor("green"));
        counterInStage.setTypeface(null, Typeface.BOLD);
        counterInStage.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus_dark);

        // Worked example: a normal screen at 420 dpi with 2200 px height takes the 400–449 bucket
        // and the tall branch, giving 35, 35 and 40. At 560 dpi it takes the over-500 branch,
        // giving 30, 30 and 35. Exactly 500 dpi matches no inner case and keeps the layout sizes.
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            int densityDpi = metrics.densityDpi;
            if(densityDpi <= 500){
                if(densityDpi >= 450 && densityDpi < 500){
                    title.setTextSize(25);
                    counterInStage.setTextSize(25);
                    currentStage.setTextSize(30);

                }else if(densityDpi >= 400 && densityDpi < 450){
                    if(screenHeight < 2000){
                        title.setTextSize(30);
                        counterInStage.setTextSize(30);
                        currentStage.setTextSize(35);
                    }else{
                        title.setTextSize(35);
                        counterInStage.setTextSize(35);
                        currentStage.setTextSize(40);
                    }
                }else if(densityDpi >= 100 && densityDpi < 400){
                    title.setTextSize(25);
                    counterInStage.setTextSize(25);
                    currentStage.setTextSize(30);
                }
            }else{
                title.setTextSize(30);
                counterInStage.setTextSize(30);
                currentStage.setTextSize(35);
            }
        }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
            int densityDpi = metrics.densityDpi;
            if(densityDpi >= 200 && densityDpi < 400){
                title.setTextSize(45);
                counterInStage.setTextSize(45);
                currentStage.setTextSize(50);
            }else if(densityDpi >= 100 && densityDpi < 200){
                title.setTextSize(40);
                counterInStage.setTextSize(40);
                currentStage.setTextSize(45);
            }
        }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            int densityDpi = metrics.densityDpi;
            if((densityDpi >= 300 && densityDpi < 400)||(densityDpi >= 100 && densityDpi < 200)){
                title.setTextSize(50);
                counterInStage.setTextSize(50);
                currentStage.setTextSize(55);
            }
        }
        buttonTable = (TableLayout) findViewById(R.id.buttontable_s);
        Matrix matrix = new Matrix();
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
        title.setTypeface(null, Typeface.BOLD);
        title.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus);

        buttonStart = (Button) findViewById(R.id.start_escape_bosses_s);
        buttonStart.setBackgroundResource(R.drawable.brown_button_box_new);
        //song condition
        if(soundPrefs.contains("music")){
            // Keeps the field default of 0 when the key has never been written.
            musicOn = soundPrefs.getInt("music", 0);
        }

        if(soundPrefs.contains("sounds")){
            soundsOn = soundPrefs.getInt("sounds", 0);
        }

        // The back-press sound player exists only while sounds are on. onBackPressed restarts it
        // on each press.
        if(soundsOn == 0){
            if(backSoundPlayer == null){
                backSoundPlayer = MediaPlayer.create(this, R.raw.escape_rooms_back_sound);
            }
        }
        // The counter is read here only to pick the path. startStage and initSoundLists each read
        // it again themselves.
        if(gameStatsPrefs.contains("sounds_order")){
            stagePicCounter = gameStatsPrefs.getInt("sounds_order", 0);
        }

        // 0, 31 and 62 are the first questions of the three stages
        if(stagePicCounter == 0 || stagePicCounter == 31 || stagePicCounter == 62){
            // Hides the quiz views during the one-second wait before startStage runs. Back pressed
            // during this wait falls into onBackPressed's leave branch.
            buttonsAreSet = 0;
            title.setVisibility(View.INVISIBLE);
            buttonStart.setVisibility(View.INVISIBLE);
            buttonTable.setVisibility(View.INVISIBLE);
            // Fills the stage pool and schedules startStage, so the stage begins only after the
            // delay.
            initSoundLists();
        }else{
            // Mid-stage or result position: resume at once, restoring the pool from JSON inside
            // startStage.
            startStage();
        }

    }
    /**
     * Builds the screen for the saved counter: a question with four shuffled answers, a stage
     * result with a countdown, or the final result. It reloads counter, question and scores from
     * preferences each time, so the listeners can move on by saving new values and calling it
     * again.
     */
    public final void startStage(){
        buttonsAreSet = 0;
        // Mutes the shared menu player while the stored music flag is 0. onResume sets its volume
        // back to full when it is playing.
        if(musicOn==0){
            if(MainMenu.music != null){
                MainMenu.music.setVolume(0, 0);
            }
        }
        title.setVisibility(View.INVISIBLE);
        buttonStart.setVisibility(View.INVISIBLE);
        buttonTable.setVisibility(View.INVISIBLE);

        if(gameStatsPrefs.contains("sounds_order")){
            stagePicCounter = gameStatsPrefs.getInt("sounds_order", 0);
            if(gameStatsPrefs.contains("guessed_s")){
                guessed = gameStatsPrefs.getInt("guessed_s", -1);
                // After an onPause save in this same instance, the saved question is discarded, so
                // the next call draws a fresh id.
                if(stateStored==1){
                    guessed = -1;
                    stateStored = 0;
                }
            }
        }
        currentStage.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus_violet);
        if(progressPrefs.contains("progress_in_sounds")){
            progressPrefs.getInt("progress_in_sounds", 0);
        }
        // Both scores fall back to their current field values when the keys are absent.
        if(scorePrefs.contains("scores_s")){
            score = scorePrefs.getInt("scores_s", 0);
        }
        if(scorePrefs.contains("overall_score_in_sounds")){
            overallScore = scorePrefs.getInt("overall_score_in_sounds",0);
        }
        // 30 and 61 show the stage result, 92 and above the game result
        if(stagePicCounter < 92){
            // 30 and 61 are the stage result positions and skip question setup.
            if((stagePicCounter != 30) && (stagePicCounter != 61)){
                // Positions 0, 31 and 62 are excluded because initSoundLists has just filled their
                // pool. Every other question position restores the pool that onPause saved.
                if((stagePicCounter > 0 && stagePicCounter < 31) || (stagePicCounter > 31 && stagePicCounter < 62) ||
                        (stagePicCounter > 62)) {
                    // Example: a relaunch at counter 45 has listGenerated 0, so secondGroup is
                    // replaced with the list parsed from the "TAG" JSON.
                    if(listGenerated == 0){
                        Gson converter = new Gson();
                        String json = completionPrefs.getString("TAG", "");
                        // Gson needs the full generic list type from IdListType. With a raw class
                        // the ids would not come back as the element type the pools are read with.
                        Type type = new IdListType().getType();
                        if(stagePicCounter < 31){
                            firstGroup = converter.fromJson(json, type);
                        }else if(stagePicCounter > 31 && stagePicCounter < 62){
                            secondGroup = converter.fromJson(json, type);
                        }else{
                            thirdSet = converter.fromJson(json, type);
                        }
                    }
                    listGenerated = 1;
                }
                // These three ranges skip 30 and 61, which never reach here. A saved guessed other
                // than -1 resumes that same question.
                if(stagePicCounter < 30){
                    if(guessed == -1){
                        chooseListPicture();
                    }
                }else if(stagePicCounter < 61 && stagePicCounter > 30){
                    if(guessed == -1){
                        chooseListPicture();
                    }
                }else if(stagePicCounter < 92 && stagePicCounter > 61){
                    if(guessed == -1){
                        chooseListPicture();
                    }
                }
                // Marks setup as done, so back presses from here on are ignored until something
                // sets the flag to 0 again.
                buttonsAreSet = 1;
                buttonStart.setBackgroundResource(R.drawable.brown_button_box_new);
                // Integer division comes first. A height of 2340 gives 2340 / 5 = 468, times 2 =
                // 936 px for both sides of the square start button.
                buttonStart.getLayoutParams().width = screenHeight / 5 * 2;
                buttonStart.getLayoutParams().height = screenHeight / 5 * 2;


                // Ids 100 and above exist only in the third stage, so only those questions show
                // the sound prompt.
                if(guessed>99){
                    title.setText(R.string.choose_correct_sound);
                }else{
                    title.setText(R.string.choose_correct_phrase);
                }
                BlinkingTimer blink1 = new BlinkingTimer(this, 1);
                blink1.start();
                BlinkingTimer blink2 = new BlinkingTimer(this, 2);
                blink2.start();
                BlinkingTimer blink3 = new BlinkingTimer(this, 3);
                blink3.start();
                // Per-question counters start again at zero.
                pendingCount = 0;
                roundCount = 0;
                // The raw resource is found by name. Guessed 42 looks up "phrase_42" in this
                // package.
                phrasePlayer = MediaPlayer.create(SoundsGame.this, getResources().getIdentifier
                        ("phrase_"+guessed, "raw", getPackageName()));
                // The completion listener receives this activity, so it can reset the player and
                // game state after the clip ends.
                phrasePlayer.setOnCompletionListener(new GamePlayerResetListener(27, this));
                // Every press replays the clip held in phrasePlayer, which changes only when
                // startStage runs again.
                buttonStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phrasePlayer.start();
                    }
                });


                // Must be emptied before the loop, since assignAnswerToButton keeps drawing until
                // it finds an index not in this list.
                usedButtonsRaw.clear();
                // Buttons are found by name, "button_1" to "button_4". Each gets one distinct
                // option of the current question.
                for(int i = 1; i < 5; i++){
                    final Button button1 = (Button) findViewById(getResources().getIdentifier("button_"+i, "id", getPackageName()));
                    assignAnswerToButton(button1);
                    // Example: a 1080 × 2340 screen gives buttons 540 px wide and 292 px high.
                    button1.getLayoutParams().width = (screenWidth / 2);
                    button1.getLayoutParams().height = (screenHeight / 8);
                    // Below API 23 only the deprecated setTextAppearance overload that takes a
                    // Context exists. From 23 on, the single-argument form is used.
                    if(Build.VERSION.SDK_INT < 23){
                        button1.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
                    }else{
                        button1.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                    }

                    feedbackView = (TextView) findViewById(R.id.current_stage_s);
                    // Creating the players inside the loop is harmless, because the null checks
                    // build each one once.
                    if(soundsOn == 0){
                        if(successPlayer == null){
                            successPlayer = MediaPlayer.create(this, R.raw.correct_answer);
                        }
                        if(failPlayer == null){
                            failPlayer = MediaPlayer.create(this, R.raw.wrong_answer);
                        }
                    }
                    button1.setTextColor(Color.parseColor("#ffffff"));
                    button1.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                    button1.setTypeface(null, Typeface.BOLD);
                    // The click listener receives both the activity and the button, so it can
                    // check the button's text against the question and update the shared fields.
                    button1.setOnClickListener(new AnswerClickListener(this, button1, 5));
                }
            }else{
                // Result between stages, shown when the counter is 30 or 61.
                buttonsAreSet = 1;

                // mainLL1 becomes the result panel and mainLL, the quiz panel, is hidden until the
                // countdown finishes with them.
                LinearLayout layout_start = (LinearLayout) findViewById(R.id.mainLL1);

                LinearLayout layout_finish = (LinearLayout) findViewById(R.id.mainLL);
                layout_start.setBackgroundResource(R.drawable.blue_layout_plate);

                layout_start.setVisibility(View.VISIBLE);
                layout_finish.setVisibility(View.INVISIBLE);
                String stringResult="";
                final TextView tt = new TextView(SoundsGame.this);
                // Example: a score of 24 picks the 20–29 text formatted with 24. A score of 30
                // picks a text chosen by which stage just ended.
                if(score == 30){
                    if(stagePicCounter == 30){
                        stringResult = getString(R.string.correct_answers_in_sounds_15);
                        tt.setText(stringResult);
                    }else if(stagePicCounter == 61){
                        stringResult = getString(R.string.correct_answers_in_sounds_16);
                        tt.setText(stringResult);
                    }
                }else if(score >= 20 && score < 30){
                    stringResult = getString(R.string.correct_answers_in_sounds_10, score);
                    tt.setText(stringResult);
                }else if(score >= 10 && score < 20){
                    stringResult = getString(R.string.correct_answers_in_sounds_13, score);
                    tt.setText(stringResult);
                }else if(score < 10){
                    stringResult = getString(R.string.correct_answers_in_sounds_14, score);
                    tt.setText(stringResult);
                }

                // The result text uses its own size buckets, larger than the quiz title's.
                if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi <= 500){
                        if(densityDpi >= 450 && densityDpi < 500){
                            tt.setTextSize(40);
                        }else if(densityDpi >= 400 && densityDpi < 450){
                            if(screenHeight < 2000){
                                tt.setTextSize(40);
                            }else{
                                tt.setTextSize(45);
                            }
                        }else if(densityDpi > 300 && densityDpi < 400){
                            tt.setTextSize(35);
                        }else if(densityDpi > 200 && densityDpi < 300){
                            tt.setTextSize(30);
                        }
                    }else{
                        tt.setTextSize(35);
                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 200 && densityDpi < 400){
                        tt.setTextSize(60);
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        tt.setTextSize(45);
                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 300 && densityDpi < 400){
                        tt.setTextSize(55);
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        tt.setTextSize(40);
                    }
                }
                tt.setGravity(Gravity.CENTER);

                tt.setTextColor(Color.parseColor("#ffffff"));
                tt.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                tt.setTypeface(null, Typeface.BOLD);
                tt.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus_dark);
                // A new TextView is added on each pass through this branch.
                layout_start.addView(tt);
                layout_start.setGravity(Gravity.CENTER);
                // The countdown is given both panels and the text. Its mode argument is 0 here and
                // 1 for the final result.
                StageCountdown countdown = new StageCountdown(this, layout_start, tt, layout_finish, 0);
                countdown.start();
            }
        }else{
            // Final result, shown once the counter reaches 92 or more.
            buttonsAreSet = 1;
            LinearLayout layout_start = (LinearLayout) findViewById(R.id.mainLL1);

            LinearLayout layout_finish = (LinearLayout) findViewById(R.id.mainLL);
            layout_start.setBackgroundResource(R.drawable.blue_layout_plate);

            layout_start.setVisibility(View.VISIBLE);
            layout_finish.setVisibility(View.INVISIBLE);
            final TextView tt = new TextView(SoundsGame.this);
            String stringResult="";
            // Example: a stored total of 50 and a stage score of 28 save and show 78.
            overallScore = overallScore + score;
            prefsEditor = scorePrefs.edit();
            prefsEditor.putInt("overall_score_in_sounds", overallScore);
            prefsEditor.apply();
            // Reads back the value just put. apply has already updated the in-memory preferences,
            // so the read returns the new total.
            overallScore = scorePrefs.getInt("overall_score_in_sounds",0);
            stringResult = getString(R.string.you_completed_the_game_in_sounds, score, overallScore);
            tt.setText(stringResult);

            if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                int densityDpi = metrics.densityDpi;
                if(densityDpi <= 500){
                    if(densityDpi >= 450 && densityDpi < 500){
                        tt.setTextSize(40);
                    }else if(densityDpi >= 400 && densityDpi < 450){
                        if(screenHeight < 2000){
                            tt.setTextSize(40);
                        }else{
                            tt.setTextSize(45);
                        }
                    }else if(densityDpi >= 300 && densityDpi < 400){
                        tt.setTextSize(35);
                    }else if(densityDpi >= 200 && densityDpi < 300){
                        tt.setTextSize(30);
                    }
                }else{
                    tt.setTextSize(35);
                }
            }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                int densityDpi = metrics.densityDpi;
                if(densityDpi >= 200 && densityDpi < 400){
                    tt.setTextSize(60);
                }else if(densityDpi >= 100 && densityDpi < 200){
                    tt.setTextSize(45);
                }
            }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                int densityDpi = metrics.densityDpi;
                if(densityDpi >= 300 && densityDpi < 400){
                    tt.setTextSize(60);
                }else if(densityDpi >= 100 && densityDpi < 200){
                    tt.setTextSize(45);
                }
            }
            tt.setGravity(Gravity.CENTER);

            tt.setTextColor(Color.parseColor("#ffffff"));
            tt.setShadowLayer(3, 1, 1, Color.parseColor("green"));
            tt.setTypeface(null, Typeface.BOLD);
            tt.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus_dark);
            layout_start.addView(tt);
            layout_start.setGravity(Gravity.CENTER);
            // Empties the last stage pool before the final countdown starts.
            thirdSet.clear();
            StageCountdown countdown = new StageCountdown(this, layout_start, tt, layout_finish, 1);
            countdown.start();
        }
    }
    /**
     * Picks the pool for the counter's stage, then draws a question id from it. Example: counter
     * 75 uses thirdSet. Counters 30 and 61 fall through to the guard and return without changing
     * guessed.
     */
    public final void chooseListPicture(){
        ArrayList list;
        if(stagePicCounter < 30){
            list = firstGroup;
        }else if(stagePicCounter < 61 && stagePicCounter > 30){
            list = secondGroup;
        }else{
            // Result positions and anything beyond the third stage have no question to draw.
            if(stagePicCounter >= 92 || stagePicCounter <= 61){
                return;
            }
            list = thirdSet;
        }
        chooseRandomPicture(list);
    }
    /**
     * Draws a uniform random index. The id stays in the list, and an empty list makes nextInt
     * throw IllegalArgumentException.
     */
    public final void chooseRandomPicture(ArrayList list){
        Random random = new Random();
        int randomNumber = random.nextInt(list.size());
        guessed = (Integer) list.get(randomNumber);
    }
    /**
     * Fills the pool for a stage start (counter 0, 31 or 62) from the matching id array. It then
     * runs startStage one second later on the main thread.
     */
    public final void initSoundLists(){
        if(gameStatsPrefs.contains("sounds_order")){
            stagePicCounter = gameStatsPrefs.getInt("sounds_order", 0);
        }
        // Any other counter adds nothing. Each call appends to the pool without clearing it first.
        if(stagePicCounter == 0){
            for(int id: firstSetIds){
                firstGroup.add(id);
            }
        }else if(stagePicCounter == 31){
            for(int id: secondSetIds){
                secondGroup.add(id);
            }
        }else if(stagePicCounter == 62){
            for(int id: thirdSetIds){
                thirdSet.add(id);
            }
        }
        // Stops startStage from replacing the freshly built pool with saved JSON.
        listGenerated = 1;
        // Posted to the main looper, so startStage touches views on the UI thread. Back within that
        // second empties the list and leaves, and then no question is set up.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) startStage();
        }, 1000);
    }
    /**
     * Gives the button a random option index not yet in usedButtonsRaw, so four calls after a
     * clear hand out all four options in random order. A fifth call without clearing would recurse
     * without end.
     */
    public final void assignAnswerToButton(Button bt){
        int setChoiceRaw;
        Random random_ = new Random();
        setChoiceRaw = random_.nextInt(4);
        // contains autoboxes the int, and Integer equality matches the boxed values stored
        // earlier.
        if(!usedButtonsRaw.contains(setChoiceRaw)){
            usedButtonsRaw.add(setChoiceRaw);
            bt.setText((CharSequence) ((ArrayList) MainMenu.soundsOptions.get(guessed)).get(setChoiceRaw));
        }else{
            // Retries on a collision. Example: with 2 and 0 used, drawing 2 recurses, and drawing
            // 3 then sets option 3.
            assignAnswerToButton(bt);
        }
    }

    /**
     * Acts only while buttonsAreSet is 0. Mid-stage it asks through a dialog before leaving. At a
     * stage start or past the last question it clears the current pool and closes the screen at
     * once.
     */
    @Override
    public final void onBackPressed() {
        if(buttonsAreSet == 0){
            if(soundsOn == 0){
                // Replays the back-press sound from its start when it is already playing.
                // Otherwise it just starts it.
                restartPlayer(backSoundPlayer);
            }
            // Covers 1–30, 32–61 and 63–92, the positions with stage progress worth confirming. 0,
            // 31, 62 and 93 or more go to the leave branch.
            if((stagePicCounter > 0 && stagePicCounter < 31) || (stagePicCounter > 31 && stagePicCounter < 62) ||
                    (stagePicCounter > 62 && stagePicCounter < 93)){
                // This local shadows the dialog field, so the field is not set by this method.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);

                TextView myMsg = new TextView(SoundsGame.this);
                myMsg.setText(R.string.go_back_dialog_summ_in_sounds);
                myMsg.setGravity(View.TEXT_ALIGNMENT_CENTER);
                myMsg.setGravity(Gravity.CENTER);
                myMsg.setBackgroundResource(R.drawable.backgroud_edge_rhobmbus_light);

                myMsg.setPadding(20,5,20,5);
                if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi <= 500){
                        if(densityDpi >= 450 && densityDpi < 500){
                            myMsg.setTextSize(40);
                        }else if(densityDpi >= 400 && densityDpi < 450){
                            if(screenHeight < 2000){
                                myMsg.setTextSize(40);
                            }else{
                                myMsg.setTextSize(45);
                            }
                        }else if(densityDpi >= 300 && densityDpi < 400){
                            myMsg.setTextSize(35);
                        }else if(densityDpi >= 200 && densityDpi < 300){
                            myMsg.setTextSize(30);
                        }else if(densityDpi >= 100 && densityDpi < 200){
                            myMsg.setTextSize(25);
                        }
                    }else{
                        myMsg.setTextSize(35);
                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 200 && densityDpi < 400){
                        myMsg.setTextSize(60);
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        myMsg.setTextSize(45);
                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 300 && densityDpi < 400){
                        myMsg.setTextSize(60);
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        myMsg.setTextSize(45);
                    }
                }
                myMsg.setTextColor(Color.BLACK);


                // The custom title view replaces the standard title, and its text size follows the
                // same screen buckets as elsewhere.
                alertDialog.setCustomTitle(myMsg);
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setMessage("Your progress will be saved");



                // Created first so the buttons can be given listeners that hold a reference to
                // this dialog.
                AlertDialog dialog = alertDialog.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Both buttons share one listener class, told apart by the mode argument: 0 for OK
                // and 1 for continue playing.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogClickListener3(this, dialog, 0));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue playing", new DialogClickListener3(this, dialog, 1));
                // AlertDialog builds its buttons and message view only once shown. The getButton
                // and findViewById calls below must come after show, or they return null.
                dialog.show();
                // Outside taps and the back key cannot dismiss the dialog, so only its two buttons
                // close it.
                dialog.setCancelable(false);

                //set bg for positive button
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setGravity(Gravity.CENTER);
                positiveButton.setBackgroundResource(R.drawable.text_exact_wrap_yellow);
                positiveButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


                //set bg for negative button
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setBackgroundResource(R.drawable.text_exact_wrap_yellow);

                negativeButton.setGravity(Gravity.CENTER);
                negativeButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // The message view belongs to the dialog's own layout, so the null check guards
                // against a theme that lacks it.
                TextView dialogTitle = (TextView)dialog.findViewById(android.R.id.message);
                if (dialogTitle != null) {
                    ViewStyler.styleText(dialogTitle, -16777216, Gravity.CENTER, R.drawable.yellow_dialog_summ_bacground);
                }
                // Button and message sizes follow the screen buckets. On normal screens, over 500
                // dpi is checked first here, unlike the other size blocks.
                if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi > 500){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 22, DialogInterface.BUTTON_NEGATIVE, 22);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(30);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }
                    }else if(densityDpi >= 450 && densityDpi < 500){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 25, DialogInterface.BUTTON_NEGATIVE, 25);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(28);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }
                    }else if(densityDpi >= 400 && densityDpi < 450){
                        if(screenHeight < 2000){
                            ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 25, DialogInterface.BUTTON_NEGATIVE, 25);
                            if(dialogTitle != null){
                                dialogTitle.setTextSize(35);
                                dialogTitle.setPadding(20, 10, 20, 20);
                            }
                        }else{
                            ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 25, DialogInterface.BUTTON_NEGATIVE, 25);
                            if(dialogTitle != null){
                                dialogTitle.setTextSize(30);
                                dialogTitle.setPadding(20, 10, 20, 20);
                            }
                        }
                    }else if(densityDpi >= 300 && densityDpi < 400){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 22, DialogInterface.BUTTON_NEGATIVE, 22);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(28);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }
                    }else if(densityDpi >= 200 && densityDpi < 300){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 20, DialogInterface.BUTTON_NEGATIVE, 20);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(25);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 15, DialogInterface.BUTTON_NEGATIVE, 15);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(22);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }

                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 200 && densityDpi < 400){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 45, DialogInterface.BUTTON_NEGATIVE, 45);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(55);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 35, DialogInterface.BUTTON_NEGATIVE, 35);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(45);
                            dialogTitle.setPadding(20, 10, 20, 20);
                        }

                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                    int densityDpi = metrics.densityDpi;
                    if(densityDpi >= 300 && densityDpi < 400){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 50, DialogInterface.BUTTON_NEGATIVE, 50);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(60);
                            dialogTitle.setPadding(40, 30, 40, 40);
                        }
                    }else if(densityDpi >= 100 && densityDpi < 200){
                        ViewStyler.setButtonTextSizes(dialog, DialogInterface.BUTTON_POSITIVE, 35, DialogInterface.BUTTON_NEGATIVE, 35);
                        if(dialogTitle != null){
                            dialogTitle.setTextSize(45);
                            dialogTitle.setPadding(40, 30, 40, 40);
                        }

                    }
                }

                // Touch listeners are attached to both buttons alongside the click listeners set
                // through setButton.
                positiveButton.setOnTouchListener(new LeaveDialogTouchListener(this, 6, dialog));
                negativeButton.setOnTouchListener(new DialogButtonTouchListener2(dialog, 12));

            }else{
                // Clears the pool for the stage being left. Any other counter reaching here,
                // including 93 and above, clears thirdSet.
                if(stagePicCounter == 0){
                    firstGroup.clear();
                }else if(stagePicCounter == 31){
                    secondGroup.clear();
                }else{
                    thirdSet.clear();
                }
                // Nothing is saved in this branch. The next onPause still writes the now-empty
                // pool.
                finish();
            }
        }
    }
    /**
     * Saves the pool, question and counter once per startStage cycle, then mutes the menu music
     * unless songReturn asks to skip that once.
     */
    @Override
    public final void onPause(){
        super.onPause();
        // Example: two pauses in a row save only on the first. startStage resets the flag for the
        // next save.
        if(stateStored == 0){
            prefsEditor = completionPrefs.edit();
            Gson converter = new Gson();
            String json = "";
            // Picks the pool to serialize by the counter's range, matching the ranges startStage
            // uses when it restores the pool.
            if(stagePicCounter < 31){
                json = converter.toJson(firstGroup);
            }else if(stagePicCounter > 31 && stagePicCounter < 62){
                json = converter.toJson(secondGroup);
            }else{
                json = converter.toJson(thirdSet);
            }
            prefsEditor.putString("TAG", json);
            prefsEditor.apply();
            //set position
            prefsEditor = gameStatsPrefs.edit();
            // Saving guessed lets a relaunch resume the same question. A value of -1 leads
            // startStage to draw a new one.
            prefsEditor.putInt("guessed_s", guessed);
            prefsEditor.putInt("sounds_order", stagePicCounter);
            prefsEditor.apply();
            stateStored = 1;
        }
        // songReturn is a one-shot skip: it is reset here, so the following pause mutes as usual.
        if(songReturn == 0){
            if(MainMenu.music != null){
                if(MainMenu.music.isPlaying()){
                    MainMenu.music.setVolume(0, 0);
                }
            }
        }else{
            songReturn = 0;
        }
    }
    /**
     * Restores full volume on the shared menu player, but only when it is already playing.
     */
    @Override
    public final void onResume(){
        super.onResume();
        if(MainMenu.music != null){
            if(MainMenu.music.isPlaying()){
                MainMenu.music.setVolume(1, 1);
            }
        }
    }

    /**
     * Restarts a clip from its beginning. A playing player is paused and rewound before start, and
     * a null player is ignored.
     */
    public static void restartPlayer(MediaPlayer media){
        if(media != null) {
            if (media.isPlaying()) {
                media.pause();
                media.seekTo(0);
            }
            media.start();
        }
    }

    /**
     * Each field takes the value MainMenu.releasePlayer returns, so its own reference is replaced
     * after release.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        phrasePlayer = MainMenu.releasePlayer(phrasePlayer);
        successPlayer = MainMenu.releasePlayer(successPlayer);
        failPlayer = MainMenu.releasePlayer(failPlayer);
        backSoundPlayer = MainMenu.releasePlayer(backSoundPlayer);
    }
}
