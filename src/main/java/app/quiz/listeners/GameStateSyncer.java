/*
 * Keeps fields of a NewContinueGame screen in step with shared preferences by polling on the main
 * looper. Each instance serves one task, and each run schedules its successor, so one chain per
 * task runs until the screen ends. The progress chain fills the started counters that the button
 * chain compares, and both act on the same game object. Every preference read is guarded by
 * contains, so a missing key leaves the field as it was instead of resetting it to 0.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.R;

/**
 * Polling task: mode 0 syncs the sound setting, mode 1 the play button, and any other mode the
 * saved progress. Every run posts a fresh copy to the main looper 100 ms later, until the screen
 * finishes or is destroyed.
 */
public final class GameStateSyncer implements Runnable {

    /**
     * Chooses the task; each reposted instance carries a mode that lands in the same branch, so a
     * chain keeps its task.
     */
    private final int mode;
    private final NewContinueGame game;

    public GameStateSyncer(NewContinueGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    // Polls the saved state every 100 ms
    @Override
    public void run() {

        Button playButton;
        Handler delayHandler;
        // A finished or destroyed screen stops polling, so it keeps no player alive.
        if (game.isFinishing() || game.isDestroyed()) return;

        switch (mode) {
            case 0:
                // The setting is read on every run, so a changed sounds value reaches
                // soundsEnabled within about 100 ms.
                if (game.soundMusicPrefs.contains("sounds"))
                    game.soundsEnabled = game.soundMusicPrefs.getInt("sounds", 0);
                // A player is created only while soundsEnabled is 0, and the null check keeps it
                // to one MediaPlayer instead of a new one every 100 ms; it is created here but not
                // started.
                if (game.soundsEnabled == 0) {
                    if(game.mediaPlayer == null){
                        game.mediaPlayer = MediaPlayer.create(game, R.raw.bgm);
                    }
                }
                // A Handler bound to the main looper runs the next instance on the UI thread,
                // whatever thread ran this one.
                delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(
                        new GameStateSyncer(game, mode),
                        100);
                break;
            case 1:
                playButton = game.findViewById(R.id.continue_game);
                // Only the started counter of the current gameMode matters: nonzero picks
                // button_shape8_5, zero picks button_shape8_7. A gameMode outside the five listed
                // strings matches neither branch and leaves the background unchanged; gameMode
                // must not be null, since equals is called on it.
                if((game.picturesStarted != 0 && game.gameMode.equals("pictures")) ||
                        (game.soundsStarted != 0 && game.gameMode.equals("sounds")) ||
                        (game.lettersStarted != 0 && game.gameMode.equals("pictures_letters")) ||
                        (game.questionsStarted != 0 && game.gameMode.equals("questions")) ||
                        (game.emojiStarted != 0 && game.gameMode.equals("pictures_emoji"))){
                    playButton.setBackgroundResource(R.drawable.button_shape8_5);
                }else if((game.picturesStarted == 0 && game.gameMode.equals("pictures")) ||
                        (game.soundsStarted == 0 && game.gameMode.equals("sounds")) ||
                        (game.lettersStarted == 0 && game.gameMode.equals("pictures_letters")) ||
                        (game.questionsStarted == 0 && game.gameMode.equals("questions")) ||
                        (game.emojiStarted == 0 && game.gameMode.equals("pictures_emoji"))){
                    playButton.setBackgroundResource(R.drawable.button_shape8_7);
                }
                delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(
                        new GameStateSyncer(game, mode),
                        100);
                break;
            default:
                // Stage values and started counters come from separate preference files, each read
                // only when its key exists.
                if(game.stageProgressPrefs.contains("progress_in_picture_game"))
                    game.picturesStage = game.stageProgressPrefs.getInt("progress_in_picture_game", 0);
                if(game.lettersProgressPrefs.contains("progress_in_picture_game_letters"))
                    game.lettersStage = game.lettersProgressPrefs.getInt("progress_in_picture_game_letters", 0);
                if(game.soundsProgressPrefs.contains("progress_in_sounds"))
                    game.soundsStage = game.soundsProgressPrefs.getInt("progress_in_sounds", 0);
                if(game.emojiProgressPrefs.contains("progress_in_emoji"))
                    game.emojiStage = game.emojiProgressPrefs.getInt("progress_in_emoji", 0);
                if(game.gameStatsPrefs.contains("game_start")){
                    game.picturesStarted = game.gameStatsPrefs.getInt("game_start", 0);
                }
                if(game.soundsStatsPrefs.contains("game_start_s")){
                    game.soundsStarted = game.soundsStatsPrefs.getInt("game_start_s", 0);
                }
                if(game.lettersStatsPrefs.contains("game_start_let")){
                    game.lettersStarted = game.lettersStatsPrefs.getInt("game_start_let", 0);
                }
                if(game.questionsStatsPrefs.contains("game_start_ques")){
                    game.questionsStarted = game.questionsStatsPrefs.getInt("game_start_ques", 0);
                }
                if(game.emojiStatsPrefs.contains("game_start_emoji")){
                    game.emojiStarted = game.emojiStatsPrefs.getInt("game_start_emoji", 0);
                }
                delayHandler = new Handler(Looper.getMainLooper());
                // Reposts with mode 2 instead of mode, which still falls to this default branch,
                // so the progress chain continues unchanged.
                delayHandler.postDelayed(
                        new GameStateSyncer(game, 2),
                        100);
                break;
        }
    }
}
