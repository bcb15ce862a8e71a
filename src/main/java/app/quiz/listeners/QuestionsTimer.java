/*
 * Countdown timers that drive the questions game's screen. They show the question, image and
 * answer table after short delays, blink the answer label after a correct or wrong answer, move on
 * to the next question, and reset the saved game. The mode picks the duration in the constructor
 * and the branch in onTick and onFinish. The blinking modes use the game's pendingFlag as a
 * two-state toggle between ticks, and onFinish then leaves the label on a fixed background. Saved
 * state goes through the game's prefsEditor into scorePrefs and statsPrefs.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.QuestionsGame;
import com.garnonex.jojoquiz.R;

public final class QuestionsTimer extends CountDownTimer {
    private final void pulseTick(long j) {
    }

    private final void blinkTick(long j) {
    }

    private final void fadeTick(long j) {
    }

    private final void waitTick(long j) {
    }

    private final void delayTick(long j) {
    }

    private final void resetCounters() {
    }

    public final QuestionsGame game;

    public final int mode;

    // Duration and tick interval depend on the mode
    public QuestionsTimer(QuestionsGame questionsGame, int mode) {
        // Duration and interval by mode: 1 gives 400/400 ms, 2 gives 600/600, 5 gives 1000 ms with
        // 100 ms ticks, 6 gives 5000 ms with 1000 ms ticks, 7 gives 300/300 and every other mode
        // 200/200; for example, mode 0 shows the question text after 200 ms.
        super(mode == 1 ? 400 : mode == 2 ? 600 : mode == 5 ? 1000 : mode == 6 ? 5000 : mode == 7 ? 300 : 200,
              mode == 1 ? 400 : mode == 2 ? 600 : mode == 5 ? 100  : mode == 6 ? 1000 : mode == 7 ? 300 : 200);

        this.mode = mode;
        this.game = questionsGame;
    }

    // Blinking timer
    public QuestionsTimer(QuestionsGame questionsGame, int mode, boolean blinking) {
        // 1500 ms at 175 ms ticks gives about eight toggles of the label before onFinish sets its
        // final background; the boolean is never read and only selects this overload.
        super(1500, 175);

        this.mode = mode;
        this.game = questionsGame;
    }

    @Override
    public void onFinish() {
        QuestionsGame questionsGame = this.game;
        switch (mode) {
            case 1:
                questionsGame.questionImage.setVisibility(View.VISIBLE);
                return;

            case 6:
                // Mode 6 sets the saved score to 0 and resets both the start flag and the question
                // order to 0 before closing the game.
                questionsGame.prefsEditor = questionsGame.scorePrefs.edit();
                questionsGame.prefsEditor.putInt("scores_ques", 0);
                questionsGame.prefsEditor.apply();
                questionsGame.prefsEditor = questionsGame.statsPrefs.edit();
                questionsGame.prefsEditor.putInt("game_start_ques", 0);
                questionsGame.prefsEditor.putInt("questions_order", 0);
                questionsGame.prefsEditor.apply();
                if (questionsGame.soundSetting == 0) {
                    MediaPlayer mediaPlayer = questionsGame.ambientSound;
                    if (mediaPlayer != null) {
                        // The ambient player is not reset here; it only gets a completion listener
                        // built with code 24, while the answer sounds are released and set to
                        // null.
                        mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(24, this));
                    }
                    MediaPlayer mediaPlayer2 = questionsGame.correctSound;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.reset();
                        questionsGame.correctSound.release();
                        questionsGame.correctSound = null;
                    }
                    MediaPlayer mediaPlayer3 = questionsGame.wrongSound;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.reset();
                        questionsGame.wrongSound.release();
                        questionsGame.wrongSound = null;
                    }
                }
                questionsGame.skipMusicResume = 1;
                questionsGame.finish();
                return;

            case 2:
                questionsGame.answersTable.setVisibility(View.VISIBLE);
                return;

            case 0:
                questionsGame.questionText.setVisibility(View.VISIBLE);
                return;

            case 3:
                // Final state of the correct-answer blinking
                questionsGame.labelView.setBackgroundResource(R.drawable.answ_correct);
                return;

            case 4:
                // Final state of the wrong-answer blinking
                questionsGame.labelView.setBackgroundResource(R.drawable.answ_wrong);
                return;

            case 5:
                // The label is hidden but keeps its layout space.
                questionsGame.labelView.setVisibility(View.INVISIBLE);
                questionsGame.prefsEditor = questionsGame.statsPrefs.edit();
                // Stores the next position before loadQuestion() runs; with questionIndex 4, the
                // saved order becomes 5.
                questionsGame.prefsEditor.putInt("questions_order", questionsGame.questionIndex + 1);
                questionsGame.prefsEditor.apply();
                questionsGame.loadQuestion();
                return;
                
            default:
                return;
        }
    }

    @Override
    public void onTick(long j) {
        QuestionsGame questionsGame = this.game;
        switch (mode) {
            case 3: {
                // Blink after a correct answer
                int i = questionsGame.pendingFlag;
                if (i == 0) {
                    questionsGame.labelView.setBackgroundResource(R.drawable.answ_correct_blue);
                    questionsGame.pendingFlag = 1;
                } else if (i == 1) {
                    questionsGame.labelView.setBackgroundResource(R.drawable.answ_correct);
                    questionsGame.pendingFlag = 0;
                }
                return;
            }

            case 4: {
                // Blink after a wrong answer
                int pendingFlag = questionsGame.pendingFlag;
                if (pendingFlag == 0) {
                    questionsGame.labelView.setBackgroundResource(R.drawable.answ_wrong);
                    questionsGame.pendingFlag = 1;
                } else if (pendingFlag == 1) {
                    questionsGame.labelView.setBackgroundResource(R.drawable.answ_wrong_red);
                    questionsGame.pendingFlag = 0;
                }
                return;
            }

            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                return;

            // Reached by mode 7 and any other unlisted mode: when soundSetting is 0, the ambient
            // sound is replayed on each tick, which with mode 7's single 300 ms interval is about
            // once.
            default: {
                if (questionsGame.soundSetting == 0) {
                    // Restart the ambient sound
                    QuestionsGame.replaySound(questionsGame.ambientSound);
                    return;
                }
            }
        }
    }
}
