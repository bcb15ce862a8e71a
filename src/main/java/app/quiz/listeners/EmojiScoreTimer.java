/*
 * Times the score step of the emoji picture game for an EmojiResultCountdown, reaching the game
 * through the owner's game field. The mode sets an equal run length and tick interval and picks
 * the tick work. Mode 1 only passes background music to playFromStart, and modes other than 0 and
 * 1 also hook a completion listener and free the effect players. Only mode 0 acts at finish: it
 * adds the round score to the overall total, saves the scores and the next picture order, and
 * calls prepareGame.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGameEmoji;

public final class EmojiScoreTimer extends CountDownTimer {

    public final int mode;
    public final EmojiResultCountdown owner;
    /**
     * Mode 1 gives 300 ms, mode 2 gives 100 ms, and every other mode 500 ms.
     */
    private static long intervalFor(int i) {
        switch (i) {
            case 1:
                return 300L;
            case 2:
                return 100L;
            default:
                return 500L;
        }
    }

    /**
     * Duration and tick interval are the same value, so onTick fires about once, at start, before
     * onFinish.
     */
    public EmojiScoreTimer(EmojiResultCountdown emojiResultCountdown, int mode) {
        super(intervalFor(mode), intervalFor(mode));
        this.mode = mode;
        this.owner = emojiResultCountdown;
    }
    private final void resetPulse() {
    }

    private final void stopPulse() {
    }

    private final void tickPulse(long ms) {
    }

    /**
     * Used by every mode other than 0 and 1. The completion listener is attached only when
     * backgroundMusic exists, and it receives this timer. Each effect player that exists is reset,
     * released and nulled.
     */
    private final void tickFirst(long ms) {
        PicturesGameEmoji picturesGameEmoji = ((EmojiResultCountdown) this.owner).game;
        if (picturesGameEmoji.soundsOn == 0) {
            PicturesGameEmoji.playFromStart(picturesGameEmoji.backgroundMusic);
            MediaPlayer mediaPlayer = picturesGameEmoji.backgroundMusic;
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(15, this));
            }
            MediaPlayer mediaPlayer2 = picturesGameEmoji.correctSound;
            if (mediaPlayer2 != null) {
                mediaPlayer2.reset();
                picturesGameEmoji.correctSound.release();
                picturesGameEmoji.correctSound = null;
            }
            MediaPlayer mediaPlayer3 = picturesGameEmoji.wrongSound;
            if (mediaPlayer3 != null) {
                mediaPlayer3.reset();
                picturesGameEmoji.wrongSound.release();
                picturesGameEmoji.wrongSound = null;
            }
        }
    }

    /**
     * Used by mode 1, and it leaves the effect players and listeners untouched.
     */
    private final void tickSecond(long ms) {
        PicturesGameEmoji picturesGameEmoji = ((EmojiResultCountdown) this.owner).game;
        if (picturesGameEmoji.soundsOn == 0) {
            PicturesGameEmoji.playFromStart(picturesGameEmoji.backgroundMusic);
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                // The round score is added before anything is saved. With overallScore 40 and
                // roundScore 3 the saved total is 43, while the per-round score is stored as 0.
                EmojiResultCountdown countdown = this.owner;
                ((PicturesGameEmoji) countdown.game).guessedInd = -1;
                ((PicturesGameEmoji) countdown.game).overallScore += ((PicturesGameEmoji) countdown.game).roundScore;
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).scorePrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("scores_for_emoji", 0);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).scorePrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("overall_score_in_emoji", ((PicturesGameEmoji) countdown.game).overallScore);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).gameStatsPrefs.edit();
                ((PicturesGameEmoji) countdown.game).editor.putInt("pictures_order_for_emoji", ((PicturesGameEmoji) countdown.game).pictureOrder + 1);
                ((PicturesGameEmoji) countdown.game).editor.apply();
                // This tests the in-memory pictureOrder, not the incremented value just saved, so
                // finishing picture 20 saves order 21 and marks progress 1.
                if (((PicturesGameEmoji) countdown.game).pictureOrder == 20) {
                    ((PicturesGameEmoji) countdown.game).editor = ((PicturesGameEmoji) countdown.game).stageProgressPrefs.edit();
                    ((PicturesGameEmoji) countdown.game).editor.putInt("progress_in_emoji", 1);
                    ((PicturesGameEmoji) countdown.game).editor.apply();
                }
                ((PicturesGameEmoji) countdown.game).skipPauseMusic = 1;
                ((PicturesGameEmoji) countdown.game).dialog.dismiss();
                ((PicturesGameEmoji) countdown.game).list1.clear();
                ((PicturesGameEmoji) countdown.game).prepareGame();
        }
    }

    @Override
    public final void onTick(long ms) {
        // Mode 0 does no tick work; its effect comes only from onFinish.
        switch (mode) {
            case 0:
                break;
            case 1:
                tickSecond(ms);
                break;
            default:
                tickFirst(ms);
                break;
        }
    }
}
