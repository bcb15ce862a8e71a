/*
 * Polls the Modes activity's preferences on the main looper, and each run posts a fresh copy of
 * itself. Step 0 runs every 100 ms: it reloads lastState and selectedMode and restyles the emoji
 * and letters buttons. Any other step runs every second: it reloads soundSetting and creates the
 * tap-sound player when sounds are on and none exists. ModeClickListener reads these fields for
 * its locks and sounds.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.garnonex.jojoquiz.Modes;
import com.garnonex.jojoquiz.R;

public final class ModeStateRefresher implements Runnable {
  public final int step;
  public final Modes activity;

  public ModeStateRefresher(Modes activity, int step) {
    this.step = step;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // A finished or destroyed screen stops polling, so it keeps no player alive.
    if (activity.isFinishing() || activity.isDestroyed()) return;
    switch (step) {
      case 0:
        // When the key is missing, the previous lastState is kept instead of being reset to 0.
        if (activity.picsProgressPrefs.contains("pics_unlock_progress")) {
          activity.lastState = activity.picsProgressPrefs.getInt("pics_unlock_progress", 0);
        }
        Button emojiBtn = (Button) activity.findViewById(R.id.but_level3);
        emojiBtn.setBackgroundResource(
            activity.lastState > 1 ? 2131165294 : R.drawable.no_life);

        Button picsLettersBtn = (Button) activity.findViewById(R.id.but_level2);
        if (activity.stageProgressPrefs.contains("first_played_game_pics")) {
          activity.selectedMode = activity.stageProgressPrefs.getInt("first_played_game_pics", 0);
        }
        // There is no else, so once selectedMode is above 0 the button keeps the unlocked
        // background.
        if (activity.selectedMode > 0)
          picsLettersBtn.setBackgroundResource(R.drawable.empty_fragment);

        Handler stateHandler = new Handler(Looper.getMainLooper());
        Runnable stateRefresher = new ModeStateRefresher(activity, 0);
        // A new instance with the same step is posted, so polling continues until the finishing
        // check above ends it.
        stateHandler.postDelayed(stateRefresher, 100L);
        break;
      default:
        if (activity.soundPrefs.contains("sounds")) {
          activity.soundSetting = activity.soundPrefs.getInt("sounds", 0);
        }
        if (activity.soundSetting == 0 && activity.mediaPlayer == null)
          activity.mediaPlayer = MediaPlayer.create(activity, R.raw.make_selection);

        Handler soundHandler = new Handler(Looper.getMainLooper());
        Runnable soundRefresher = new ModeStateRefresher(activity, 1);
        soundHandler.postDelayed(soundRefresher, 1000L);
        break;
    }
  }
}
