/*
 * Runs the picture quiz screen, with a progress counter (picturesOrder) kept in shared
 * preferences. The counter decides whether the activity seeds a fresh stage, resumes a round or
 * shows a stage or final result. onCreate sizes the text for the screen, then calls prepareGame at
 * stage starts 0, 31 and 62 or restoreSavedState otherwise. restoreSavedState draws an id from the
 * current stage list, shows its pic_ drawable and fills four answer buttons in random order.
 * onPause writes the current stage list as JSON plus the guessed id and counter, and
 * restoreSavedState reads these back when no list is loaded yet.
 */
package com.garnonex.jojoquiz;

import tasks.DelayedTask;

import com.google.gson.Gson;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.MobileAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.DialogClickListener;
import app.quiz.listeners.FeedbackTimer;
import app.quiz.listeners.IdListType;
import app.quiz.listeners.StageResetTimer;

public class PicturesGame extends AppCompatActivity
{
    /**
     * Read from the "sounds" preference; any non-zero value skips creating the music and sound
     * players, so those fields stay null and playFromStart skips them.
     */
    public int soundsSetting = 0; // 0 = sounds on
    /**
     * Pool of ids 0 to 49 for stage one; prepareGame copies it into stage1Pictures only when the
     * counter is 0.
     */
    public final int[] stage1Ids = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49};
    /**
     * Mutable pool for stage one, filled by prepareGame or replaced from the saved JSON in
     * restoreSavedState; pickPictureFromStage draws from it while the counter is below 30.
     */
    public ArrayList<Integer> stage1Pictures = new ArrayList<>();
    /**
     * Stage two mixes ids 50 to 74 with 100 to 124; ids above 99 switch the title to the whois
     * string in restoreSavedState.
     */
    public final int[] stage2Ids = {50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124};
    public ArrayList<Integer> stage2Pictures = new ArrayList<>();
    /**
     * Stage three uses ids 75 to 99 and 125 to 149, copied into stage3Pictures when the counter is
     * 62.
     */
    public final int[] stage3Ids = {75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90,91,92,93,94,95,96,97,98,99,125,126,127,128,129,130,131,132,133,134,135,136,137,138,139,140,141,142,143,144,145,146,147,148,149};
    public ArrayList<Integer> stage3Pictures = new ArrayList<>();
    public TextView titleText;
    /**
     * score is read from the "scores" preference and graded against 30 on the result screens;
     * answerChosen is reset to 0 each time a round is drawn.
     */
    public int score = 0,answerChosen = 0;
    public int unlockProgress=0;
    /**
     * Id of the picture on screen, which is also the index into MainMenu.picsOptions and the
     * suffix of its pic_ drawable; -1 makes restoreSavedState draw a new one.
     */
    public int guessedPicture;
    public SharedPreferences soundPrefs;
    public SharedPreferences statsPrefs;
    public SharedPreferences scorePrefs;
    public SharedPreferences complNumbersPrefs;
    public SharedPreferences stageProgressPrefs;
    public SharedPreferences picsUnlockPrefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView infoText, hintText,levelText;
    /**
     * picturesOrder counts progress through all three stages: 0, 31 and 62 start a stage, 30 and
     * 61 show a stage result, and 92 or more ends the game. When suppressMusicPause is set, one
     * onPause skips muting the menu music and then clears it.
     */
    public int picturesOrder,screenHeight,screenWidth=0,suppressMusicPause=0;
    /**
     * Counter value of the first stage start, checked alongside the stage starts 31 and 62.
     */
    public static final int defaultOrder = 0;
    public Matrix scaleMatrix;
    public ImageView pictureView;
    public LinearLayout bottomBar;
    public TableLayout buttonTable;
    public MediaPlayer clickSound,answerSound,musicPlayer;
    /**
     * Set to 1 once a stage list is filled or restored, so restoreSavedState does not replace it
     * with the saved JSON.
     */
    public int listsLoaded=0;
    /**
     * Button slots 0 to 3 already given an option this round; it must be cleared before the four
     * buttons are filled.
     */
    public final ArrayList<Integer> usedButtonIndices= new ArrayList<>();
    public int screenSizeClass;
    public DisplayMetrics displayMetrics;
    /**
     * savedOnPause keeps onPause from writing twice and tells restoreSavedState to drop the saved
     * guess; resultShown gates onBackPressed, which acts only while it is 0.
     */
    public int savedOnPause=0,resultShown=0;
    public AlertDialog resultDialog;
    public int pendingFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, new AdsInitListener(0));
        displayMetrics = getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // Masks out the layout size class (normal, large, xlarge), which together with densityDpi
        // picks every text size below.
        screenSizeClass = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screenHeight =  displayMetrics.heightPixels;
        screenWidth=displayMetrics.widthPixels;

        setContentView(R.layout.picturesgame);

        soundPrefs= getSharedPreferences("sets_for_Sound_Music",0);
        statsPrefs = getSharedPreferences("sets_for_Game_Stats", 0);
        scorePrefs= getSharedPreferences("sets_for_Score",0);
        stageProgressPrefs = getSharedPreferences("Game_Stage_Progress", 0);
        picsUnlockPrefs =  getSharedPreferences("Pics_Game_Prog_UnL", 0);
        complNumbersPrefs = getSharedPreferences("sets_for_Compl_Numbers", 0);

        // Sounds default to on when the preference was never written.
        if (soundPrefs.contains("sounds"))
            soundsSetting = soundPrefs.getInt("sounds", 0);
        if (soundsSetting == 0) {  // 0 is ON
            if(musicPlayer==null)
                musicPlayer=MediaPlayer.create(this, R.raw.picmusic);
        }

        if(stageProgressPrefs.contains("first_played_game_pics"))
            stageProgressPrefs.getInt("first_played_game_pics",0);

        // Backgrounds and text styling are applied in code, and the size bands below override the
        // layout's text sizes.
        LinearLayout roundLayout = (LinearLayout) findViewById(R.id.layoutForPics);
        roundLayout.setBackgroundResource(R.drawable.black1);
        titleText = (TextView) findViewById(R.id.text1);
        levelText=(TextView)findViewById(R.id.level_text);
        bottomBar= (LinearLayout) findViewById(R.id.bottomBar);
        bottomBar.setBackgroundResource(R.drawable.black1);

        infoText = (TextView) findViewById(R.id.bottomInfo);
        infoText.setGravity(Gravity.CENTER);
        bottomBar.setGravity(Gravity.CENTER);
        infoText.setTextColor(Color.parseColor("#ffffff"));
        infoText.setShadowLayer(3, 1, 1, Color.parseColor("green"));
        infoText.setTypeface(null, Typeface.BOLD);
        infoText.setBackgroundResource(R.drawable.moving_ltr);

        // A normal screen at 420 dpi and 2340 px tall falls in the 400 to 449 band with a height
        // of 2000 or more, giving 35 for title and info and 40 for the level text. Densities
        // outside every band keep the layout's sizes.
        if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_NORMAL){
            if(densityDpi>500){
                titleText.setTextSize(30);
                infoText.setTextSize(30);
                levelText.setTextSize(35);
            }
            else if (densityDpi>= 450 && densityDpi<500) {
                titleText.setTextSize(25);
                infoText.setTextSize(25);
                levelText.setTextSize(30);
            }
            else if (densityDpi>= 400 && densityDpi<450) {
                if(screenHeight<2000) {
                    titleText.setTextSize(30);
                    infoText.setTextSize(30);
                    levelText.setTextSize(35);
                }
                else{
                    titleText.setTextSize(35);
                    infoText.setTextSize(35);
                    levelText.setTextSize(40);
                }
            }
            else if (densityDpi>= 100 && densityDpi<400) {
                titleText.setTextSize(25);
                infoText.setTextSize(25);
                levelText.setTextSize(30);
            }
        }else if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_LARGE){
            if(densityDpi>= 100 && densityDpi<200){
                titleText.setTextSize(40);
                infoText.setTextSize(40);
                levelText.setTextSize(45);
            }else if(densityDpi>= 200 && densityDpi<400){
                titleText.setTextSize(45);
                infoText.setTextSize(45);
                levelText.setTextSize(50);
            }
        }else if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_XLARGE){
            if(densityDpi>= 100){
                titleText.setTextSize(50);
                infoText.setTextSize(50);
                levelText.setTextSize(55);
            }
        }

        // scaleMatrix starts as a new Matrix and is applied to each picture in restoreSavedState.
        buttonTable=(TableLayout)findViewById(R.id.g1);
        scaleMatrix = new Matrix();
        pictureView = (ImageView)findViewById(R.id.picture);

        titleText.setTextColor(Color.parseColor("#ffffff"));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setBackgroundResource(R.drawable.buttons_roll_border);

        int order;
        // With no saved counter, the field keeps its initial 0, so a first launch starts stage
        // one.
        if(statsPrefs.contains("pictures_order")){
            picturesOrder=statsPrefs.getInt("pictures_order", 0);
        }
        order=picturesOrder;

        // At a stage start the views stay hidden while prepareGame fills the list and posts a
        // delayed task one second later; any other counter is restored directly.
        if(order==defaultOrder || order==31 || order==62){
            resultShown=0;
            titleText.setVisibility(View.INVISIBLE);
            pictureView.setVisibility(View.INVISIBLE);
            buttonTable.setVisibility(View.INVISIBLE);
            prepareGame();
        }
        else
            restoreSavedState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the menu music volume that onPause set to zero.
        if(MainMenu.music!=null && MainMenu.music.isPlaying()) {
            MainMenu.music.setVolume(1, 1);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves only once, until restoreSavedState clears the flag.
        if(savedOnPause==0) {
            prefsEditor = complNumbersPrefs.edit();
            Gson gs = new Gson();
            // The list is chosen by counter: below 31 the first stage, 32 to 61 the second, and
            // every other value the third.
            if(picturesOrder<31)
                prefsEditor.putString("TAG", gs.toJson(stage1Pictures));
            else if(picturesOrder>31 && picturesOrder<62)
                prefsEditor.putString("TAG", gs.toJson(stage2Pictures));
            else
                prefsEditor.putString("TAG", gs.toJson(stage3Pictures));
            prefsEditor.apply();

            // A new activity instance starts with the flag at 0 and so reuses this guessed id,
            // while the instance that saved it discards it in restoreSavedState.
            prefsEditor = statsPrefs.edit();
            prefsEditor.putInt("guessed", guessedPicture);
            prefsEditor.putInt("pictures_order", picturesOrder);
            prefsEditor.apply();
            savedOnPause=1;
        }
        // Mutes rather than pauses the menu music, and onResume raises it back to full volume.
        if(suppressMusicPause==0){
            if(MainMenu.music!=null&&MainMenu.music.isPlaying())
                MainMenu.music.setVolume(0,0);
        }else
            suppressMusicPause=0;

    }

    /**
     * Picks a random slot 0 to 3 not yet in usedButtonIndices and shows that option of
     * MainMenu.picsOptions for guessedPicture, recursing to draw again on a repeat. For example,
     * with slots 2 and 0 taken, draws of 0 or 2 recurse until 1 or 3 comes up. It needs a free
     * slot, so it is called at most four times after the list is cleared, as restoreSavedState
     * does.
     */
    public final void setRandomButtonText(Button button) {
        Random rnd = new Random();
        int buttonIndex = rnd.nextInt(4);//0-3
        if (!usedButtonIndices.contains(buttonIndex)) {
            usedButtonIndices.add(buttonIndex);
            button.setText(MainMenu.picsOptions.get(guessedPicture).get(buttonIndex));
        } else
            setRandomButtonText(button);
    }

    @Override
    public final void onBackPressed() {
        // Acts only while resultShown is 0; restoreSavedState sets it to 1 in each of its paths.
        if(resultShown==0) {
            // Restarts this screen's music player from the top when sounds are on.
            if (soundsSetting == 0)
                playFromStart(musicPlayer);
            // Mid-stage counters (1 to 30, 32 to 61, 63 to 92) get a confirmation dialog, and any
            // other counter leaves at once.
            if ((picturesOrder > 0 && picturesOrder < 31) || (picturesOrder > 31 && picturesOrder < 62) || (picturesOrder > 62 && picturesOrder < 93)) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
                TextView textView = new TextView(this);
                textView.setText(R.string.exitmessage);
                textView.setGravity(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.center_message_border);
                textView.setPadding(20, 5, 20, 5);
                // Same size bands as sizeTextView; for example, a large screen at 240 dpi gives
                // 60.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        textView.setTextSize(35);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        textView.setTextSize(40);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (screenHeight < 2000)
                            textView.setTextSize(40);
                        else
                            textView.setTextSize(45);
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        textView.setTextSize(35);
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        textView.setTextSize(30);
                    } else if (densityDpi > 100 && densityDpi < 200) {
                        textView.setTextSize(25);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        textView.setTextSize(60);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        textView.setTextSize(45);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        textView.setTextSize(70);
                    } else if (densityDpi >= 100 && densityDpi < 200) {
                        textView.setTextSize(55);
                    }
                }
                textView.setTextColor(Color.BLACK);
                dialogBuilder.setCustomTitle(textView);
                dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                dialogBuilder.setMessage("Your progress will be saved");
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Both buttons share DialogClickListener with the dialog, code 0 for OK and 1 for
                // Continue playing.
                alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogClickListener(this, alertDialog, 0));

                alertDialog.setButton(Dialog.BUTTON_NEGATIVE, "Continue playing", new DialogClickListener(this, alertDialog, 1));
                alertDialog.show();
                // Made non-cancelable after show, so the back key and outside touches do not
                // dismiss it.
                alertDialog.setCancelable(false);
                // The message view exists only once the dialog is shown; it may be null, which the
                // styling check and sizeDialogText allow for.
                TextView textView1 = (TextView) alertDialog.findViewById(android.R.id.message);
                if(textView1 != null) {
                    ui.ViewStyler.styleText(textView1, Color.BLACK, Gravity.CENTER, R.drawable.round_border);
                }
                sizeDialogText(textView1, alertDialog);
                // getButton returns null until the dialog has been shown, so the buttons are
                // styled after show().
                alertDialog.getButton(Dialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.first_button_border);
                alertDialog.getButton(Dialog.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                alertDialog.getButton(Dialog.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.first_button_border);
                alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnTouchListener(new touch.LeaveDialogTouchListener(this, 1, alertDialog));
                alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(alertDialog, 6));
            } else {
                // Leaving at counter 0 or 31 clears that stage's freshly filled list, and every
                // other counter clears the third list.
                if (picturesOrder == 0)
                    stage1Pictures.clear();
                else if (picturesOrder == 31)
                    stage2Pictures.clear();
                else
                    stage3Pictures.clear();
                finish();
            }
        }
    }

    /**
     * Sets both dialog button sizes and then the message size for the matching size-class and
     * density band, then pads the message by 20, 10, 20, 20. It returns early without padding when
     * the message view is null or no band matches. On xlarge screens only the 100 to 199 band
     * reaches the final padding, and the 300 to 399 band pads inside its own block.
     */
    public final void sizeDialogText(TextView textView1, AlertDialog alertDialog){
        if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi > 500) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 22, Dialog.BUTTON_NEGATIVE, 22);
                if(textView1 == null)
                    return;
                textView1.setTextSize(28);
            } else if (densityDpi >= 450 && densityDpi < 500) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 25, Dialog.BUTTON_NEGATIVE, 25);
                if(textView1 == null)
                    return;
                textView1.setTextSize(28);
            } else if (densityDpi >= 400 && densityDpi < 450) {
                if (screenHeight < 2000) {
                    ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 25, Dialog.BUTTON_NEGATIVE, 25);
                    if(textView1 == null)
                        return;
                    textView1.setTextSize(35);
                } else {
                    ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 25, Dialog.BUTTON_NEGATIVE, 25);
                    if(textView1 == null)
                        return;
                    textView1.setTextSize(30);
                }
            } else if (densityDpi > 300 && densityDpi < 400) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 22, Dialog.BUTTON_NEGATIVE, 22);
                if(textView1 == null)
                    return;
                textView1.setTextSize(28);
            } else if (densityDpi > 200 && densityDpi < 300) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 20, Dialog.BUTTON_NEGATIVE, 20);
                if(textView1 == null)
                    return;
                textView1.setTextSize(25);
            } else if (densityDpi > 100 && densityDpi < 200) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 15, Dialog.BUTTON_NEGATIVE, 15);
                if(textView1 == null)
                    return;
                textView1.setTextSize(22);
            } else
                return;
        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi >= 200 && densityDpi < 400) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 45, Dialog.BUTTON_NEGATIVE, 45);
                if(textView1 == null)
                    return;
                textView1.setTextSize(55);
            }
            else if (densityDpi >= 100 && densityDpi < 200) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 35, Dialog.BUTTON_NEGATIVE, 35);
                if(textView1 == null)
                    return;
                textView1.setTextSize(45);
            } else
                return;
        } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            int densityDpi = displayMetrics.densityDpi;
            if (densityDpi >= 300 && densityDpi < 400) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 50, Dialog.BUTTON_NEGATIVE, 50);
                if(textView1 != null) {
                    textView1.setTextSize(60);
                    textView1.setPadding(20, 10, 20, 20);
                }
            }
            if (densityDpi >= 100 && densityDpi < 200) {
                ui.ViewStyler.setButtonTextSizes(alertDialog, Dialog.BUTTON_POSITIVE, 35, Dialog.BUTTON_NEGATIVE, 35);
                if(textView1 == null)
                    return;
                textView1.setTextSize(45);
            } else
                return;
        } else
            return;
        textView1.setPadding(20,10,20,20);
    }

    /**
     * Applies the result-text size bands; no match leaves the size unchanged. On normal screens
     * the 400 to 449 dpi band splits on height, so 1920 px gives 40 and 2400 px gives 45.
     */
    public final void sizeTextView(TextView textView1){
        if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_NORMAL){
            int densityDpi = displayMetrics.densityDpi;
            if(densityDpi>500){
                textView1.setTextSize(35);
            }
            else if (densityDpi>= 450 && densityDpi<500) {
                textView1.setTextSize(40);
            }
            else if (densityDpi>= 400 && densityDpi<450) {
                if(screenHeight<2000)
                    textView1.setTextSize(40);
                else
                    textView1.setTextSize(45);
            }
            else if (densityDpi> 300 && densityDpi<400)
                textView1.setTextSize(35);
            else if (densityDpi> 200 && densityDpi<300)
                textView1.setTextSize(30);
            else if (densityDpi> 100 && densityDpi<200)
                textView1.setTextSize(25);
        }
        else if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_LARGE){
            int densityDpi = displayMetrics.densityDpi;
            if(densityDpi>=200 && densityDpi<400){
                textView1.setTextSize(60);
            }
            if(densityDpi>=100 && densityDpi<200){
                textView1.setTextSize(45);
            }
        }
        else if(screenSizeClass==Configuration.SCREENLAYOUT_SIZE_XLARGE){
            int densityDpi = displayMetrics.densityDpi;
            if(densityDpi>=300 && densityDpi<400){
                textView1.setTextSize(60);
            }
            if(densityDpi>=100 && densityDpi<200){
                textView1.setTextSize(45);
            }
        }
    }

    /**
     * Re-reads the counter and appends the matching id array to its empty list only at 0, 31 or
     * 62. It then marks the lists loaded so restoreSavedState skips the JSON, and posts
     * DelayedTask code 12.
     */
    public final void prepareGame(){
        if(statsPrefs.contains("pictures_order"))
            picturesOrder=statsPrefs.getInt("pictures_order", 0);

        if(picturesOrder==defaultOrder){//0
            for (int id : stage1Ids ) {
                stage1Pictures.add(id);
            }
        }
        if(picturesOrder==31){
            for (int id : stage2Ids ) {
                stage2Pictures.add(id);
            }
        }
        if(picturesOrder==62){
            for (int id : stage3Ids ) {
                stage3Pictures.add(id);
            }
        }
        listsLoaded=1;
        // The delayed task runs on the main looper 1000 ms later, on the UI thread where view
        // changes must happen.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedTask(12, this),1000);
    }

    /**
     * Rebuilds the screen from preferences: a stage result at counters 30 and 61, a final result
     * at 92 or more, and otherwise a round with a picture and four answers.
     */
    public final void restoreSavedState(){
        resultShown=0;
        titleText.setVisibility(View.INVISIBLE);
        pictureView.setVisibility(View.INVISIBLE);
        buttonTable.setVisibility(View.INVISIBLE);
        if(statsPrefs.contains("pictures_order")) {
            picturesOrder = statsPrefs.getInt("pictures_order", 0);
            if (statsPrefs.contains("guessed")) {
                guessedPicture = statsPrefs.getInt("guessed", -1);
                // When this instance wrote the guess in onPause, it is dropped so a new picture is
                // drawn, and the flag is cleared so the next pause saves again.
                if (savedOnPause == 1) {
                    guessedPicture = -1;
                    savedOnPause = 0;
                }
            }
        }

        levelText.setBackgroundResource(R.drawable.level_border);

        if(stageProgressPrefs.contains("progress_in_picture_game"))
            stageProgressPrefs.getInt("progress_in_picture_game", 0);
        if(picsUnlockPrefs.contains("pics_unlock_progress"))
            unlockProgress=picsUnlockPrefs.getInt("pics_unlock_progress", 0);
        if(scorePrefs.contains("scores"))
            score=scorePrefs.getInt("scores", 0);
        if(picturesOrder<92) {
            // Stage-result branch. A score of 30 shows the passed message for stage one or two,
            // and lower scores use formatted strings that include the score, so 24 picks
            // level3message20. A score above 30 sets no text.
            if (picturesOrder == 30 || picturesOrder == 61) { //30 and 61
                resultShown=1;
                LinearLayout resultLayout = (LinearLayout) findViewById(R.id.levels);
                LinearLayout roundLayout = (LinearLayout) findViewById(R.id.layoutForPics);
                resultLayout.setBackgroundResource(R.drawable.black1);
                resultLayout.setVisibility(View.VISIBLE);
                roundLayout.setVisibility(View.INVISIBLE);

                TextView textView1 = new TextView(this);
                if (score == 30) {
                    if (picturesOrder < 31) {
                        textView1.setText(R.string.level1passedmessage);
                    }
                    else if (picturesOrder < 62) {
                        textView1.setText(R.string.level2passedmessage);
                    }
                }
                else if (score >= 20 && score < 30) {
                    String message20 = getString(R.string.level3message20, score);
                    textView1.setText(message20);
                } else if (score >= 10 && score < 20) {
                    String message10 = getString(R.string.level3message10, score);
                    textView1.setText(message10);
                } else if (score < 10) {
                    String msg = getString(R.string.level3lowmessage, score);
                    textView1.setText(msg);
                }
                // Same bands as sizeTextView, except that normal screens below 201 dpi keep the
                // default and xlarge screens use 55 and 40.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi > 500) {
                        textView1.setTextSize(35);
                    } else if (densityDpi >= 450 && densityDpi < 500) {
                        textView1.setTextSize(40);
                    } else if (densityDpi >= 400 && densityDpi < 450) {
                        if (screenHeight < 2000)
                            textView1.setTextSize(40);
                        else
                            textView1.setTextSize(45);
                    } else if (densityDpi > 300 && densityDpi < 400) {
                        textView1.setTextSize(35);
                    } else if (densityDpi > 200 && densityDpi < 300) {
                        textView1.setTextSize(30);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 200 && densityDpi < 400) {
                        textView1.setTextSize(60);
                    }
                    if (densityDpi >= 100 && densityDpi < 200) {
                        textView1.setTextSize(45);
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    int densityDpi = displayMetrics.densityDpi;
                    if (densityDpi >= 300 && densityDpi < 400) {
                        textView1.setTextSize(55);
                    }
                    if (densityDpi >= 100 && densityDpi < 200) {
                        textView1.setTextSize(40);
                    }
                }
                textView1.setGravity(Gravity.CENTER);
                textView1.setTextColor(Color.parseColor("#ffffff"));
                textView1.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                textView1.setTypeface(null, Typeface.BOLD);
                textView1.setBackgroundResource(R.drawable.moving_ltr);
                resultLayout.addView(textView1);
                resultLayout.setGravity(Gravity.CENTER);
                // Mode 0 marks a stage result; the final result below passes 1.
                new StageResetTimer(this,resultLayout,textView1,roundLayout,0).start();
            }
            else {
                // Mid-stage counters restore their list from the JSON written by onPause, unless
                // prepareGame or an earlier restore already loaded one; Gson returns null for the
                // empty default string.
                if((picturesOrder>0 && picturesOrder<31)||(picturesOrder>31 && picturesOrder<62)|| picturesOrder>62){
                    if(listsLoaded==0) {
                        Gson gs = new Gson();
                        String content = complNumbersPrefs.getString("TAG", "");
                        Type listType = new IdListType().getType();
                        // The split matches onPause: below 31, 32 to 61, and every other counter.
                        if (picturesOrder < 31) {
                            stage1Pictures = gs.fromJson(content, listType);
                        } else if (picturesOrder > 31 && picturesOrder < 62) {
                            stage2Pictures = gs.fromJson(content, listType);
                        } else{
                            stage3Pictures = gs.fromJson(content, listType);
                        }
                    }
                    listsLoaded=1;
                }

                // A picture is drawn only when the guess is -1, so a restored guess reappears
                // unchanged.
                if (picturesOrder < 30 && guessedPicture == -1) {
                    pickPictureFromStage();
                }
                if (picturesOrder < 61 && picturesOrder > 30 && guessedPicture == -1) {
                    pickPictureFromStage();
                }
                if (picturesOrder < 92 && picturesOrder > 61) {
                    if (guessedPicture == -1)
                        pickPictureFromStage();
                }
                // With resultShown at 1, onBackPressed does nothing while this round stays up.
                resultShown=1;
                // Three feedback timers with codes 1, 2 and 3 start together.
                new FeedbackTimer(this,1).start();
                new FeedbackTimer(this,2).start();
                new FeedbackTimer(this,3).start();
                answerChosen=0;

                // Ids of 100 and up, present in stages two and three, take the whois title, and
                // lower ids take the whatis title.
                if(guessedPicture> 99)
                    titleText.setText(R.string.whois);
                else
                    titleText.setText(R.string.whatis);

                // The drawable is found by name, so id 57 loads pic_57.
                String name = "pic_"+guessedPicture;
                int id = this.getResources().getIdentifier(name, "drawable", this.getPackageName());
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
                // Copies the bitmap through scaleMatrix with filtering, and the copy's width then
                // sets the view width.
                Bitmap bmp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),scaleMatrix,true);
                pictureView.setImageBitmap(bmp);

                ViewGroup.LayoutParams layoutForView = pictureView.getLayoutParams();
                hintText = (TextView)findViewById(R.id.level_text);
                // Divides before multiplying, so a 2400 px screen gives 480 times 2, which is 960.
                layoutForView.height = (screenHeight/5)*2;
                layoutForView.width = bmp.getWidth();

                pictureView.setLayoutParams(layoutForView);

                usedButtonIndices.clear();
                int i;
                // Buttons button_1 to button_4 each take half the screen width and an eighth of
                // its height, for example 540 by 300 on a 1080 by 2400 screen.
                for (i = 1; i < 5; i++) {
                    Button b = (Button) findViewById(getResources().getIdentifier("button_" + i, "id", getPackageName()));
                    b.getLayoutParams().width = screenWidth / 2;
                    b.getLayoutParams().height = screenHeight / 8;
                    // Below API 23 the context-taking setTextAppearance is used, because the
                    // single-argument form does not exist there.
                    if(Build.VERSION.SDK_INT < 23)
                        b.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
                    else
                        b.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                    setRandomButtonText(b);
                    // Click and correct-answer players are created once and reused across rounds,
                    // and onDestroy releases them.
                    if(soundsSetting==0) {
                        if (clickSound == null) {
                            clickSound = MediaPlayer.create(this, R.raw.click);
                        }
                        if (answerSound == null) {
                            answerSound = MediaPlayer.create(this, R.raw.correct);
                        }
                    }

                    b.setTextColor(Color.parseColor("#ffffff"));
                    b.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                    b.setTypeface(null, Typeface.BOLD);
                    // Each answer button gets an AnswerClickListener with the activity, the button
                    // itself and code 0.
                    b.setOnClickListener(new AnswerClickListener(this, b, 0));
                }

            }
        }
        else{// order >= 92: game finished
            // At 92 or more the final result replaces the round. It is graded like the stage
            // results but with a fixed message at 30, and the third list is cleared before
            // StageResetTimer starts in mode 1.
            resultShown=1;
            LinearLayout resultLayout = (LinearLayout) findViewById(R.id.levels);
            LinearLayout roundLayout = (LinearLayout) findViewById(R.id.layoutForPics);
            resultLayout.setBackgroundResource(R.drawable.black1);
            resultLayout.setVisibility(View.VISIBLE);
            roundLayout.setVisibility(View.INVISIBLE);

            TextView textView1 = new TextView(this);
            if(score== 30){
                String str="Gongratulations!You've finished the game. \nTry to play another game modes.";
                textView1.setText(str);
            }
            else if (score >= 20 && score < 30) {
                String message20 = getString(R.string.level3message20, score);
                textView1.setText(message20);
            }
            else if (score >= 10 && score < 20) {
                String message10 = getString(R.string.level3message10, score);
                textView1.setText(message10);
            }
            else if (score < 10) {
                String msg = getString(R.string.level3lowmessage, score);
                textView1.setText(msg);
            }

            // The shared size bands apply here, whereas the stage result uses its own inline copy.
            sizeTextView(textView1);

            textView1.setGravity(Gravity.CENTER);
            textView1.setTextColor(Color.parseColor("#ffffff"));
            textView1.setShadowLayer(3, 1, 1, Color.parseColor("green"));
            textView1.setTypeface(null, Typeface.BOLD);
            textView1.setBackgroundResource(R.drawable.moving_ltr);
            resultLayout.addView(textView1);
            resultLayout.setGravity(Gravity.CENTER);
            stage3Pictures.clear();
            new StageResetTimer(this,resultLayout,textView1,roundLayout,1).start();
        }
    }

    /**
     * Maps the counter to a list: below 30 stage one, 31 to 60 stage two, 62 to 91 stage three.
     * Counters 30, 61 and 92 or more return without changing guessedPicture.
     */
    public final void pickPictureFromStage(){
        ArrayList<Integer> pickableIds = null;
        if(picturesOrder<30){
            pickableIds=stage1Pictures;
        }else if(picturesOrder<61 && picturesOrder>30){
            pickableIds=stage2Pictures;
        }
        else if(picturesOrder<92 && picturesOrder>61){
            pickableIds=stage3Pictures;
        }
        else{
            return;
        }
        pickRandomPicture(pickableIds);
    }

    /**
     * Picks a uniformly random element without removing it. An empty list makes nextInt(0) throw
     * IllegalArgumentException, and a null list throws NullPointerException.
     */
    public final void pickRandomPicture(ArrayList<Integer> id){
        Random rnd = new Random();
        guessedPicture = id.get(rnd.nextInt(id.size()));
    }

    /**
     * Null players, left when sounds are off, are skipped. A playing player is paused and rewound
     * to 0 before start, so the sound begins from the top; one not playing is started without a
     * seek.
     */
    public static void playFromStart(MediaPlayer mp){
        if(mp!=null){
            if(mp.isPlaying()) {
                mp.pause();
                mp.seekTo(0);
            }
            mp.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        clickSound = MainMenu.releasePlayer(clickSound);
        answerSound = MainMenu.releasePlayer(answerSound);
        musicPlayer = MainMenu.releasePlayer(musicPlayer);
    }
}
