/*
 * Runs the follow-up step for a dialog button click, chosen by the index given at construction,
 * and casts the stored extra object to the type that step needs. Index 0 restarts the menu music
 * when the menu's sounds setting is 0. Indexes 1, 2, 3 and 5, and any other value, each start a
 * new timer built around the extra. Index 4 frees the letters game's audio and closes that
 * activity. Each index must be paired with an extra of the matching type, or the cast throws
 * ClassCastException.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGameLetters;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5 falls to the default branch, which
     * expects a StageCountdown as the extra.
     */
    public final int index;
    public final Object extra;

    public ActionClickListener(int index, Object extra) {
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                MainMenu mainMenu = (MainMenu) this.extra;
                if (mainMenu.soundsSetting == 0) {
                    MainMenu.restartMusic(mainMenu.soundPlayer);
                }
                break;
            case 1:
                EmojiResultCountdown resultCountdown = (EmojiResultCountdown) this.extra;
                new EmojiScoreTimer(resultCountdown, 0).start();
                break;
            case 2:
                EmojiResultCountdown resultCountdown2 = (EmojiResultCountdown) this.extra;
                new EmojiDelayTimer(resultCountdown2, 0).start();
                break;
            case 3:
                StageResetTimer2 againTimer = (StageResetTimer2) this.extra;
                new EmojiCountDownTimer(againTimer, 0).start();
                break;
            case 4:
                PicturesGameLetters lettersGame = (PicturesGameLetters) this.extra;
                // The players are touched only when the sounds setting is 0; the flag and finish()
                // below run in every case.
                if ((lettersGame.soundsEnabled == 0)) {
                    // Calls sound restart method
                    PicturesGameLetters.restartSound(lettersGame.soundPlayer);
                    if (lettersGame.soundPlayer != null) {
                        lettersGame.soundPlayer.setOnCompletionListener(new GamePlayerResetListener(20, lettersGame));
                    }
                    if (lettersGame.musicPlayer != null) {
                        // Reset, then release, then null the field, so no later code can use a
                        // player that is already released.
                        lettersGame.musicPlayer.reset();
                        lettersGame.musicPlayer.release();
                        lettersGame.musicPlayer = null;
                    }
                }
                lettersGame.skipResumeSound = 1;
                lettersGame.finish();
                break;
            case 5:
                StageCountdown countdown = (StageCountdown) this.extra;
                new SoundsCountdownTimer(countdown, 0).start();
                break;
            default:
                StageCountdown sc = (StageCountdown) this.extra;
                new SoundsGameTimer(sc, 0).start();
                break;
        }
    }
}
