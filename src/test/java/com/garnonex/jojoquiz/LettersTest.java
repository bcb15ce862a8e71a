/*
 * Plays the letters picture quiz by clicking tiles from the bottomButtons pool into the topButtons
 * slots. It then checks round changes, stage ends, stage locks and the saved game in
 * SharedPreferences. tapPool clicks one letter, and spell builds a whole word from it, either
 * right or reversed. resume seeds a game under way at a chosen order, stage and score and opens it
 * through Continue. idle between steps lets delayed checks and result dialogs run.
 */
package com.garnonex.jojoquiz;

import static com.garnonex.jojoquiz.MainMenuTest.idle;
import static com.garnonex.jojoquiz.MenusTest.latestDialog;
import static com.garnonex.jojoquiz.MenusTest.prefs;
import static com.garnonex.jojoquiz.NewContinueTest.continueGame;
import static com.garnonex.jojoquiz.NewContinueTest.openMode;
import static com.garnonex.jojoquiz.PicturesTest.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    @Before
    public void reset() {
        new NewContinueTest().reset();
    }

    /**
     * Clicks the first pool tile whose text is the letter, and throws when none matches, so a word
     * can never be left half spelled without the test failing.
     */
    static void tapPool(PicturesGameLetters game, char letter) {
        for (Button tile : game.bottomButtons) {
            if (tile.getText().toString().equals(String.valueOf(letter))) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    /** Spells the answer of the picture on the board, or the same letters in the wrong order. */
    static void spell(PicturesGameLetters game, boolean right) {
        String word = MainMenu.picsLettersAnswer.get(game.currentPicture).replace("\n", "");
        if (!right) word = new StringBuilder(word).reverse().toString();
        for (char c : word.toCharArray()) tapPool(game, c);
    }

    /**
     * Seeds a game under way at the given order, stage and score with the saved picture list
     * [5,6,7]. The pending picture is 5 for orders below 26 and none from 26 on, so resume(24, 0,
     * 24) continues late in stage 0 with 24 points.
     */
    static PicturesGameLetters resume(int order, int stage, int score) {
        prefs("sets_for_Game_Stats_letters").edit().putInt("game_start_let", 1)
                .putInt("pictures_order_for_letters", order).putInt("guessed_for_letters", order < 26 ? 5 : -1).commit();
        prefs("Game_Stage_Progress_Letters").edit().putInt("progress_in_picture_game_letters", stage).commit();
        prefs("sets_for_Score_letters").edit().putInt("scores_for_let", score).commit();
        prefs("sets_for_Compl_Numbers_letters").edit().putString("TAG", "[5,6,7]").commit();
        return continueGame("pictures_letters", PicturesGameLetters.class);
    }

    @Test
    public void tilesFillTheSlotsGoBackWhenTappedAndTheRightWordMovesOn() {
        PicturesGameLetters game = newGame("pictures_letters", PicturesGameLetters.class).get();
        idle(500);
        int picture = game.currentPicture;
        String word = MainMenu.picsLettersAnswer.get(picture);
        tapPool(game, word.charAt(0));
        // The first letter lands in the first slot, and clicking that slot empties it again.
        assertEquals(String.valueOf(word.charAt(0)), game.topButtons.get(0).getText().toString());
        game.topButtons.get(0).performClick();
        assertEquals("", game.topButtons.get(0).getText().toString());

        spell(game, false);
        idle(2000);
        // Letters in the wrong order leave both the picture and the stored order unchanged.
        assertEquals(picture, game.currentPicture);
        assertEquals(0, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));
        // Clicking every slot returns the tiles, so the right word can be spelled from a full
        // pool.
        for (Button slot : game.topButtons) slot.performClick();

        spell(game, true);
        // The cue shows at once; the order, score and picture change only after the 2000 ms wait.
        assertEquals(game.getString(R.string.answer_cue), game.messageView.getText().toString());
        idle(2000);
        assertEquals(1, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));
        assertEquals(1, prefs("sets_for_Score_letters").getInt("scores_for_let", 0));
        assertNotEquals(picture, game.currentPicture);
    }

    @Test
    public void aFullStageGoesOnAndALowerScoreAsksToPlayAgain() {
        PicturesGameLetters game = resume(24, 0, 24);
        spell(game, true);
        idle(8000);
        // Starting from 24 points, this word ends stage 0, and the game moves on by itself to
        // stage 1 at order 26 with the picture visible.
        assertEquals(1, prefs("Game_Stage_Progress_Letters").getInt("progress_in_picture_game_letters", 0));
        assertEquals(26, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));
        assertEquals(View.VISIBLE, game.pictureView.getVisibility());

        game = resume(24, 0, 10);
        spell(game, true);
        idle(8000);
        // With only 10 points a dialog asks to play again; its positive button restarts from order
        // 0 with a picture below 35.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals(0, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", -1));
        assertTrue(game.currentPicture < 35);

        game = resume(24, 0, 10);
        spell(game, true);
        idle(8000);
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
        // After the negative button the activity finishes, and the order reads 0 once onPause has
        // been called directly.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        assertEquals(0, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", -1));
    }

    @Test
    public void laterStagesWaitForThePicturesQuizToUnlockThem() {
        PicturesGameLetters game = resume(52, 2, 0);
        // Stage 2 without the pictures quiz's unlock opens on a lock notice whose button closes
        // the screen.
        assertEquals("Got it", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());

        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 3).commit();
        game = resume(52, 2, 0);
        // With pics_unlock_progress 3 the same stage deals pictures from 70 up and stays open.
        assertTrue(game.currentPicture >= 70);
        assertTrue(!game.isFinishing());
    }

    @Test
    public void backSavesTheBoardAndContinueRestoresIt() {
        ActivityController<PicturesGameLetters> controller = newGame("pictures_letters", PicturesGameLetters.class);
        PicturesGameLetters game = controller.get();
        idle(500);
        spell(game, true);
        idle(2500);
        int pending = game.currentPicture;
        game.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        // One right word leaves the stored order at 1, saved by the time the controller is
        // destroyed.
        assertEquals(1, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));

        PicturesGameLetters again = continueGame("pictures_letters", PicturesGameLetters.class);
        assertEquals(pending, again.currentPicture);
        // Continue brings back the pending picture and a stage-one queue of 34.
        assertEquals(34, again.stageOneQueue.size());
    }
}
