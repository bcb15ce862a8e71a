/*
 * Shows a screen of three level buttons whose spacing and title size come from the display's pixel
 * size and density, and gives each button a click listener with its index. onCreate reads the
 * sound setting and creates a click player when sounds are on. It then hides the buttons, starts
 * three timers and posts two delayed tasks to the main thread. Leaving by Back plays the click and
 * sets leaving, so the onPause that follows keeps the volume of the shared menu track, while any
 * other pause mutes it. onResume raises the volume again, and onDestroy hands the click player to
 * MainMenu.releasePlayer.
 */
package com.garnonex.jojoquiz;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ButtonShowTimer;
import app.quiz.listeners.CategoriesMediaCompletionListener;
import app.quiz.listeners.CategoriesProgressRunnable;
import app.quiz.listeners.CategoryClickListener;

public class Categories extends AppCompatActivity {
    /**
     * Size bucket taken from screenLayout with SCREENLAYOUT_SIZE_MASK; it picks the title's text
     * size table in onCreate.
     */
    public int screenSize;
    public int screenHeight;
    public static String currentTag;
    public SharedPreferences soundPrefs, picsPrefs;
    /**
     * A soundsSetting of 0 means sounds are on, which is also the value when the key is absent.
     * leaving is 1 only between onBackPressed and the next onPause.
     */
    public int soundsSetting = 0, unlockedLevel = 0, screenWidth = 0, leaving = 0;
    public MediaPlayer player;
    public DisplayMetrics displayMetrics;

    /**
     * Replays the click from its start: a player that is still playing is paused and rewound to 0
     * before start, so quick repeated presses restart the sound instead of letting it run on. A
     * null player, as when sounds are off, is skipped.
     */
    public static void restartMusic(MediaPlayer player){
        if(player != null) {
            if (player.isPlaying()) {
                player.pause();
                player.seekTo(0);
            }
            player.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        soundPrefs = getSharedPreferences("sets_for_Sound_Music", MODE_PRIVATE);
        picsPrefs = getSharedPreferences("Pics_Game_Prog_UnL", MODE_PRIVATE);
        super.onCreate(savedInstanceState);

        displayMetrics = getResources().getDisplayMetrics();
        screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        setContentView(R.layout.activity_categories);
        LinearLayout background = findViewById(R.id.mainlayout);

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
        // Margins are in pixels. On 1920x1080, for example, the first button gets 192 - 180 = 12
        // on top, the second 128 above and below, and the third 128 below. The gap of 1920 - 1080
        // = 840 stays under the tall-screen test below.
        params1.setMargins(0, 0 + screenHeight/10 - screenWidth/6, 0, 0);
        params2.setMargins(0, 0 + screenHeight/15, 0, 0 + screenHeight/15);
        params3.setMargins(0, 0, 0, 0 + screenHeight/15);


        // Tall screens, for example 2400x1080 (a difference of 1320), only widen the middle
        // button's margins: 240 px instead of 160. params1 and params3 get the same values as
        // above.
        if((screenHeight - screenWidth) > 1000){
            params1.setMargins(0, 0 + screenHeight/10 - screenWidth/6, 0, 0);
            params2.setMargins(0, 0 + screenHeight/10, 0, 0 + screenHeight/10);
            params3.setMargins(0, 0, 0, 0 + screenHeight/15);
        }

        background.setBackgroundResource(R.drawable.tictactoe_background12);

        TextView categoriesTextView = findViewById(R.id.categoriesTextView);

        categoriesTextView.setTextColor(Color.parseColor("#ffffff"));
        categoriesTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Text size in sp comes from the size bucket and densityDpi: a normal screen at 420 dpi
        // gets 50 and one at 480 dpi gets 40. Densities that no branch covers, such as an xlarge
        // screen at 240 dpi, keep the size from the layout.
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                if (displayMetrics.densityDpi <= 500) {
                    if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        categoriesTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450)
                        categoriesTextView.setTextSize(50);
                    else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        categoriesTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300)
                        categoriesTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        categoriesTextView.setTextSize(35);
                }
                else categoriesTextView.setTextSize(50);
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                    categoriesTextView.setTextSize(80);
                else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                    categoriesTextView.setTextSize(65);
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                    categoriesTextView.setTextSize(65);
                else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                    categoriesTextView.setTextSize(60);

