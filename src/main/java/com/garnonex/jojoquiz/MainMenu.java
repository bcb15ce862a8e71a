/*
 * Runs the start screen. onCreate starts ad setup, sizes and spaces the buttons from the display,
 * fills the static question and answer lists, and creates the click player and the shared menu
 * track. It also hands the buttons to an intro timer when firstOpen is 0 and asks for app update
 * info. The static track and lists outlive this screen and are read by other screens such as
 * Categories, which mutes and restores the track the same way. Back opens an exit dialog that only
 * its two buttons close. onPause stores the first_open and music_is_playing flags and mutes the
 * track unless skipPause is set; onResume raises the volume and queries update info again.
 */
package com.garnonex.jojoquiz;

import app.quiz.listeners.AdsInitListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;

import ui.ViewStyler;

import data.ArrayLoader;

import app.quiz.listeners.DialogClickListener;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.MenuUpdateSuccessListener;
import app.quiz.listeners.IntroTimer;
import app.quiz.listeners.MainMenuClickListener;
import app.quiz.listeners.MenuDelayedTask;
import app.quiz.listeners.ActionClickListener;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

public class MainMenu extends AppCompatActivity {

    /**
     * Size bucket taken from screenLayout with SCREENLAYOUT_SIZE_MASK; it picks the exit dialog's
     * text size tables in onBackPressed.
     */
    public int screenSize;
    public MediaPlayer soundPlayer;
    public SharedPreferences soundPrefs;
    public SharedPreferences firstOpenPrefs;

    /**
     * Static field that starts at 1 and is overwritten in onCreate from music_is_playing when that
     * key exists. Only a value of 1 lets onCreate start the track.
     */
    public static int musicPlaying = 1;
    /**
     * A value of 0 means on for both settings, the same as when the key is absent.
     */
    public int soundsSetting = 0, musicSetting = 0;
    public SharedPreferences.Editor editor;
    /**
     * A nonzero skipPause lets one onPause pass without muting and is then reset to 0. A firstOpen
     * of 0 makes onCreate hide the buttons for the intro.
     */
    public int screenHeight, skipPause = 0, firstOpen, screenWidth;


    /**
     * Kept as a field so onResume can query update info again.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Static, so it outlives any single menu and is also used by Categories. It stays null until
     * an onCreate with music on creates it.
     */
    public static MediaPlayer music;
    /**
     * Filled only in onCreate, so the lists stay null until a MainMenu has been created. Being
     * static, they can be read by other screens without an instance.
     */
    public static ArrayList<ArrayList<String>> picsOptions, soundsOptions, quesOptions, picsEmojiOptions;
    public static ArrayList<String> picsAnswers, picsLettersAnswer, picsLettersAlphabet, soundsAnswers,
            quesQuestions, quesAnswers, picsEmojiAnswers, picsEmojiLettersAnswers, picsEmojiLettersAlphabet;

    /**
     * Uses the same rewind-and-start as Categories.restartMusic but has no null check. The only
     * caller here passes soundPlayer when soundsSetting is 0, the same condition under which
     * onCreate creates it.
     */
    public static void restartMusic(MediaPlayer mediaPlayer){
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        mediaPlayer.start();
    }

    /**
     * Frees a player of a screen that is being destroyed: at once, or, while it still plays a sound
     * (a click on the way out), once that sound ends. The screen clears its field with the null
     * this returns.
     */
    public static MediaPlayer releasePlayer(MediaPlayer mediaPlayer){
        // setOnCompletionListener replaces any listener already set, so release runs when the
        // current sound ends. A player that is paused or stopped is released at once.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        else if(mediaPlayer != null) mediaPlayer.release();
        return null;
    }


    @Override
    public final void onBackPressed(){

        // super is not called, so Back only opens the dialog, and the menu stays until a dialog
        // button acts.
        if(soundsSetting == 0) restartMusic(soundPlayer);

        //Making an Exit Dialog when user clicks on Back Button
        final AlertDialog exitConfirm;
        AlertDialog.Builder exitConfirmBuilder = new AlertDialog.Builder(MainMenu.this, R.style.ExitDialogTheme);
        TextView title = new TextView(MainMenu.this);

        title.setText(R.string.exit_dialog);
        title.setGravity(4);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundResource(R.drawable.dialog3);
        title.setPadding(20, 5, 20, 5);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Title size depends on the bucket and density, and the height test applies only at 400 to
        // 449 dpi: a normal 420 dpi screen that is 2340 px high gets 50, while one that is 1920 px
        // high gets 45.
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                if (dm.densityDpi <= 500) {
                    if (dm.densityDpi >= 450 && dm.densityDpi < 500) title.setTextSize(45);
                    else if (dm.densityDpi >= 400 && dm.densityDpi < 450){
                        if(screenHeight >= 2000) title.setTextSize(50);
                        else title.setTextSize(45);
                    }

                    else if (dm.densityDpi >= 300 && dm.densityDpi < 400) title.setTextSize(40);
                    else if (dm.densityDpi >= 200 && dm.densityDpi < 300) title.setTextSize(40);
                    else if (dm.densityDpi >= 100 && dm.densityDpi < 200) title.setTextSize(40);
                } else  title.setTextSize(45);
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                if (dm.densityDpi >= 300 && dm.densityDpi < 400) title.setTextSize(90);
                else if (dm.densityDpi >= 100 && dm.densityDpi < 200) title.setTextSize(60);
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                if (dm.densityDpi >= 200 && dm.densityDpi < 400) title.setTextSize(80);
                else if (dm.densityDpi >= 100 && dm.densityDpi < 200) title.setTextSize(60);
        }

