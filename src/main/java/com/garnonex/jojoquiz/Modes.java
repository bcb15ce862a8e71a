/*
 * Builds a screen of three mode buttons, sizing their margins and the title's text size from the
 * display's pixel dimensions, size class and density. If the stored sound setting is 0, it creates
 * a MediaPlayer, which the back press plays through restartPlayer before finishing. Two
 * ModeStateRefresher runs are posted to the main looper, and each button is hidden and then handed
 * to its own ButtonShowTimer. The exitRequested flag links onBackPressed to onPause, so leaving by
 * back does not mute MainMenu.music.
 */
package com.garnonex.jojoquiz;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ButtonShowTimer;
import app.quiz.listeners.ModeClickListener;
import app.quiz.listeners.ModeStateRefresher;
import app.quiz.listeners.ModesPlayerReleaser;

public class Modes extends AppCompatActivity {

    /**
     * Compared with selectedMode in onCreate to choose between the two backgrounds of the middle
     * button.
     */
    public static final int DEFAULT_MODE = 0;

    public int selectedMode;
    public DisplayMetrics displayMetrics;
    public int screenSize;
    public int screenHeight;
    public int screenWidth = 0;
    /**
     * A value of 0, which is also the result when the "sounds" key is absent, enables creating and
     * playing mediaPlayer.
     */
    public int soundSetting = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Set to 1 by onBackPressed just before finish, then read and reset to 0 by the next onPause.
     */
    public int exitRequested = 0;
    public SharedPreferences soundPrefs;
    public int lastState;
    public SharedPreferences stageProgressPrefs;
    public SharedPreferences picsProgressPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        displayMetrics = getResources().getDisplayMetrics();
        // Masking keeps only the screen size class, which the switch below matches against XLARGE,
        // LARGE and NORMAL.
        screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        setContentView(R.layout.modes_ui);
        LinearLayout root = findViewById(R.id.holder);
        LinearLayout.LayoutParams layoutParameters0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout.LayoutParams layoutParameters1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout.LayoutParams layoutParameters2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        // Integer arithmetic; for example, 1920 by 1080 gives 192 - 180 = 12 px of top margin,
        // while a landscape 1080 by 1920 gives 108 - 320 = -212.
        layoutParameters0.setMargins(0, screenHeight / 10 - screenWidth / 6, 0, 0);
        layoutParameters1.setMargins(0, screenHeight / 15, 0, screenHeight / 15);
        layoutParameters2.setMargins(0, 0, 0, screenHeight / 15);
        // This holds only for tall screens. For example, 2400 by 1080 differs by 1320, so the
        // middle button's margins grow from 2400/15 = 160 to 2400/10 = 240. At 1920 by 1080 the
        // difference is only 840, so the smaller values stay.
        if ((screenHeight - screenWidth) > 1000) {
            layoutParameters0.setMargins(0, screenHeight / 10 - screenWidth / 6, 0, 0);
            layoutParameters1.setMargins(0, screenHeight / 10, 0, screenHeight / 10);
            layoutParameters2.setMargins(0, 0, 0, screenHeight / 15);
        }
        soundPrefs = getSharedPreferences("sets_for_Sound_Music", MODE_PRIVATE);
        stageProgressPrefs = getSharedPreferences("Game_Stage_Progress", MODE_PRIVATE);
        picsProgressPrefs = getSharedPreferences("Pics_Game_Prog_UnL", MODE_PRIVATE);
        if (soundPrefs.contains("sounds"))
            soundSetting = soundPrefs.getInt("sounds", 0);

        if (soundSetting == 0 && mediaPlayer == null)
            mediaPlayer = MediaPlayer.create(this, R.raw.backfon);

        // Both refreshers run on the main thread and hold this activity. The one given 0 fires at
        // 100 ms, before the one given 1 at 1000 ms.
        Handler refreshhandl = new Handler(Looper.getMainLooper());
        refreshhandl.postDelayed(new ModeStateRefresher(this, 1), 1000);
        Handler refreshHandler = new Handler(Looper.getMainLooper());
        refreshHandler.postDelayed(new ModeStateRefresher(this, 0), 100);
        root.setVisibility(View.VISIBLE);
        root.setBackgroundResource(R.drawable.backmodes);

        String colorString = "#ffffff"; // white color string
        TextView quesqn = findViewById(R.id.questionnum);

        quesqn.setTextColor(Color.parseColor(colorString));
        quesqn.setGravity(Gravity.CENTER_HORIZONTAL);

