/*
 * Shows a settings screen with a music switch and a sounds switch, whose on/off states come from
 * the private preferences file "sets_for_Sound_Music" under the keys "music" and "sounds".
 * onCreate reads the stored values and styles both switches by screen size class and density. It
 * sets each switch's checked state before it attaches a SettingsSwitchListener. While this screen
 * is visible, the shared MainMenu.music is muted in onPause and set back to full volume in
 * onResume. Leaving with back replays this screen's own clip when sounds are on, and sets
 * skipPauseVolume so the onPause that follows skips the mute.
 */
package com.garnonex.jojoquiz;

import tasks.DelayedTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.quiz.listeners.GamePlayerResetListener;
import app.quiz.listeners.SettingsSwitchListener;

public class Settings extends AppCompatActivity {

    // Stored value meaning the option is switched on
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays DEFAULT_VALUE (on) unless the preferences hold a "music" key. soundsSetting starts at
     * Java's default 0, which also equals DEFAULT_VALUE, so on a first run both options read as
     * on.
     */
    public int musicSetting = DEFAULT_VALUE;

    public int soundsSetting;

    public DisplayMetrics metrics;
    public int screenWidth;
    public int screenLayout;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * This screen's own clip, created in onCreate and handed to MainMenu.releasePlayer in
     * onDestroy. MediaPlayer.create returns null when it fails, so onBackPressed checks for null
     * before each use.
     */
    public MediaPlayer player;
    // Set when leaving with the back button so onPause keeps the menu music audible
    public int skipPauseVolume = DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        metrics = getResources().getDisplayMetrics();
        // Masking keeps only the size bits, so the value equals one SCREENLAYOUT_SIZE_* constant.
        // SMALL and UNDEFINED match no case in the switches below, so those screens keep the base
        // thumb, track and text size.
        screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        setContentView(R.layout.settings);

        LinearLayout sets = findViewById(R.id.settings_id);
        sets.setBackgroundResource(R.drawable.background_2);

        SwitchCompat music = findViewById(R.id.music_switch);
        music.setTextColor(Color.parseColor("#ffffff"));
        music.setThumbResource(R.drawable.white_line);
        SwitchCompat sounds = findViewById(R.id.sounds_switch);
        sounds.setTextColor(Color.parseColor("#ffffff"));
        sounds.setThumbResource(R.drawable.white_line);

