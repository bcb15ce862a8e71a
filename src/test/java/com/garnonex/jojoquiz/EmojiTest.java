/*
 * Drives the emoji picture quiz and its letters stage under Robolectric by clicking buttons and
 * advancing the main looper with idle, so that delayed round changes and result dialogs run. It
 * then checks what the activities wrote to SharedPreferences. play answers four-option rounds on
 * PicturesGameEmoji, and resume seeds a saved game and opens it through Continue. letters and
 * spell build and play PicturesGameEmojiLetters. Every test begins from NewContinueTest's reset,
 * and helpers from PicturesTest, NewContinueTest, MenusTest and MainMenuTest decide how screens
 * are opened and waited on.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Before
    public void reset() {
        // Reuses NewContinueTest's per-test setup so both classes start from the same stored
        // state.
        new NewContinueTest().reset();
    }

    /**
     * Answers rounds in a row with the answer of whichever picture is current, read again each
     * round because guessedInd moves on after every answer. The first wrong rounds are passed
     * false, which the scores below show to be a miss: rounds 20 with wrong 1 gives an overall
     * score of 19.
     */
    static void play(PicturesGameEmoji game, int rounds, int wrong) {
        for (int round = 0; round < rounds; round++)
            answer(game, MainMenu.picsEmojiAnswers.get(game.guessedInd), round >= wrong);
    }

    /**
     * Seeds a game under way at the given picture order with no pending picture, choosing stage 0
     * for orders below 21 and stage 1 from 21 on, so resume(21) opens the second set.
     */
    static PicturesGameEmoji resume(int order) {
        prefs("sets_for_Game_Stats_Emoji").edit().putInt("game_start_emoji", 1)
                .putInt("pictures_order_for_emoji", order).putInt("guessed_for_emoji", -1).commit();
        prefs("Game_Stage_Progress_Emoji").edit().putInt("progress_in_emoji", order < 21 ? 0 : 1).commit();
        return continueGame("pictures_emoji", PicturesGameEmoji.class);
    }

    /**
     * The 500 ms idle lets work the screen posts during start-up run before the test looks at it.
     */
    static PicturesGameEmojiLetters letters(Intent intent) {
        PicturesGameEmojiLetters game = Robolectric.buildActivity(PicturesGameEmojiLetters.class, intent).setup().get();
        idle(500);
        return game;
    }

    /**
     * Takes the current picture's answer without line breaks and, for each character, clicks the
     * first tile showing it; a character with no matching tile is passed over without failing.
     */
    static void spell(PicturesGameEmojiLetters game) {
        String word = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).replace("\n", "");
        for (char c : word.toCharArray()) {
            for (Button tile : game.letterButtons) {
                if (tile.getText().toString().equals(String.valueOf(c))) {
                    tile.performClick();
                    break;
                }
            }
        }
        // 3100 ms lets the word be checked and the next picture appear before the next call reads
        // currentPicture.
        idle(3100);
    }

    @Test
    public void roundsScoreTheRightOptionAndShowTheWrongOne() {
        PicturesGameEmoji game = newGame("pictures_emoji", PicturesGameEmoji.class).get();
        int first = game.guessedInd;
        // The picture shown must be the drawable named after guessedInd, e.g. emoji_pic_12 for
        // index 12.
        assertEquals(game.getResources().getIdentifier("emoji_pic_" + first, "drawable", game.getPackageName()),
                shadowOf(game.pictureView.getDrawable()).getCreatedFromResId());
        Button right = null;
        for (int i = 1; i <= 4; i++) {
            Button option = PicturesTest.option(game, i);
            // Keeps the last of the four options whose text equals the current picture's answer.
            if (option.getText().toString().equals(MainMenu.picsEmojiAnswers.get(first))) right = option;
        }
        right.performClick();
        assertEquals(game.getString(R.string.correct_answer), game.hintView.getText().toString());
        assertEquals(1, prefs("sets_for_Score_emoji").getInt("scores_for_emoji", 0));
        idle(2300);
        assertNotEquals(first, game.guessedInd);
        String answer = MainMenu.picsEmojiAnswers.get(game.guessedInd);
        for (int i = 1; i <= 4; i++) {
            // Clicks the first option that is not the answer, so this second round is a miss.
            if (!PicturesTest.option(game, i).getText().toString().equals(answer)) {
                PicturesTest.option(game, i).performClick();
                break;
            }
        }
        assertEquals(game.getString(R.string.wrong_answer), game.hintView.getText().toString());
        idle(2300);
        // After two rounds the order is 2 while the score stays 1: a miss advances the order but
        // adds nothing.
        assertEquals(2, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        assertEquals(1, prefs("sets_for_Score_emoji").getInt("scores_for_emoji", 0));
    }

    @Test
    public void theFirstSetEndsOnItsResultWithReplayOrGoOn() {
        PicturesGameEmoji game = newGame("pictures_emoji", PicturesGameEmoji.class).get();
        play(game, 20, 0);
        // 6000 ms lets the twentieth answer settle and the set's result come up.
        idle(6000);
        // A perfect first set goes on by itself with no dialog to click: the order becomes 21 and
        // all 20 answers count in the overall score.
        assertEquals(21, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        assertEquals(20, prefs("sets_for_Score_emoji").getInt("overall_score_in_emoji", 0));
        // The picture now shown has guessedInd % 20 of at least 10, e.g. index 35 passes but 25
        // would not.
        assertTrue(game.guessedInd % 20 >= 10);

        game = newGame("pictures_emoji", PicturesGameEmoji.class).get();
        play(game, 20, 1);
        idle(6000);
        // One miss brings a result dialog; its positive button replays the set, resetting the
        // order to 0.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals(0, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", -1));

        play(game, 20, 1);
        idle(6000);
        // The negative button goes on to the second set despite the miss, and the overall score
        // keeps 19 of 20.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(2000);
        assertEquals(21, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        assertEquals(19, prefs("sets_for_Score_emoji").getInt("overall_score_in_emoji", 0));
    }

    @Test
    public void theSecondSetEndsOnTheFinalWithReplayOrTheLettersStage() {
        PicturesGameEmoji game = resume(21);
        play(game, 20, 0);
        idle(6000);
        // Even a perfect second set ends on a dialog; its positive button replays the set from
        // order 21.
        Dialog dialog = latestDialog();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals(21, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));

        play(game, 20, 0);
        idle(6000);
        assertNotEquals(dialog, latestDialog());
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(2000);
        // Going on records order 42 and stage 2, starts the letters screen and finishes this one.
        assertEquals(42, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        assertEquals(2, prefs("Game_Stage_Progress_Emoji").getInt("progress_in_emoji", 0));
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(PicturesGameEmojiLetters.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void theSpoilerWarningShowsUntilItIsAccepted() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PicturesGameEmojiLetters.class);
        // Order 42 is where the letters stage starts, as the end of the second set above records.
        prefs("sets_for_Game_Stats_Emoji").edit().putInt("pictures_order_for_emoji", 42).commit();
        PicturesGameEmojiLetters game = letters(intent);
        Dialog warning = latestDialog();
        // With Warning not yet stored, the letters screen opens on the spoiler warning.
        assertTrue(warning.isShowing());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertFalse(warning.isShowing());
        // Accepting stores Warning as 1, the value the next screen checks.
        assertEquals(1, prefs("sets_Spoilers").getInt("Warning", 0));

        game = letters(intent);
        // A second screen made after acceptance raises no dialog of its own, so the latest is
        // still the old warning, and a picture below 20 is dealt after 1500 ms.
        assertEquals(warning, latestDialog());
        idle(1500);
        assertTrue(game.currentPicture < 20);
    }

    @Test
    public void lettersRoundsGoOnToTheFinalScoreWithReplayOrQuit() {
        // Warning 1 skips the spoiler dialog so the rounds start at once.
        prefs("sets_Spoilers").edit().putInt("Warning", 1).commit();
        prefs("sets_for_Game_Stats_Emoji").edit().putInt("game_start_emoji", 1).putInt("pictures_order_for_emoji", 42).commit();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PicturesGameEmojiLetters.class);
        PicturesGameEmojiLetters game = letters(intent);
        idle(1500);
        int first = game.currentPicture;
        spell(game);
        assertNotEquals(first, game.currentPicture);
        // Each right word moves the order on by one, here from 42 to 43.
        assertEquals(43, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        for (int i = 1; i < 20; i++) spell(game);
        idle(6000);
        assertEquals(20, game.roundScore);
        // After 20 words the set ends; the positive button replays it and puts the order back to
        // 42, the stage's start.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2500);
        assertEquals(42, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));
        for (int i = 0; i < 20; i++) spell(game);
        idle(6000);
        // The negative button ends the game: game_start_emoji is cleared at once, and the order
        // reads 0 once onPause has run. onPause is called directly because the finishing activity
        // is not moved through its lifecycle here.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
        assertEquals(0, prefs("sets_for_Game_Stats_Emoji").getInt("game_start_emoji", 1));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        assertEquals(0, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", -1));
    }

    @Test
    public void aLettersScreenMadeMidStageDrawsFromTheSavedList() {
        prefs("sets_Spoilers").edit().putInt("Warning", 1).commit();
        // Order 45 is inside the letters stage, so the screen deals from the list saved under TAG
        // rather than a fresh one; the one-entry list [7] leaves picture 7 as the only choice.
        prefs("sets_for_Game_Stats_Emoji").edit().putInt("pictures_order_for_emoji", 45).putInt("guessed_for_emoji", -1).commit();
        prefs("sets_for_Compl_Numbers_Emoji_letters").edit().putString("TAG", "[7]").commit();
        assertEquals(7, letters(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PicturesGameEmojiLetters.class)).currentPicture);
    }

    @Test
    public void backSavesTheEmojiProgressAndContinueRestoresIt() {
        ActivityController<PicturesGameEmoji> controller = newGame("pictures_emoji", PicturesGameEmoji.class);
        PicturesGameEmoji game = controller.get();
        play(game, 2, 0);
        // The picture on show after two answers is what Continue must bring back.
        int pending = game.guessedInd;
        game.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        // The stored order is read only after the controller has run pause, stop and destroy.
        controller.pause().stop().destroy();
        assertEquals(2, prefs("sets_for_Game_Stats_Emoji").getInt("pictures_order_for_emoji", 0));

        PicturesGameEmoji again = continueGame("pictures_emoji", PicturesGameEmoji.class);
        assertEquals(pending, again.guessedInd);
        // Two of the set's twenty pictures are used, so the restored list holds the 18 still to
        // play.
        assertEquals(18, again.list1.size());
    }
}
