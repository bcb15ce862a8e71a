/*
 * Plays the pictures quiz through its real entry path and checks rounds, scoring, stage ends and
 * leaving. newGame reaches a game through NewContinueTest.openMode and the New game button. answer
 * and playStage then drive rounds, taking the right answer for the round on screen from
 * MainMenu.picsAnswers. Outcomes are read back from the preferences the game writes: scores,
 * pictures_order, stage progress and unlock progress. NewContinueTest and QuestionsSoundsTest
 * reuse newGame, option and answer for the other modes.
 */
package com.garnonex.jojoquiz;

import static com.garnonex.jojoquiz.MainMenuTest.idle;
import static com.garnonex.jojoquiz.MenusTest.prefs;
import static com.garnonex.jojoquiz.NewContinueTest.continueGame;
import static com.garnonex.jojoquiz.NewContinueTest.openMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Before
    public void reset() {
        // This reuses NewContinueTest's seeded state: pics_unlock_progress 2 and
        // first_played_game_pics 1.
        new NewContinueTest().reset();
    }

    /** From the menu to the mode's screen, then New game: the game as the app starts it. */
    static <T extends Activity> ActivityController<T> newGame(String key, Class<T> game) {
        NewContinueGame screen = openMode(key).get();
        screen.findViewById(R.id.new_game).performClick();
        // When a game of the mode is already in progress the screen asks instead of starting, and
        // the positive answer starts anew, as newGameDuringAGameAsksFirst shows.
        if (shadowOf(screen).peekNextStartedActivity() == null) {
            MenusTest.latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle(1000);
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(game.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(game, intent).setup();
        // Callers inspect the first round right away, so the wait after setup is part of what this
        // helper returns.
        idle(1700);
        return controller;
    }

    static Button option(Activity game, int i) {
        // Options are found by name, button_1 to button_4, through getIdentifier, so i must lie in
        // 1 to 4.
        return game.findViewById(game.getResources().getIdentifier("button_" + i, "id", game.getPackageName()));
    }

    @Test
    public void aRoundShowsThePictureAndFourOptionsAndScoresTheRightOne() {
        org.robolectric.shadows.ShadowLog.clear();
        PicturesGame game = newGame("pictures", PicturesGame.class).get();
        // The menu and the game both initialise the ads SDK, and both hear it complete.
        assertEquals(2, org.robolectric.shadows.ShadowLog.getLogsForTag("YandexMobileAds").size());
        assertEquals(View.VISIBLE, game.pictureView.getVisibility());
        int id = game.guessedPicture;
        assertEquals(game.getResources().getIdentifier("pic_" + id, "drawable", game.getPackageName()),
                shadowOf(((ImageView) game.findViewById(R.id.picture)).getDrawable()).getCreatedFromResId());
        Button right = null;
        for (int i = 1; i <= 4; i++) {
            // Every option must come from the picture's option list, and the one equal to its
            // picsAnswers entry is the right one.
            assertTrue(MainMenu.picsOptions.get(id).contains(option(game, i).getText().toString()));
            if (option(game, i).getText().toString().equals(MainMenu.picsAnswers.get(id))) right = option(game, i);
        }
        right.performClick();
        assertEquals(game.getString(R.string.correct_answer), game.hintText.getText().toString());
        // The score is written at the click.
        assertEquals(1, prefs("sets_for_Score").getInt("scores", 0));
        idle(1700);
        // pictures_order and the next picture change only after the 1700 ms feedback.
        assertEquals(1, prefs("sets_for_Game_Stats").getInt("pictures_order", 0));
        assertNotEquals(id, game.guessedPicture);
    }

    /** Taps the right option of the round on the screen, or a wrong one, and waits for the next round. */
    static void answer(Activity game, String answer, boolean right) {
        for (int i = 1; i <= 4; i++) {
            // Comparing the match with right picks the first matching option when right is true
            // and the first non-matching one when false. If no option qualifies nothing is tapped,
            // yet the wait still runs.
            if (option(game, i).getText().toString().equals(answer) == right) {
                option(game, i).performClick();
                break;
            }
        }
        idle(2300);
    }

    static void playStage(PicturesGame game, int wrong) {
        // Plays 30 rounds, answering the first wrong rounds wrongly: wrong 1 gives round 0 wrong
        // and rounds 1 to 29 right, 29 of 30.
        for (int round = 0; round < 30; round++) answer(game, MainMenu.picsAnswers.get(game.guessedPicture), round >= wrong);
    }

    @Test
    public void aWrongAnswerShowsTheWrongFeedbackAndTheRightOption() {
        PicturesGame game = newGame("pictures", PicturesGame.class).get();
        String right = MainMenu.picsAnswers.get(game.guessedPicture);
        for (int i = 1; i <= 4; i++) if (!option(game, i).getText().toString().equals(right)) { option(game, i).performClick(); break; }
        assertEquals(game.getString(R.string.wrong_answer), game.hintText.getText().toString());
        assertEquals(R.drawable.answ_wrong_red, shadowOf(game.hintText.getBackground()).getCreatedFromResId());
        assertEquals(0, prefs("sets_for_Score").getInt("scores", 0));
    }

    @Test
    public void aFullStageUnlocksTheNextStageAndTheOtherModes() {
        // Clearing both files removes the reset's seed, so the asserts see only what one full
        // stage writes: unlock 1, first played 1, stage progress 1, pictures_order 31 and a next
        // picture id of at least 50.
        prefs("Pics_Game_Prog_UnL").edit().clear().commit();
        prefs("Game_Stage_Progress").edit().clear().commit();
        PicturesGame game = newGame("pictures", PicturesGame.class).get();
        playStage(game, 0);
        idle(7000);
        assertEquals(1, prefs("Pics_Game_Prog_UnL").getInt("pics_unlock_progress", 0));
        assertEquals(1, prefs("Game_Stage_Progress").getInt("first_played_game_pics", 0));
        assertEquals(1, prefs("Game_Stage_Progress").getInt("progress_in_picture_game", 0));
        assertEquals(31, prefs("sets_for_Game_Stats").getInt("pictures_order", 0));
        assertEquals(View.VISIBLE, game.pictureView.getVisibility());
        assertTrue(game.guessedPicture >= 50);
    }

    @Test
    public void aLowerScoreAsksToPlayTheStageAgainAndAfterNoContinueStartsItOver() {
        ActivityController<PicturesGame> controller = newGame("pictures", PicturesGame.class);
        PicturesGame game = controller.get();
        playStage(game, 1);
        idle(7000);
        // A 29 of 30 stage leaves pics_unlock_progress at the seeded 2 and opens a dialog, whose
        // positive answer replays the stage and resets pictures_order to 0.
        assertEquals(2, prefs("Pics_Game_Prog_UnL").getInt("pics_unlock_progress", 0));
        MenusTest.latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals(0, prefs("sets_for_Game_Stats").getInt("pictures_order", -1));
        assertEquals(View.VISIBLE, game.pictureView.getVisibility());
        playStage(game, 1);
        idle(7000);
        // The negative answer leaves the game without moving on: pictures_order stays 0 after
        // destroy, and Continue shows the banner titled "first".
        MenusTest.latestDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, prefs("sets_for_Game_Stats").getInt("pictures_order", -1));
        NewContinueGame screen = openMode("pictures").get();
        screen.findViewById(R.id.continue_game).performClick();
        assertEquals(screen.getString(R.string.progress_in_picture_game_title, "first"),
                ((TextView) ((android.widget.LinearLayout) screen.findViewById(R.id.stage_holder)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theLastStageClearsTheGameAndUnlocksLettersStageThree() {
        // Order 62 at stage progress 2 is the last stage. A full score there sets game_start to 0,
        // raises unlock progress to 3 and finishes the game.
        prefs("sets_for_Game_Stats").edit().putInt("game_start", 1).putInt("pictures_order", 62).putInt("guessed", -1).commit();
        prefs("Game_Stage_Progress").edit().putInt("progress_in_picture_game", 2).commit();
        PicturesGame game = continueGame("pictures", PicturesGame.class);
        playStage(game, 0);
        idle(7000);
        assertEquals(0, prefs("sets_for_Game_Stats").getInt("game_start", 1));
        assertEquals(3, prefs("Pics_Game_Prog_UnL").getInt("pics_unlock_progress", 0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void backAsksToLeaveAndContinueRestoresTheRound() {
        ActivityController<PicturesGame> controller = newGame("pictures", PicturesGame.class);
        PicturesGame game = controller.get();
        answer(game, MainMenu.picsAnswers.get(game.guessedPicture), true);
        answer(game, MainMenu.picsAnswers.get(game.guessedPicture), false);
        // After one right and one wrong answer, the round on screen is kept before leaving.
        int pending = game.guessedPicture;
        game.onBackPressed();
        MenusTest.latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        // Leaving writes pictures_order 2 and scores 1, since only the right answer counted.
        assertEquals(2, prefs("sets_for_Game_Stats").getInt("pictures_order", 0));
        assertEquals(1, prefs("sets_for_Score").getInt("scores", 0));

        PicturesGame again = continueGame("pictures", PicturesGame.class);
        // Continue must bring back that same picture, with 48 entries in stage1Pictures.
        assertEquals(pending, again.guessedPicture);
        assertEquals(48, again.stage1Pictures.size());
    }
}
