/*
 * Reacts to the music and sounds switches on the Settings screen: settingKind 0 is music and any
 * other value is sounds. Each change swaps the switch's track drawable and stores 0 for on or 1
 * for off under "music" or "sounds" in settings.prefs. Turning music off stops and releases the
 * shared static MainMenu.music. Turning it on creates a new player and starts it.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.R;
import com.garnonex.jojoquiz.Settings;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final int settingKind;
  public final Settings settings;
  public final SwitchCompat toggle;

  public SettingsSwitchListener(Settings settings, SwitchCompat toggle, int settingKind) {
    this.settingKind = settingKind;
    this.settings = settings;
    this.toggle = toggle;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (settingKind) {
      case 0:
        {
          if (!isChecked) {
            toggle.setTrackResource(2131165758);
            if (MainMenu.music != null) {
              if (MainMenu.music.isPlaying()) MainMenu.music.stop();

              MainMenu.music.release();
              // Setting the static field to null after release stops later null checks from
              // reaching a released player.
              MainMenu.music = null;
            }
            // A fresh editor is taken in each branch, and the single apply after the if/else
            // stores whichever value was put.
            settings.prefsEditor = settings.prefs.edit();
            settings.prefsEditor.putInt("music", 1);
          } else {
            toggle.setTrackResource(2131165755);
            MainMenu.music = MediaPlayer.create(settings, R.raw.theme_main_menu);
            MainMenu.music.start();
            settings.prefsEditor = settings.prefs.edit();
            settings.prefsEditor.putInt("music", 0);
          }

          settings.prefsEditor.apply();
          break;
        }
      default:
        {
          if (!isChecked) {
            toggle.setTrackResource(2131165758);
            settings.prefsEditor = settings.prefs.edit();
            settings.prefsEditor.putInt("sounds", 1);
            settings.prefsEditor.apply();
          } else {
            toggle.setTrackResource(2131165755);
            settings.prefsEditor = settings.prefs.edit();
            settings.prefsEditor.putInt("sounds", 0);
            settings.prefsEditor.apply();
            // The player is created only when sounds are turned on and none exists yet. Turning
            // sounds off leaves any existing player as it is.
            if (settings.player == null) settings.player = MediaPlayer.create(settings, R.raw.make_selection);
          }

          break;
        }
    }
  }
}