        // Both switches first get the white_line thumb, and this block replaces the thumb and text
        // size only inside the listed dpi bands. For example, a NORMAL screen at 480 dpi gets
        // white_line_normal_dpi at 50 sp. A NORMAL screen at 420 dpi falls in no band and keeps
        // white_line with the layout's text size.
        switch (screenLayout) {

            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi_large);
                    music.setTextSize(80F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi_large);
                    sounds.setTextSize(80F);

                }
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:

                if (metrics.densityDpi >= 450 && metrics.densityDpi < 500) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi);
                    music.setTextSize(50F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi);
                    sounds.setTextSize(50F);

                } else if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi);
                    music.setTextSize(50F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi);
                    sounds.setTextSize(50F);

                } else if (metrics.densityDpi >= 200 && metrics.densityDpi < 300) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi);
                    music.setTextSize(50F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi);
                    sounds.setTextSize(50F);

                } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi);
                    music.setTextSize(50F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi);
                    sounds.setTextSize(50F);

                }

                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                    music.setThumbResource(R.drawable.white_line_x_large_dpi);
                    music.setTextSize(100F);
                    sounds.setThumbResource(R.drawable.white_line_x_large_dpi);
                    sounds.setTextSize(100F);

                } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                    music.setThumbResource(R.drawable.white_line_normal_dpi_large);
                    music.setTextSize(80F);
                    sounds.setThumbResource(R.drawable.white_line_normal_dpi_large);
                    sounds.setTextSize(80F);
                }

                break;
        }

        // The minimum width is a third of the screen width in pixels; for example, 1080 px wide
        // gives 360 px.
        music.setSwitchMinWidth(screenWidth / 3);

        prefs = getSharedPreferences("sets_for_Sound_Music", Context.MODE_PRIVATE);

        // A missing key leaves the field at its starting value, which means on.
        if (prefs.contains("music"))
            musicSetting = (int) prefs.getInt("music", DEFAULT_VALUE);

        if (prefs.contains("sounds"))
            soundsSetting = (int) prefs.getInt("sounds", DEFAULT_VALUE);

        // player is null on a fresh instance, so the clip is created once per screen.
        if (player == null)
            player = MediaPlayer.create(this, R.raw.thian_question2);

        // The track drawable shows the stored state: background_1 when on and right_1 when off.
        // These are swapped for the large_dpi or x_large_dpi variant only on LARGE and XLARGE
        // screens in the listed dpi bands. NORMAL screens always keep the base drawable.
        if (musicSetting == DEFAULT_VALUE) {

            music.setTrackResource(R.drawable.background_1);

            switch (screenLayout) {

                case Configuration.SCREENLAYOUT_SIZE_LARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        music.setTrackResource(R.drawable.background_2_large_dpi);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        music.setTrackResource(R.drawable.background_2_x_large_dpi);
                    } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                        music.setTrackResource(R.drawable.background_2_large_dpi);
                    }
                    break;

            }
        } else {

            music.setTrackResource(R.drawable.right_1);

            switch (screenLayout) {

                case Configuration.SCREENLAYOUT_SIZE_LARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        music.setTrackResource(R.drawable.right_1_large_dpi);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        music.setTrackResource(R.drawable.right_1_x_large_dpi);
                    } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                        music.setTrackResource(R.drawable.right_1_large_dpi);
                    }
                    break;

            }
        }
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not trigger SettingsSwitchListener.
        music.setChecked(musicSetting == DEFAULT_VALUE);

        // The third argument is DEFAULT_VALUE (0) for this switch and 1 for the sounds switch,
        // which lets the shared listener class tell the two apart.
        music.setOnCheckedChangeListener(new SettingsSwitchListener(Settings.this, music, DEFAULT_VALUE));

        sounds.setSwitchMinWidth(screenWidth / 3);

        // The track is chosen the same way as for music, but from soundsSetting.
        if (soundsSetting == DEFAULT_VALUE) {

            sounds.setTrackResource(R.drawable.background_1);

            switch (screenLayout) {

                case Configuration.SCREENLAYOUT_SIZE_LARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        sounds.setTrackResource(R.drawable.background_2_large_dpi);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        sounds.setTrackResource(R.drawable.background_2_x_large_dpi);
                    } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                        sounds.setTrackResource(R.drawable.background_2_large_dpi);
                    }
                    break;

            }
        } else {

            sounds.setTrackResource(R.drawable.right_1);

            switch (screenLayout) {

                case Configuration.SCREENLAYOUT_SIZE_LARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        sounds.setTrackResource(R.drawable.right_1_large_dpi);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                    if (metrics.densityDpi >= 300 && metrics.densityDpi < 400) {

                        sounds.setTrackResource(R.drawable.right_1_x_large_dpi);
                    } else if (metrics.densityDpi >= 100 && metrics.densityDpi < 200) {

                        sounds.setTrackResource(R.drawable.right_1_large_dpi);
                    }
                    break;

            }
        }
        sounds.setChecked(soundsSetting == DEFAULT_VALUE);

        sounds.setOnCheckedChangeListener(new SettingsSwitchListener(Settings.this, sounds, 1));

        // Posts DelayedTask with code 16 to the main thread, to run 3000 ms after creation.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.postDelayed(
                new DelayedTask(16, this),
                3000);
    }

    @Override
    public final void onPause() {

        super.onPause();

        // A value of zero means onBackPressed did not cause this pause, so the menu music is muted
        // while another screen covers this one. Otherwise the flag is only cleared, which leaves
        // the menu music audible this time and turns muting back on for the next pause.
        if (skipPauseVolume == DEFAULT_VALUE) {
            if (MainMenu.music != null)
                if (MainMenu.music.isPlaying())
                    MainMenu.music.setVolume(0.0f, 0.0f);

        } else
            skipPauseVolume = DEFAULT_VALUE;
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Sets MainMenu.music back to full volume on every return, which undoes the mute from
        // onPause. A player that is not playing is left alone.
        if (MainMenu.music != null)
            if (MainMenu.music.isPlaying())
                MainMenu.music.setVolume(1.0f, 1.0f);

    }

    @Override
    public final void onBackPressed() {

        // Reads the stored value again instead of using the field, because the field is only
        // loaded in onCreate.
        soundsSetting = prefs.getInt("sounds", DEFAULT_VALUE);

        if (soundsSetting == DEFAULT_VALUE) {
            if (player != null) {
                // A clip that is still playing is paused and rewound to 0 ms, so start() plays it
                // from the beginning instead of resuming partway through.
                if (player.isPlaying()) {
                    player.pause();
                    player.seekTo(DEFAULT_VALUE);
                }
                player.start();
            }
            if (player != null)
                player.setOnCompletionListener(new GamePlayerResetListener(26, this));
        }

        // Set before finish() because finishing leads to onPause, which reads this flag and then
        // leaves the menu music volume as it is.
        skipPauseVolume = 1;
        finish();


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        player = MainMenu.releasePlayer(player);
    }
}