        int densityDPI;
        // Other size classes, and any density outside the listed bands (for example, XLARGE at 250
        // dpi), keep the text size from the layout.
        switch (screenSize) {

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                densityDPI = displayMetrics.densityDpi;
                if ((densityDPI >= 300) && (densityDPI < 400))
                    quesqn.setTextSize(80);
                else if ((densityDPI >= 100) && (densityDPI < 200))
                    quesqn.setTextSize(65);
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                densityDPI = displayMetrics.densityDpi;
                if ((densityDPI >= 200) && (densityDPI < 400))
                    quesqn.setTextSize(70);
                else if ((densityDPI >= 100) && (densityDPI < 200))
                    quesqn.setTextSize(60);
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                densityDPI = displayMetrics.densityDpi;
                if (densityDPI > 500)
                    quesqn.setTextSize(50);
                else if ((densityDPI >= 450) && (densityDPI < 500))
                    quesqn.setTextSize(40);
                else if ((densityDPI >= 400) && (densityDPI < 450))
                    quesqn.setTextSize(50);
                else if ((densityDPI >= 300) && (densityDPI < 400))
                    quesqn.setTextSize(40);
                else if ((densityDPI >= 200) && (densityDPI < 300))
                    quesqn.setTextSize(40);
                else if ((densityDPI >= 100) && (densityDPI < 200))
                    quesqn.setTextSize(40);
                break;
        }

        Button mode_player = findViewById(R.id.but_level1);
        mode_player.setLayoutParams(layoutParameters0);
        mode_player.setGravity(Gravity.CENTER);
        Button mode_ai = findViewById(R.id.but_level2);
        mode_ai.setGravity(Gravity.CENTER);
        mode_ai.setLayoutParams(layoutParameters1);
        Button mode_duel = findViewById(R.id.but_level3);
        mode_duel.setGravity(Gravity.CENTER);
        mode_duel.setLayoutParams(layoutParameters2);

        mode_player.setBackgroundResource(R.drawable.toback);
        // All three buttons start invisible, and each gets its own ButtonShowTimer. The timers
        // differ only in their first argument (200, 300 or 400), with 2 passed to all of them.
        mode_ai.setVisibility(View.INVISIBLE);
        mode_player.setVisibility(View.INVISIBLE);
        mode_duel.setVisibility(View.INVISIBLE);

        ButtonShowTimer appearTimer1 = new ButtonShowTimer(200, mode_player, 2);
        appearTimer1.start();
        ButtonShowTimer appearTimer2 = new ButtonShowTimer(300, mode_ai, 2);
        appearTimer2.start();
        ButtonShowTimer appearTimer3 = new ButtonShowTimer(400, mode_duel, 2);
        appearTimer3.start();

        // selectedMode is never assigned in this class, so as an int field it is still 0 here
        // unless set from outside.
        if (selectedMode == DEFAULT_MODE)
            mode_ai.setBackgroundResource(R.drawable.tobackwhiteselect);
        else
            mode_ai.setBackgroundResource(R.drawable.tobackwhite);

        // Listener indices 0, 1 and 2 follow the order of but_level1, but_level2 and but_level3.
        mode_player.setOnClickListener(new ModeClickListener(this, 0));
        mode_ai.setOnClickListener(new ModeClickListener(this, 1));
        mode_duel.setOnClickListener(new ModeClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; the activity ends through finish below. The
        // completion listener is attached only when a player exists.
        if (soundSetting == 0) {
            restartPlayer(mediaPlayer);
            if (mediaPlayer != null)
                mediaPlayer.setOnCompletionListener(new ModesPlayerReleaser(this, 0));
        }
        // This must be set before finish so that the onPause that follows skips muting the menu
        // music.
        exitRequested = 1;
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a departure other than back, such as switching apps, mutes MainMenu.music while it
        // keeps playing.
        if (exitRequested == 0) {
            if (MainMenu.music != null && MainMenu.music.isPlaying())
                MainMenu.music.setVolume(0, 0);
        } else
            exitRequested = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores full volume whenever MainMenu.music is playing, which undoes the mute applied
        // in onPause.
        if (MainMenu.music != null && MainMenu.music.isPlaying())
            MainMenu.music.setVolume(1.0f, 1.0f);
    }

    /**
     * A playing player is paused and rewound to 0 before starting again. A stopped one starts from
     * its current position, and null does nothing.
     */
    public static void restartPlayer(MediaPlayer mediaPlayer) {

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        mediaPlayer = MainMenu.releasePlayer(mediaPlayer);
    }
}
