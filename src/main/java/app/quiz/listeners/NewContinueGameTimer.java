/*
 * Replays the NewContinueGame's shared mediaPlayer from its start, but only when the game's
 * soundsEnabled field is 0. In most cases it also arranges for that player to be freed when
 * playback ends. The type picks which tick helper runs, and each helper hands a
 * GamePlayerResetListener type number to the player. That listener later resets, releases and
 * nulls game.mediaPlayer, so each helper checks the field for null before attaching it. onFinish
 * is empty, so all the work happens in onTick.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.garnonex.jojoquiz.NewContinueGame;

public final class NewContinueGameTimer extends CountDownTimer {

    public final NewContinueGame owner;
    public final int type;

    public NewContinueGameTimer(NewContinueGame countdownStage, int type) {
        // Duration and tick interval are both 300 ms, making this a short delay rather than a
        // repeating countdown.
        super(300, 300);
        this.type = type;
        owner = countdownStage;
    }

    /**
     * This overload differs only in its 100 ms duration and interval.
     */
    public NewContinueGameTimer(NewContinueGame countdownStage, int type, boolean rubbish) {
        super(100, 100);
        this.type = type;
        owner = countdownStage;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The timer type maps to a different listener type: 0 gives 0, 1 gives 1, 2 gives 3, 3
        // gives 4, 4 gives 6, 5 gives 7, 7 gives 9, and 8 or above, or any negative value, gives
        // 10. Type 6 attaches no listener. Each listener type used here lands in a
        // GamePlayerResetListener branch that casts its source to NewContinueGameTimer, which
        // matches the this passed in.
        switch (type) {
            case 0:
                tickA();
                break;
            case 1:
                tickHoldB();
                break;
            case 2:
                tickHoldC();
                break;
            case 3:
                tickD();
                break;
            case 4:
                tickE();
                break;
            case 5:
                tickF();
                break;
            case 6:
                tickG();
                break;
            case 7:
                tickH();
                break;
            default:
                tickHoldJ();
        }
    }

    private void tickE() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(6, this));
        }
    }

    private void tickD() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(4, this));
        }
    }

    private void tickHoldC() {
        NewContinueGame game = owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(3, this));
        }
    }

    private void tickHoldB() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(1, this));
        }
    }

    private void tickA() {
        NewContinueGame game = owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(0, this));
        }
    }

    private void tickF() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(7, this));
        }
    }

    private void tickG() {
        // Unlike the other helpers, this one attaches no completion listener, so this class does
        // not free game.mediaPlayer after this replay ends.
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0)
            NewContinueGame.replayFromStart(game.mediaPlayer);
    }

    private void tickH() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(9, this));
        }
    }

    private void tickHoldJ() {
        NewContinueGame game = this.owner;
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
            if (game.mediaPlayer != null)
                game.mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(10, this));
        }
    }

}
