/*
 * Runs a one-shot delay whose kind picks both its length and its work. Kind 1 replays the game's
 * background music. Kind 2 also gives that player a GamePlayerResetListener and releases the
 * correct and wrong answer players. Kind 0, when it ends, saves the stage as done and moves to the
 * letters activity. Every step works on the PicturesGameEmoji held by the owning
 * EmojiResultCountdown, and the sound steps run only while its soundsOn field is 0.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiDelayTimer extends CountDownTimer {
    public final int delayKind;
    public final EmojiResultCountdown resultTimer;

    public EmojiDelayTimer(EmojiResultCountdown timer, int kind) {
        // Length and tick interval are equal: kind 1 waits 300 ms, kind 2 waits 100 ms, and any
        // other kind, 0 included, waits 500 ms.
        super(kind == 1 ? 300L : kind == 2 ? 100L : 500L, kind == 1 ? 300L : kind == 2 ? 100L : 500L);
        this.delayKind = kind;
        this.resultTimer = timer;
    }

    /**
     * Kind 0 does nothing on a tick. Kind 1 and every other kind replay the background music from
     * the start when soundsOn is 0.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.delayKind) {
            case 0:
                break;
            case 1:
                PicturesGameEmoji game = this.resultTimer.game;
                if (game.soundsOn == 0) {
                    PicturesGameEmoji.playFromStart(game.backgroundMusic);
                    break;
                }
                break;
            default:
                EmojiResultCountdown resultTimer = this.resultTimer;
                PicturesGameEmoji game1 = resultTimer.game;
                if (game1.soundsOn == 0) {
                    PicturesGameEmoji.playFromStart(game1.backgroundMusic);
                    PicturesGameEmoji game2 = resultTimer.game;
                    MediaPlayer mediaPlayer = game2.backgroundMusic;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(17, this));
                    }
                    // Each answer player is reset, released and then set to null, so the null
                    // checks here and in kind 0's finish skip a player that is already gone.
                    MediaPlayer mediaPlayer2 = game2.correctSound;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.reset();
                        game2.correctSound.release();
                        game2.correctSound = null;
                    }
                    MediaPlayer mediaPlayer3 = game2.wrongSound;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.reset();
                        game2.wrongSound.release();
                        game2.wrongSound = null;
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Only kind 0 acts when the delay ends; the other kinds have done all their work in onTick.
     */
    @Override
    public final void onFinish() {
        switch (this.delayKind) {
            case 0:
                EmojiResultCountdown resultTimer = this.resultTimer;
                PicturesGameEmoji game = resultTimer.game;
                // game.editor is one shared field, so each group of writes points it at a fresh
                // editor for its own preferences file and applies it before the next group
                // replaces it. The scores file gets round score 0 and the overall score, the stats
                // file gets guessed -1 and the next order, and the progress file gets 2. For
                // example, a pictureOrder of 20 is stored as 21.
                game.editor = game.scorePrefs.edit();
                SharedPreferences.Editor editor = resultTimer.game.editor;
                int scorePreferences = NewContinueGame.DEFAULT_STATE;
                editor.putInt("scores_for_emoji", 0);
                PicturesGameEmoji game2 = resultTimer.game;
                game2.editor.putInt("overall_score_in_emoji", game2.overallScore);
                resultTimer.game.editor.apply();
                PicturesGameEmoji game3 = resultTimer.game;
                game3.editor = game3.gameStatsPrefs.edit();
                resultTimer.game.editor.putInt("guessed_for_emoji", -1);
                PicturesGameEmoji game4 = resultTimer.game;
                game4.editor.putInt("pictures_order_for_emoji", game4.pictureOrder + 1);
                resultTimer.game.editor.apply();
                PicturesGameEmoji game5 = resultTimer.game;
                game5.editor = game5.stageProgressPrefs.edit();
                resultTimer.game.editor.putInt("progress_in_emoji", 2);
                resultTimer.game.editor.apply();
                PicturesGameEmoji game6 = resultTimer.game;
                // This is the same sound cleanup as kind 2's tick, passing 16 to
                // GamePlayerResetListener where kind 2 passes 17.
                if (game6.soundsOn == 0) {
                    MediaPlayer mediaPlayer = game6.backgroundMusic;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(16, this));
                    }
                    MediaPlayer mediaPlayer2 = resultTimer.game.correctSound;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.reset();
                        resultTimer.game.correctSound.release();
                        resultTimer.game.correctSound = null;
                    }
                    MediaPlayer mediaPlayer3 = resultTimer.game.wrongSound;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.reset();
                        resultTimer.game.wrongSound.release();
                        resultTimer.game.wrongSound = null;
                    }
                }
                PicturesGameEmoji game7 = resultTimer.game;
                game7.skipPauseMusic = 1;
                // The dialog is dismissed before finish() so the shown dialog does not outlive the
                // activity's window.
                game7.dialog.dismiss();
                Intent intent = new Intent(resultTimer.game, PicturesGameEmojiLetters.class);
                resultTimer.game.startActivity(intent);
                resultTimer.game.finish();
                return;
            default:
                return;
        }
    }
}