                break;
        }

        // The key is read only when present, so a missing key keeps 0 and sounds stay on. A player
        // is created only when none exists yet.
        if(soundPrefs.contains("sounds")) soundsSetting = soundPrefs.getInt("sounds", 0);
        if(soundsSetting == 0 && player == null) {
            player = MediaPlayer.create(Categories.this, R.raw.sound4);
        }

        // Both tasks run on the main thread 100 ms later, after onCreate has returned and the
        // buttons below are set up. They are posted to the same looper with the same delay, so the
        // task with 1 runs before the task with 0.
        final Handler handler2 = new Handler(Looper.getMainLooper());
            handler2.postDelayed(new CategoriesProgressRunnable(Categories.this, 1), 100);

        final Handler handler3 = new Handler(Looper.getMainLooper());
        handler3.postDelayed(new CategoriesProgressRunnable(Categories.this, 0), 100);

        //Level 1
        Button option1 = findViewById(R.id.level1);
        option1.setLayoutParams(params1);
        option1.setGravity(Gravity.CENTER);

        //Level 2
        Button option2 = findViewById(R.id.level2);
        option2.setLayoutParams(params2);
        option2.setGravity(Gravity.CENTER);

        //Level 3
        Button option3 = findViewById(R.id.level3);
        option3.setLayoutParams(params3);
        option3.setGravity(Gravity.CENTER);


        //Setting the background for the buttons
        option1.setBackgroundResource(R.drawable.tic_tac_toe_button20);

        //Animating buttons entrance
        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);

        // The buttons must already be hidden when the timers start. The three timers differ only
        // in their first value, 200, 300 and 400, and in the button they get.
        CountDownTimer animationTimer200 = new ButtonShowTimer(200, option1, 0);
        animationTimer200.start();

        CountDownTimer animationTimer300 = new ButtonShowTimer(300, option2, 0);
        animationTimer300.start();

        CountDownTimer animationTimer400 = new ButtonShowTimer(400, option3, 0);
        animationTimer400.start();


        // unlockedLevel is compared with 0 and 1: a value above 0 gives the second button its open
        // background, and a value above 1 does the same for the third; otherwise each gets its
        // other background.
        if (unlockedLevel > 0) option2.setBackgroundResource(R.drawable.tic_tac_toe_button18);
        else option2.setBackgroundResource(R.drawable.locked_button);

        if (unlockedLevel > 1) option3.setBackgroundResource(R.drawable.tic_tac_toe_button15);
        else option3.setBackgroundResource(R.drawable.tic_tac_toe_button17);

        // Each listener gets this screen and the button's index, 0 to 2 from top to bottom.
        option1.setOnClickListener(new CategoryClickListener(Categories.this,0));
        option2.setOnClickListener(new CategoryClickListener(Categories.this,1));
        option3.setOnClickListener(new CategoryClickListener(Categories.this,2));
    }

    @Override
    public final void onBackPressed() {
        // The click plays only with sounds on, and the completion listener is set only when a
        // player exists.
        if(soundsSetting == 0) {
            restartMusic(player);
            if(player != null) player.setOnCompletionListener(new CategoriesMediaCompletionListener(Categories.this, 1));
        }
        // Set before finish so the onPause that finishing triggers sees 1 and leaves the menu
        // track's volume alone.
        leaving = 1;
        finish();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any other pause, such as going to the home screen, mutes the shared track without
        // stopping it. The else clears leaving so later pauses mute again.
        if(leaving == 0) {
            if (MainMenu.music != null && MainMenu.music.isPlaying()) {
                MainMenu.music.setVolume(0, 0);
            }
        }
        else leaving = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores full volume on every return, which undoes the mute from onPause; a track that
        // is not playing is left as it is.
        if (MainMenu.music != null && MainMenu.music.isPlaying()) {
            MainMenu.music.setVolume(1, 1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        player = MainMenu.releasePlayer(player);
    }
}
