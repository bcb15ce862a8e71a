/*
 * Covers the questions and sounds quizzes with the helpers of PicturesTest and NewContinueTest.
 * answerQuestions and answerSounds take the right answer for the round on screen from MainMenu's
 * answer maps and pass it to PicturesTest.answer. resumeSounds seeds a sounds game in progress and
 * enters it through Continue. Each test reads the outcome back from the mode's preference files:
 * order, score, overall score and stage progress. At a stage end the dialog's positive answer
 * replays the stage and its negative answer goes on.
 */
package com.garnonex.jojoquiz;

import static com.garnonex.jojoquiz.MainMenuTest.idle;
import static com.garnonex.jojoquiz.MenusTest.latestDialog;
import static com.garnonex.jojoquiz.MenusTest.prefs;
import static com.garnonex.jojoquiz.NewContinueTest.continueGame;
import static com.garnonex.jojoquiz.NewContinueTest.openMode;
import static com.garnonex.jojoquiz.PicturesTest.answer;
import static com.garnonex.jojoquiz.PicturesTest.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionsSoundsTest {

    @Before
    public void reset() {
        // This starts from the same seeded state as NewContinueTest.
        new NewContinueTest().reset();
    }

    static void answerQuestions(QuestionsGame game, int count, int wrong) {
        // The first wrong of count answers are wrong and the rest right; count 39 with wrong 1
        // gives 38 right.
        for (int i = 0; i < count; i++) answer(game, MainMenu.quesAnswers.get(game.questionIndex), i >= wrong);
    }

    static void answerSounds(SoundsGame game, int count, int wrong) {
        // This works like answerQuestions, using soundsAnswers and the guessed clip.
        for (int i = 0; i < count; i++) answer(game, MainMenu.soundsAnswers.get(game.guessed), i >= wrong);
    }

    static SoundsGame resumeSounds(int order, int stage) {
        // game_start_s 1 marks a game in progress, and order and stage choose where Continue
        // lands; guessed_s is seeded with -1, as PicturesTest seeds guessed for its last stage.
        prefs("sets_for_Game_Stats_S").edit().putInt("game_start_s", 1).putInt("sounds_order", order)
                .putInt("guessed_s", -1).commit();
        prefs("Game_Stage_Progress_Sounds").edit().putInt("progress_in_sounds", stage).commit();
        return continueGame("sounds", SoundsGame.class);
    }

    @Test
    public void aQuestionShowsItsPictureAndOptionsAndScoresTheAnswer() {
        QuestionsGame game = newGame("questions", QuestionsGame.class).get();
        int question = game.questionIndex;
        assertEquals(MainMenu.quesQuestions.get(question), ((TextView) game.findViewById(R.id.quesText)).getText().toString());
        // The picture must be the drawable named ques_pic_ plus the question index.
        assertEquals(game.getResources().getIdentifier("ques_pic_" + question, "drawable", game.getPackageName()),
                shadowOf(((ImageView) game.findViewById(R.id.quesImage)).getDrawable()).getCreatedFromResId());
        answer(game, MainMenu.quesAnswers.get(question), true);
        // A right answer adds 1 to both scores_ques and questions_order and moves to another
        // question.
        assertEquals(1, prefs("sets_for_Score_questions").getInt("scores_ques", 0));
        assertEquals(1, prefs("sets_for_Game_Stats_Questions").getInt("questions_order", 0));
        assertNotEquals(question, game.questionIndex);
        int next = game.questionIndex;
        for (int i = 1; i <= 4; i++) {
            if (!PicturesTest.option(game, i).getText().toString().equals(MainMenu.quesAnswers.get(next))) {
                PicturesTest.option(game, i).performClick();
                break;
            }
        }
        // A wrong answer shows the wrong label at once, and after the feedback wait the score is
        // still 1.
        assertEquals(game.getString(R.string.wrong_answer), game.labelView.getText().toString());
        idle(2300);
        assertEquals(1, prefs("sets_for_Score_questions").getInt("scores_ques", 0));
    }

    @Test
    public void theQuestionsGameEndsWithItsScoreAndGoesBack() {
        QuestionsGame game = newGame("questions", QuestionsGame.class).get();
        answerQuestions(game, 39, 1);
        TextView result = (TextView) ((android.widget.LinearLayout) game.findViewById(R.id.GAME_DONE_layout)).getChildAt(0);
        // After 39 answers with the first one wrong, the first child of GAME_DONE_layout shows
        // score 38.
        assertEquals(game.getString(R.string.score_text, 38), result.getText().toString());
        // 5500 ms later the game finishes and game_start_ques is cleared.
        idle(5500);
        assertTrue(game.isFinishing());
        assertEquals(0, prefs("sets_for_Game_Stats_Questions").getInt("game_start_ques", 1));
    }

    @Test
    public void backLeavesTheQuestionsGameAndContinueComesBack() {
        ActivityController<QuestionsGame> controller = newGame("questions", QuestionsGame.class);
        QuestionsGame game = controller.get();
        answerQuestions(game, 3, 0);
        game.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        QuestionsGame again = continueGame("questions", QuestionsGame.class);
        // Three right answers, then leaving and Continue, must restore question index 3 and score
        // 3.
        assertEquals(3, again.questionIndex);
        assertEquals(3, again.score);
    }

    @Test
    public void aClosedQuestionsScreenFreesItsPlayers() {
        ActivityController<QuestionsGame> controller = newGame("questions", QuestionsGame.class);
        QuestionsGame game = controller.get();
        answerQuestions(game, 2, 1);
        // The players are held in a local array so they can still be checked once the activity is
        // destroyed.
        android.media.MediaPlayer[] players = {game.ambientSound, game.correctSound, game.wrongSound};
        controller.pause().stop().destroy();
        idle(60_000);
        // After 60 s each must be in State.END, the state Robolectric gives a released player.
        for (android.media.MediaPlayer player : players)
            assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void backAtAStagesFirstQuestionLeavesBeforeAnyQuestionIsSetUp() {
        NewContinueGame screen = openMode("sounds").get();
        screen.findViewById(R.id.new_game).performClick();
        ActivityController<SoundsGame> controller = Robolectric.buildActivity(SoundsGame.class,
                NewContinueTest.started(screen, SoundsGame.class)).setup();
        // There is no idle after setup, so Back comes at once at the stage's first question, and
        // 1500 ms after the pause the game must be finishing.
        controller.get().onBackPressed();
        controller.pause();
        idle(1500);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void startPlaysTheClipAndTheOptionsAnswerIt() {
        SoundsGame game = newGame("sounds", SoundsGame.class).get();
        int clip = game.guessed;
        game.findViewById(R.id.start_escape_bosses_s).performClick();
        // The start button plays phrasePlayer, and after 60 s its background is back to
        // sound_sample_button.
        assertTrue(game.phrasePlayer.isPlaying());
        idle(60_000);
        assertEquals(R.drawable.sound_sample_button, NewContinueTest.background(game.findViewById(R.id.start_escape_bosses_s)));
        answer(game, MainMenu.soundsAnswers.get(clip), true);
        assertEquals(1, prefs("sets_for_Score_S").getInt("scores_s", 0));
        assertEquals(1, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        assertNotEquals(clip, game.guessed);
        String right = MainMenu.soundsAnswers.get(game.guessed);
        for (int i = 1; i <= 4; i++) {
            if (!PicturesTest.option(game, i).getText().toString().equals(right)) {
                PicturesTest.option(game, i).performClick();
                break;
            }
        }
        assertEquals(game.getString(R.string.wrong_answer), game.feedbackView.getText().toString());
    }

    @Test
    public void stageEndsGoOnWithAFullScoreOrOfferReplayAndGoOn() {
        // Unlock progress is set to 1 for this test instead of the seeded 2.
        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 1).commit();
        SoundsGame game = newGame("sounds", SoundsGame.class).get();
        answerSounds(game, 30, 0);
        idle(6000);
        // A 30 of 30 stage goes on by itself: order 31, progress 1, overall score 30, and the next
        // clip id from 40 to 79.
        assertEquals(31, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        assertEquals(1, prefs("Game_Stage_Progress_Sounds").getInt("progress_in_sounds", 0));
        assertEquals(30, prefs("sets_for_Score_S").getInt("overall_score_in_sounds", 0));
        assertTrue(game.guessed >= 40 && game.guessed < 80);

        answerSounds(game, 30, 1);
        idle(6000);
        // A 29 of 30 stage opens a dialog, and its positive answer replays the stage, keeping
        // order 31.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2500);
        assertEquals(31, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        answerSounds(game, 30, 1);
        idle(6000);
        // Another 29 of 30 answered negative goes on to order 62. The overall score counts only
        // the kept stages, 30 + 29 = 59.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(2500);
        assertEquals(62, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        assertEquals(59, prefs("sets_for_Score_S").getInt("overall_score_in_sounds", 0));
        assertEquals(View.VISIBLE, game.findViewById(R.id.mainLL).getVisibility());
    }

    @Test
    public void theFinalResultOffersTheThirdStageAgainOrClearsTheGame() {
        SoundsGame game = resumeSounds(62, 2);
        answerSounds(game, 30, 0);
        idle(6000);
        // At stage 2 from order 62 even a full stage asks, and the positive answer replays the
        // third stage at order 62.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2500);
        assertEquals(62, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        answerSounds(game, 30, 0);
        idle(6000);
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
        // Finishing alone does not take an activity built this way through onPause, so onPause is
        // invoked through the instrumentation before the four counters are read as 0.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        assertEquals(0, prefs("sets_for_Game_Stats_S").getInt("sounds_order", -1));
        assertEquals(0, prefs("sets_for_Game_Stats_S").getInt("game_start_s", 1));
        assertEquals(0, prefs("sets_for_Score_S").getInt("scores_s", -1));
        assertEquals(0, prefs("sets_for_Score_S").getInt("overall_score_in_sounds", -1));
    }

    @Test
    public void backSavesTheSoundsProgressAndContinueRestoresIt() {
        ActivityController<SoundsGame> controller = newGame("sounds", SoundsGame.class);
        SoundsGame game = controller.get();
        answerSounds(game, 2, 0);
        int pending = game.guessed;
        game.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(2, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));

        SoundsGame again = continueGame("sounds", SoundsGame.class);
        // Continue after two answered rounds restores the pending clip and a firstGroup of 38.
        assertEquals(pending, again.guessed);
        assertEquals(38, again.firstGroup.size());
    }
}
