/*
 * Runs one short countdown for the emoji game's dialog, and kind decides what it does. Kinds 1 and
 * 2 act on ticks by restarting the background music, and kind 2 also frees the sound player. Only
 * kind 0 acts on finish: it clears the emoji score and progress preferences, releases both
 * players, and closes the dialog and the screen.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiCountDownTimer extends CountDownTimer {
    public final int kind;
    public final StageResetTimer2 game;

    public EmojiCountDownTimer(StageResetTimer2 game, int kind) {
        // Length and interval are the same value, 300 ms for kind 1, 100 ms for kind 2, 500 ms
        // otherwise, so the tick runs at start and the finish follows about one interval later.
        super(kind == 1 ? 300 : kind == 2 ? 100 : 500, kind == 1 ? 300 : kind == 2 ? 100 : 500);
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final void onFinish() {
        switch (this.kind){
            case 0:
            {
                PicturesGameEmojiLetters owner = (PicturesGameEmojiLetters) game.owner;
                // Each preferences file gets its own editor and is applied before the next, so the
                // score reset and the progress reset are written separately; guessed_for_emoji
                // goes to -1 while the other keys go to 0.
                owner.prefsEditor = owner.scorePrefs.edit();
                owner.prefsEditor.putInt("scores_for_emoji", 0);
                owner.prefsEditor.putInt("overall_score_in_emoji", 0);
                owner.prefsEditor.apply();

                owner.prefsEditor = owner.gameStatsPrefs.edit();
                owner.prefsEditor.putInt("game_start_emoji", 0);
                owner.prefsEditor.putInt("guessed_for_emoji", -1);
                owner.prefsEditor.putInt("pictures_order_for_emoji", 0);
                owner.prefsEditor.apply();

                // Players are released only when soundsEnabled is 0; each is reset, released and
                // nulled so later null checks skip it.
                if(owner.soundsEnabled == 0){
                    if(owner.bgMusicPlayer != null){
                        owner.bgMusicPlayer.reset();
                        owner.bgMusicPlayer.release();
                        owner.bgMusicPlayer = null;
                    }
                    if(owner.soundPlayer != null){
                        owner.soundPlayer.reset();
                        owner.soundPlayer.release();
                        owner.soundPlayer = null;
                    }
                }
                owner.skipResume = 1;
                owner.savedFlag = 1;
                // Dismissed before finish so the dialog is not left attached to a finishing
                // screen.
                owner.yesNoDialog.dismiss();
                owner.finish();
            }
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PicturesGameEmojiLetters owner = (PicturesGameEmojiLetters) game.owner;
        switch (this.kind){
            case 0:
                break;
            case 1:
                if(owner.soundsEnabled == 0){
                    PicturesGameEmojiLetters.playFromStart(owner.bgMusicPlayer);
                }
                break;
            default:
                if(owner.soundsEnabled == 0){
                    PicturesGameEmojiLetters.playFromStart(owner.bgMusicPlayer);
                    // bgMusicPlayer may be null, hence the check before attaching
                    // GamePlayerResetListener kind 18 with this timer.
                    if(owner.bgMusicPlayer != null) owner.bgMusicPlayer.setOnCompletionListener(new GamePlayerResetListener(18, this));
                    if(owner.soundPlayer != null){
                        owner.soundPlayer.reset();
                        owner.soundPlayer.release();
                        owner.soundPlayer = null;
                    }
                }
        }
    }

    private final void pause(){};

    private final void resume(){};

    private final void onProgress(long r){}

}
