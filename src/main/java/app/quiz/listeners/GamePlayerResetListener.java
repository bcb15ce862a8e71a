/*
 * Frees a media player once it finishes playing, using a numeric type to decide which screen owns
 * the player and which field to clear. The constructor stores the type and an untyped source.
 * onCompletion casts the source to the class that type expects and follows its fields to the game
 * screen. It then resets, releases and nulls that screen's player field. Most types differ only in
 * the chain of fields followed from the source to the screen, and one type keeps its player
 * instead of freeing it.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;

import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.QuestionsGame;
import com.garnonex.jojoquiz.R;
import com.garnonex.jojoquiz.Settings;
import com.garnonex.jojoquiz.SoundsGame;

/**
 * Timers such as NewContinueGameTimer register this as a completion listener, passing themselves
 * as the source together with the type number that matches their own class.
 */
public final class GamePlayerResetListener implements MediaPlayer.OnCompletionListener {

    /**
     * Selects the branch in onCompletion and so fixes what class source must be. If type and
     * source do not match, that branch's cast throws ClassCastException.
     */
    public final int type;
    /**
     * Held as Object because the branches need different classes. It can be a timer whose fields
     * lead to a game screen, the game screen itself (types 20 and 27), or the Settings screen
     * (type 26).
     */
    public final Object source;