        title.setTextColor(Color.BLACK);
        exitConfirmBuilder.setCustomTitle(title);
        exitConfirmBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        exitConfirmBuilder.setMessage(R.string.exit_dialog_message);
        exitConfirm = exitConfirmBuilder.create();

        exitConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Yes and No use different listener classes; each gets this menu, and Yes also gets the
        // dialog.
        exitConfirm.setButton(BUTTON_POSITIVE, "Yes", new DialogClickListener(MainMenu.this, exitConfirm, 2));
        exitConfirm.setButton(BUTTON_NEGATIVE, "No",  new ActionClickListener(0, MainMenu.this));
        // AlertDialog creates its buttons and message view on show, so getButton and findViewById
        // return them only after this call. All styling below therefore follows show().
        exitConfirm.show();
        // Touches outside the dialog and Back no longer dismiss it, which leaves the two buttons
        // as the only way out.
        exitConfirm.setCancelable(false);

        exitConfirm.getButton(BUTTON_POSITIVE).setGravity(Gravity.CENTER);
        exitConfirm.getButton(BUTTON_POSITIVE).setBackgroundResource(R.drawable.confirm_button_background);
        exitConfirm.getButton(BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        exitConfirm.getButton(BUTTON_NEGATIVE).setBackgroundResource(R.drawable.confirm_button_background);
        exitConfirm.getButton(BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
        exitConfirm.getButton(BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // These touch listeners sit beside the click listeners: No gets 2 and Yes gets 3.
        exitConfirm.getButton(BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(exitConfirm, 2));
        exitConfirm.getButton(BUTTON_POSITIVE).setOnTouchListener(new DialogButtonTouchListener2(exitConfirm, 3));


        // This view may be null, so every use below is guarded.
        TextView textView = exitConfirm.findViewById(android.R.id.message);

        if (textView != null) {
            ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER,
                    R.drawable.rectangle_shape);
        }

        // Button and message sizes follow the same buckets as the title; for example, a normal
        // screen at 480 dpi gives buttons 25 and message 30. When no density range matches, as at
        // exactly 500 dpi on a normal screen or 250 dpi on an xlarge one, the inner else break
        // leaves the switch and the padding is skipped as well.
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                if (dm.densityDpi <= 500) {
                    if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                        ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                        if (textView != null) textView.setTextSize(30);
                    }
                    else if (dm.densityDpi >= 400 && dm.densityDpi < 450){
                        if(screenHeight >= 2000) {
                            ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 30, BUTTON_NEGATIVE, 30);
                            if (textView != null) textView.setTextSize(40);
                        }
                        else {
                            ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 28, BUTTON_NEGATIVE, 28);
                            if (textView != null) textView.setTextSize(35);
                        }
                    }
                    else if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                        ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 22, BUTTON_NEGATIVE, 22);
                        if (textView != null) textView.setTextSize(30);
                    }
                    else if (dm.densityDpi >= 200 && dm.densityDpi < 300) {
                        ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 20, BUTTON_NEGATIVE, 20);
                        if (textView != null) textView.setTextSize(28);
                    }
                    else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                        ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 20, BUTTON_NEGATIVE, 20);
                        if (textView != null) textView.setTextSize(28);
                    }
                    else break;
                } else {
                    ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                    if (textView != null) textView.setTextSize(35);
                }
                if (textView != null) textView.setPadding(20, 10, 20, 20);
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                    ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 50, BUTTON_NEGATIVE, 50);
                    if (textView != null) textView.setTextSize(70);
                }
                else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                    ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 35, BUTTON_NEGATIVE, 35);
                    if (textView != null) textView.setTextSize(45);
                }
                else break;

                if (textView != null) textView.setPadding(40, 30, 40, 40);
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                    ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 45, BUTTON_NEGATIVE, 45);
                    if (textView != null) textView.setTextSize(55);
                }
                else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                    ViewStyler.setButtonTextSizes(exitConfirm, BUTTON_POSITIVE, 30, BUTTON_NEGATIVE, 30);
                    if (textView != null) textView.setTextSize(45);
                }
                else break;
                if (textView != null) textView.setPadding(20, 10, 20, 20);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ad SDK setup starts before any layout work.
        MobileAds.initialize(this, new AdsInitListener(29));

        setContentView(R.layout.activity_mainmenu);

        screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        LinearLayout layout = findViewById(R.id.mainlayout);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        LinearLayout.LayoutParams params2= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        // Square icon buttons with a side of screenWidth/6, which is 180 px on a screen 1080 px
        // wide. They are pinned to the top corners: settings at the end and instructions at the
        // start.
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth/6, screenWidth/6);
        params4.addRule(RelativeLayout.ALIGN_PARENT_END);
        params4.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ImageButton settings = findViewById(R.id.settings);
        settings.setLayoutParams(params4);

        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(screenWidth/6, screenWidth/6);
        params6.addRule(RelativeLayout.ALIGN_PARENT_START);
        params6.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ImageButton instruction = findViewById(R.id.instructions);
        instruction.setLayoutParams(params6);

        //Setting margins on the layout for buttons:
        params1.setMargins(0 + screenWidth/20,0 + screenHeight/10 - screenWidth/6,0 + screenWidth/20, 0);
        params2.setMargins(0 + screenWidth/20, 0 + screenHeight/15, 0 + screenWidth/20, 0 + screenHeight/15);
        params3.setMargins(0 + screenWidth/20, 0, 0 + screenWidth/20, 0 + screenHeight/10);

        // On 1920x1080 the side margins are 54 px, the first top margin is 192 - 180 = 12
        // (screenHeight/10 minus the icon side), the middle gets 128 above and below, and the last
        // gets 192 below. Taller screens such as 2400x1080 (a gap of 1320) halve the side margins
        // to 27 and raise the middle's margins to 240, while the last bottom margin stays
        // screenHeight/10.
        if((screenHeight - screenWidth) > 1000){
            params1.setMargins(0 + screenWidth/40,0 + screenHeight/10 - screenWidth/6,0 + screenWidth/40, 0);
            params2.setMargins(0 + screenWidth/40, 0 + screenHeight/10, 0 + screenWidth/40, 0 + screenHeight/10);
            params3.setMargins(0 + screenWidth/40, 0, 0 + screenWidth/40, 0 + screenHeight/10);
        }


        layout.setBackgroundResource(R.drawable.tictactoe_background12);

        firstOpenPrefs = getSharedPreferences("first_open", MODE_PRIVATE);
        soundPrefs = getSharedPreferences("sets_for_Sound_Music", MODE_PRIVATE);

        // Both keys are read only when present; otherwise firstOpen keeps 0 and musicPlaying keeps
        // its static value.
        if(firstOpenPrefs.contains("first_open")) firstOpen = firstOpenPrefs.getInt("first_open", 0);
        if(soundPrefs.contains("music_is_playing")) musicPlaying = soundPrefs.getInt("music_is_playing", 1);

        // Within each group the count passed is the same: 150 for the option and answer lists, 100
        // for the two letter lists, 122 for sounds, 39 for questions, options and answers, 40 for
        // emoji items and 20 for emoji letters. Each new menu reloads them, replacing the static
        // lists for every reader.
        picsOptions = ArrayLoader.loadOptions(MainMenu.this, "pics_options", 150);
        picsAnswers = ArrayLoader.loadList(MainMenu.this, "pics_answers", 150);
        picsLettersAnswer = ArrayLoader.loadList(MainMenu.this, "pics_letters_answer", 100);
        picsLettersAlphabet = ArrayLoader.loadList(MainMenu.this, "pics_letters_alphabet", 100);

        soundsOptions = ArrayLoader.loadOptions(MainMenu.this, "sounds_options", 122);
        soundsAnswers = ArrayLoader.loadList(MainMenu.this, "sounds_answers", 122);

        quesOptions = ArrayLoader.loadOptions(MainMenu.this, "ques_options", 39);
        quesQuestions = ArrayLoader.loadList(MainMenu.this, "ques_questions", 39);
        quesAnswers = ArrayLoader.loadList(MainMenu.this, "ques_answers", 39);

        picsEmojiOptions = ArrayLoader.loadOptions(MainMenu.this, "pics_emoji_options", 40);
        picsEmojiAnswers = ArrayLoader.loadList(MainMenu.this, "pics_emoji_answers", 40);

        picsEmojiLettersAlphabet = ArrayLoader.loadList(MainMenu.this, "pics_emoji_letters_alphabet", 20);
        picsEmojiLettersAnswers = ArrayLoader.loadList(MainMenu.this, "pics_emoji_letters_answers", 20);

        //Making buttons FullScreen
        Button PicsGameBtn = findViewById(R.id.picsGameBtn);
        PicsGameBtn.setLayoutParams(params1);
        PicsGameBtn.setGravity(Gravity.CENTER);

        Button TriviaGameBtn = findViewById(R.id.triviaGameBtn);
        TriviaGameBtn.setLayoutParams(params2);
        TriviaGameBtn.setGravity(Gravity.CENTER);

        Button ExitGameBtn = findViewById(R.id.exitGameBtn);
        ExitGameBtn.setLayoutParams(params3);
        ExitGameBtn.setGravity(Gravity.CENTER);

        // Read after the data load; absent keys keep 0, which means on.
        if(soundPrefs.contains("music")) musicSetting = soundPrefs.getInt("music", 0);
        if(soundPrefs.contains("sounds")) soundsSetting = soundPrefs.getInt("sounds", 0);

        // The click player is made only with sounds on and only once per menu instance.
        if(soundsSetting == 0 && soundPlayer == null) {
            soundPlayer = MediaPlayer.create(this, R.raw.sound4);
        }

        // Runs on the main thread 100 ms after posting, once onCreate has finished.
        final Handler handler0 = new Handler(Looper.getMainLooper());
        handler0.postDelayed(new MenuDelayedTask(this, 0), 100);

        // Starts only if music is enabled, the stored flag says 1 and no track is playing yet: a
        // menu made anew keeps the one already playing. After starting, the flag is stored as 0.
        if(musicSetting == 0 && musicPlaying == 1 && music == null) {
            music = MediaPlayer.create(this, R.raw.sound_1);
            music.start();
            editor = soundPrefs.edit();
            editor.putInt("music_is_playing", 0);
            editor.apply();
        }

        // A second task, with index 1, follows 3000 ms after posting, independent of the intro.
        final Handler handler5 = new Handler(Looper.getMainLooper());
        handler5.postDelayed(new MenuDelayedTask(this, 1), 3000);


        // With firstOpen at 0, all five buttons start hidden and the intro timer gets them in this
        // order: settings, instructions, then the three main buttons.
        if (firstOpen == 0) {

            PicsGameBtn.setVisibility(View.INVISIBLE);
            TriviaGameBtn.setVisibility(View.INVISIBLE);
            ExitGameBtn.setVisibility(View.INVISIBLE);
            settings.setVisibility(View.INVISIBLE);
            instruction.setVisibility(View.INVISIBLE);

            CountDownTimer introTimer = new IntroTimer(MainMenu.this, settings, instruction,
                    PicsGameBtn, TriviaGameBtn,  ExitGameBtn);
            introTimer.start();
        }

        //Setting the background for the buttons
        PicsGameBtn.setBackgroundResource(R.drawable.settings);
        TriviaGameBtn.setBackgroundResource(R.drawable.star);
        ExitGameBtn.setBackgroundResource(R.drawable.instruction);

        // Indexes run from 1 to 3 for the main buttons top to bottom, 4 for settings and 0 for
        // instructions.
        PicsGameBtn.setOnClickListener(new MainMenuClickListener(MainMenu.this,1));
        TriviaGameBtn.setOnClickListener(new MainMenuClickListener(MainMenu.this,2));
        ExitGameBtn.setOnClickListener(new MainMenuClickListener(MainMenu.this,3));

        settings.setOnClickListener(new MainMenuClickListener(MainMenu.this,4));

        instruction.setOnClickListener(new MainMenuClickListener(MainMenu.this, 0));

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The success listener runs on the main thread with 1. onResume repeats the query with 0,
        // so a first start issues both, because onResume follows onCreate.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MenuUpdateSuccessListener(MainMenu.this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Undoes the mute set in onPause.
        if (music != null && music.isPlaying()) {
            music.setVolume(1, 1);
        }

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MenuUpdateSuccessListener(MainMenu.this, 0));
    }

    /**
     * Request code matched in onActivityResult.
     */
    public static final int REQ_CODE_VERSION_UPDATE = 1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is checked; any other result, such as a cancel, is logged with its
        // code and nothing else happens.
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode != RESULT_OK) {
                android.util.Log.e("tag", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each pause stores first_open as 0 and, with music on, music_is_playing as 1; onCreate
        // reads both on the next start.
        editor = firstOpenPrefs.edit();
        editor.putInt("first_open", 0);
        editor.apply();

        if(musicSetting == 0){
            editor = soundPrefs.edit();
            editor.putInt("music_is_playing", 1);
            editor.apply();
        }

        // A pause with skipPause at 0 mutes the playing track without stopping it; otherwise the
        // track keeps its volume this once and skipPause returns to 0.
        if(skipPause == 0) {
            if (music != null && music.isPlaying()) {
                music.setVolume(0, 0);
            }
        }
        else skipPause = 0;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The menu track is static and outlives this screen: only the click player is freed here.
        soundPlayer = releasePlayer(soundPlayer);
    }
}