    public GamePlayerResetListener(int type, Object countDownTimer) {
        this.type = type;
        source = countDownTimer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Each freeing branch runs reset, release, then sets the field to null, in that order. The
        // player cannot be used after release, so the field is cleared to keep later code from
        // reaching a released player. Null checks elsewhere, such as those in NewContinueGameTimer
        // before attaching a listener, depend on that cleared field. The player freed is the one
        // in the screen's field when the callback fires, so that field must still be non-null
        // then, or reset throws NullPointerException.
        switch (type) {
            case 0: {
                // Types 0, 1, 3, 4, 6, 7, 9 and 10 expect a NewContinueGameTimer and reach the
                // game through its owner field. These are exactly the types NewContinueGameTimer
                // registers.
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 1: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 2: {
                // Types 2, 5 and 11 take the game from a NextGameTimer's game field instead, but
                // free the same NewContinueGame mediaPlayer field.
                NextGameTimer timer = (NextGameTimer) source;
                NewContinueGame game = timer.game;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 3: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 4: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 5: {
                NextGameTimer timer = (NextGameTimer) source;
                NewContinueGame game = timer.game;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 6: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 7: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 8: {
                // Type 8 does the same through an EmojiNextTimer, whose game field is also a
                // NewContinueGame.
                EmojiNextTimer timer = (EmojiNextTimer) source;
                NewContinueGame game = timer.game;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 9: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 10: {
                NewContinueGameTimer timer = (NewContinueGameTimer) source;
                NewContinueGame game = timer.owner;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 11: {
                NextGameTimer timer = (NextGameTimer) source;
                NewContinueGame game = timer.game;
                game.mediaPlayer.reset();
                game.mediaPlayer.release();
                game.mediaPlayer = null;
                break;
            }
            case 12: {
                // Types 12 to 14 free PicturesGame's musicPlayer. Type 12 goes from the
                // DialogTimer to its StageResetTimer and then to the game. Type 13 starts at the
                // StageResetTimer itself. Type 14 reaches the StageResetTimer through a
                // DelayedRestartTimer's owner.
                DialogTimer timer = (DialogTimer) source;
                StageResetTimer stage = timer.resetTimer;
                PicturesGame game = stage.game;
                game.musicPlayer.reset();
                game.musicPlayer.release();
                game.musicPlayer = null;
                break;
            }
            case 13: {
                StageResetTimer timer = (StageResetTimer) source;
                PicturesGame game = timer.game;
                game.musicPlayer.reset();
                game.musicPlayer.release();
                game.musicPlayer = null;
                break;
            }
            case 14: {
                DelayedRestartTimer timer = (DelayedRestartTimer) source;
                StageResetTimer stage = timer.owner;
                PicturesGame game = stage.game;
                game.musicPlayer.reset();
                game.musicPlayer.release();
                game.musicPlayer = null;
                break;
            }
            case 15: {
                // Types 15 to 17 free backgroundMusic of PicturesGameEmoji, always through an
                // EmojiResultCountdown reached from the timer's owner or resultTimer field.
                EmojiScoreTimer timer = (EmojiScoreTimer) source;
                EmojiResultCountdown stage = timer.owner;
                PicturesGameEmoji game = stage.game;
                game.backgroundMusic.reset();
                game.backgroundMusic.release();
                game.backgroundMusic = null;
                break;
            }
            case 16: {
                EmojiDelayTimer timer = (EmojiDelayTimer) source;
                EmojiResultCountdown stage = timer.resultTimer;
                PicturesGameEmoji game = stage.game;
                game.backgroundMusic.reset();
                game.backgroundMusic.release();
                game.backgroundMusic = null;
                break;
            }
            case 17: {
                EmojiDelayTimer timer = (EmojiDelayTimer) source;
                EmojiResultCountdown stage = timer.resultTimer;
                PicturesGameEmoji game = stage.game;
                game.backgroundMusic.reset();
                game.backgroundMusic.release();
                game.backgroundMusic = null;
                break;
            }
            case 18: {
                EmojiCountDownTimer timer = (EmojiCountDownTimer) source;
                StageResetTimer2 holder = timer.game;
                // The owner field of StageResetTimer2 is cast here, so for type 18 it must hold a
                // PicturesGameEmojiLetters. Type 19 reads the same kind of game directly from its
                // timer.
                PicturesGameEmojiLetters game = (PicturesGameEmojiLetters) holder.owner;
                game.bgMusicPlayer.reset();
                game.bgMusicPlayer.release();
                game.bgMusicPlayer = null;
                break;
            }
            case 19: {
                EmojiLettersCountdownTimer timer = (EmojiLettersCountdownTimer) source;
                PicturesGameEmojiLetters game = timer.game;
                game.bgMusicPlayer.reset();
                game.bgMusicPlayer.release();
                game.bgMusicPlayer = null;
                break;
            }
            case 20: {
                // Type 20 is the letters-game branch whose source is the screen itself rather than
                // a timer. Types 21 to 23 reach the same soundPlayer through a PlayAgainTimer:
                // directly for 22, and through one more timer for 21 and 23.
                PicturesGameLetters game = ((PicturesGameLetters) source);
                game.soundPlayer.reset();
                game.soundPlayer.release();
                game.soundPlayer = null;
                break;
            }
            case 21: {
                GameCountdownTimer timer = (GameCountdownTimer) source;
                PlayAgainTimer holder = timer.holder;
                PicturesGameLetters game = holder.game;
                game.soundPlayer.reset();
                game.soundPlayer.release();
                game.soundPlayer = null;
                break;

            }
            case 22: {
                PlayAgainTimer holder = (PlayAgainTimer) source;
                PicturesGameLetters game = holder.game;
                game.soundPlayer.reset();
                game.soundPlayer.release();
                game.soundPlayer = null;
                break;
            }
            case 23: {
                PictureLettersTimer timer = (PictureLettersTimer) source;
                PlayAgainTimer holder = timer.holder;
                PicturesGameLetters game = holder.game;
                game.soundPlayer.reset();
                game.soundPlayer.release();
                game.soundPlayer = null;
                break;
            }
            case 24: {
                // Type 24 reaches QuestionsGame through a QuestionsTimer, and type 25 through a
                // GameFinishTimer host; both free ambientSound.
                QuestionsTimer timer = (QuestionsTimer) source;
                QuestionsGame game = timer.game;
                game.ambientSound.reset();
                game.ambientSound.release();
                game.ambientSound = null;
                break;
            }
            case 25: {
                GameFinishTimer timer = (GameFinishTimer) source;
                // timer.host is cast here. GameFinishTimer serves a QuestionsGame in this
                // type and a SoundsGame in the default branch.
                QuestionsGame game = (QuestionsGame) timer.host;
                game.ambientSound.reset();
                game.ambientSound.release();
                game.ambientSound = null;
                break;
            }
            case 26: {
                // Settings is its own source here, so type 26 clears the player field of the
                // settings screen itself.
                Settings s = (Settings) source;
                s.player.reset();
                s.player.release();
                s.player = null;
                break;
            }
            // This type keeps the player instead of freeing it. It rewinds to 0, restores the
            // sample button background and sets onceEntered back to 0, so the sample can be
            // played again.
            case 27: {
                SoundsGame game = (SoundsGame) source;
                // Because the player is kept, phrasePlayer stays non-null after this branch,
                // unlike the freeing branches, which leave their field null.
                game.phrasePlayer.seekTo(0);
                game.buttonStart.setBackgroundResource(R.drawable.sound_sample_button);
                game.onceEntered = 0;
                break;
            }
            case 28: {
                // Type 28 reaches SoundsGame through the StageCountdown owner and frees
                // backSoundPlayer. The default branch frees that same field through a
                // GameFinishTimer.
                SoundsCountdownTimer timer = (SoundsCountdownTimer) source;
                StageCountdown stage = timer.owner;
                SoundsGame game = stage.game;
                game.backSoundPlayer.reset();
                game.backSoundPlayer.release();
                game.backSoundPlayer = null;
                break;
            }
            default: {
                // Any type not listed, including 29 and negative values, lands here. The source
                // must then be a GameFinishTimer whose host is a SoundsGame; a QuestionsGame host
                // belongs to type 25 instead.
                GameFinishTimer timer = (GameFinishTimer) source;
                SoundsGame game = (SoundsGame) timer.host;
                game.backSoundPlayer.reset();
                game.backSoundPlayer.release();
                game.backSoundPlayer = null;
                break;
            }
        }
    }
}
