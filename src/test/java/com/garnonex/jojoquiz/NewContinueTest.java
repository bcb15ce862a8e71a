/*
 * Drives the New game / Continue screen of every quiz mode from the main menu and checks what the
 * shared preferences hold after each choice. openMode walks Menu, Categories and, for the picture
 * modes, Modes. The tests here, PicturesTest and QuestionsSoundsTest all build on it and on
 * continueGame, started and background. Each test seeds preference counters, opens a screen and
 * taps, then waits with idle before asserting on delayed steps. Robolectric only records the
 * activities a screen starts, so the helpers take the recorded Intent and build the game
 * themselves.
 */
package com.garnonex.jojoquiz;

import static com.garnonex.jojoquiz.MainMenuTest.idle;
import static com.garnonex.jojoquiz.MainMenuTest.startMenu;
import static com.garnonex.jojoquiz.MenusTest.latestDialog;
import static com.garnonex.jojoquiz.MenusTest.open;
import static com.garnonex.jojoquiz.MenusTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewContinueTest {

    @Before
    public void reset() {
        new MenusTest().reset();
        // This runs after MenusTest's reset and seeds pics_unlock_progress 2 and
        // first_played_game_pics 1, the state every test calling this reset starts from.
        // PicturesTest.aFullStageUnlocksTheNextStageAndTheOtherModes clears both again to see a
        // first stage write them.
        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 2).commit();
        prefs("Game_Stage_Progress").edit().putInt("first_played_game_pics", 1).commit();
    }

    /** Menu, Categories (and Modes for the picture quizzes), then the mode's New game / Continue screen. */
    static ActivityController<NewContinueGame> openMode(String key) {
        Activity categories = open(startMenu(), R.id.picsGameBtn, Categories.class).get();
        idle(500);
        ActivityController<NewContinueGame> screen;
        // The sounds and questions modes open straight from Categories; every other key goes
        // through Modes.
        if (key.equals("sounds")) screen = open(categories, R.id.level2, NewContinueGame.class);
        else if (key.equals("questions")) screen = open(categories, R.id.level3, NewContinueGame.class);
        else {
            Activity modes = open(categories, R.id.level1, Modes.class).get();
            idle(500);
            // Any key other than pictures and pictures_letters takes but_level3, so pictures_emoji
            // lands there, and so does an unknown key, which the key-extra assertion below then
            // rejects.
            int button = key.equals("pictures") ? R.id.but_level1 : key.equals("pictures_letters") ? R.id.but_level2 : R.id.but_level3;
            screen = open(modes, button, NewContinueGame.class);
        }
        // The opened screen must carry the requested mode as its key extra, so a wrong button
        // mapping fails here rather than later in a game.
        assertEquals(key, screen.get().getIntent().getStringExtra("key"));
        idle(500);
        return screen;
    }

    /** Continue on the mode's screen, through the stage banner or the "Continue game" answer, into the game. */
    static <T extends Activity> T continueGame(String key, Class<T> game) {
        NewContinueGame screen = openMode(key).get();
        screen.findViewById(R.id.continue_game).performClick();
        idle(3100);
        // peek leaves the recorded intent queued so started can still take it below; an empty
        // queue after the wait means the screen asked instead of going on.
        if (shadowOf(screen).peekNextStartedActivity() == null) {
            // The negative button is the "Continue game" answer:
            // continueInsideAStageAsksToContinueOrStartAgain shows it keeps the saved order, while
            // the positive one moves it back.
            latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(500);
        }
        // The started intent is built into a real activity here, and setup takes it through
        // create, start and resume.
        T activity = org.robolectric.Robolectric.buildActivity(game, started(screen, game)).setup().get();
        idle(2000);
        return activity;
    }

    static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // launch and a second call sees the next one. When nothing was started the intent is null
        // and getComponent throws before the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int background(View view) {
        // Gives the drawable resource id the background was created from, so tests compare
        // backgrounds by resource, not by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyModeShowsNewGameAndContinueMarkedByItsProgress() {
        // Each row holds the mode key, the preference file with its started flag, and that flag's
        // key.
        String[][] modes = {{"pictures", "sets_for_Game_Stats", "game_start"}, {"sounds", "sets_for_Game_Stats_S", "game_start_s"},
                {"questions", "sets_for_Game_Stats_Questions", "game_start_ques"},
                {"pictures_letters", "sets_for_Game_Stats_letters", "game_start_let"},
                {"pictures_emoji", "sets_for_Game_Stats_Emoji", "game_start_emoji"}};
        for (String[] mode : modes) {
            NewContinueGame screen = openMode(mode[0]).get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.new_game).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_game).getVisibility());
            // With the flag unset, Continue carries button_shape8_7.
            assertEquals(R.drawable.button_shape8_7, background(screen.findViewById(R.id.continue_game)));
            // The flag is committed while the same screen stays open, so the switch to
            // button_shape8_5 within 300 ms shows the screen follows the preference change without
            // being reopened.
            prefs(mode[1]).edit().putInt(mode[2], 1).commit();
            idle(300);
            assertEquals(R.drawable.button_shape8_5, background(screen.findViewById(R.id.continue_game)));
        }
    }

    @Test
    public void newGameResetsTheModeAndOpensItsGame() {
        // A leftover score of 7 must drop to 0 and game_start must become 1. With no game in
        // progress, the click starts PicturesGame at once, with no dialog.
        prefs("sets_for_Score").edit().putInt("scores", 7).commit();
        NewContinueGame screen = openMode("pictures").get();
        screen.findViewById(R.id.new_game).performClick();
        started(screen, PicturesGame.class);
        assertEquals(1, prefs("sets_for_Game_Stats").getInt("game_start", 0));
        assertEquals(0, prefs("sets_for_Score").getInt("scores", -1));
    }

    @Test
    public void newGameDuringAGameAsksFirst() {
        // game_start_s 1 marks a sounds game in progress, so New game asks first. The negative
        // answer starts nothing and keeps sounds_order at 40; the positive one resets it to 0 and
        // opens SoundsGame.
        prefs("sets_for_Game_Stats_S").edit().putInt("game_start_s", 1).putInt("sounds_order", 40).commit();
        NewContinueGame screen = openMode("sounds").get();
        screen.findViewById(R.id.new_game).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(40, prefs("sets_for_Game_Stats_S").getInt("sounds_order", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.new_game).getVisibility());

        screen.findViewById(R.id.new_game).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        started(screen, SoundsGame.class);
        assertEquals(0, prefs("sets_for_Game_Stats_S").getInt("sounds_order", -1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_game).getVisibility());
    }

    @Test
    public void continueAtAStageStartShowsTheBannerThenOpensTheGame() {
        // Order 31 with stage progress 1 is a stage start, so Continue shows the stage banner
        // titled with "second" and hides continue_holder while it shows.
        prefs("sets_for_Game_Stats").edit().putInt("game_start", 1).putInt("pictures_order", 31).commit();
        prefs("Game_Stage_Progress").edit().putInt("progress_in_picture_game", 1).commit();
        NewContinueGame screen = openMode("pictures").get();
        screen.findViewById(R.id.continue_game).performClick();
        LinearLayout banner = screen.findViewById(R.id.stage_holder);
        assertEquals(screen.getString(R.string.progress_in_picture_game_title, "second"),
                ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.continue_holder).getVisibility());
        idle(2900);
        // Nothing has started after 2900 ms.
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle(2000);
        // By 4900 ms the game has started, continue_holder is visible again and the banner is
        // emptied.
        started(screen, PicturesGame.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_holder).getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void continueInsideAStageAsksToContinueOrStartAgain() {
        // Order 30 with letters progress 1 is inside a stage, so Continue asks. The negative
        // answer keeps order 30; the positive one starts the stage again, moving the order back to
        // 26 and the letters score from 3 to 0.
        prefs("sets_for_Game_Stats_letters").edit().putInt("game_start_let", 1).putInt("pictures_order_for_letters", 30).commit();
        prefs("Game_Stage_Progress_Letters").edit().putInt("progress_in_picture_game_letters", 1).commit();
        prefs("sets_for_Score_letters").edit().putInt("scores_for_let", 3).commit();
        NewContinueGame screen = openMode("pictures_letters").get();
        screen.findViewById(R.id.continue_game).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(500);
        started(screen, PicturesGameLetters.class);
        assertEquals(30, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));

        screen.findViewById(R.id.continue_game).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        started(screen, PicturesGameLetters.class);
        assertEquals(26, prefs("sets_for_Game_Stats_letters").getInt("pictures_order_for_letters", 0));
        assertEquals(0, prefs("sets_for_Score_letters").getInt("scores_for_let", -1));
    }

    @Test
    public void anotherModeLeftMeanwhileKeepsItsOwnListAndContinueRestoresThePicturesOne() {
        // This plays one pictures round and leaves through the Back dialog, then opens and
        // abandons a letters game. Continue must still restore 49 pictures, and the next right
        // answer takes pictures_order from 1 to 2.
        ActivityController<PicturesGame> pictures = PicturesTest.newGame("pictures", PicturesGame.class);
        PicturesTest.answer(pictures.get(), MainMenu.picsAnswers.get(pictures.get().guessedPicture), true);
        pictures.get().onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        pictures.pause().stop().destroy();
        ActivityController<PicturesGameLetters> letters = PicturesTest.newGame("pictures_letters", PicturesGameLetters.class);
        letters.get().onBackPressed();
        letters.pause().stop().destroy();

        PicturesGame again = continueGame("pictures", PicturesGame.class);
        assertEquals(49, again.stage1Pictures.size());
        PicturesTest.answer(again, MainMenu.picsAnswers.get(again.guessedPicture), true);
        assertEquals(2, prefs("sets_for_Game_Stats").getInt("pictures_order", 0));
    }

    /** Home within an answer's feedback, then the app is gone: Continue builds each game anew at a round of its stage. */
    @Test
    public void aPauseDuringTheAnswerFeedbackStillContinuesAtARoundOfTheSavedStage() {
        String[] keys = {"pictures", "pictures_emoji", "sounds", "pictures_letters"};
        Class<?>[] games = {PicturesGame.class, PicturesGameEmoji.class, SoundsGame.class, PicturesGameLetters.class};
        for (int i = 0; i < keys.length; i++) {
            // asSubclass narrows each Class<?> entry, so keys and games must stay index-aligned.
            Class<? extends Activity> game = games[i].asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = PicturesTest.newGame(keys[i], game);
            // A letters round is answered by spelling, the others by tapping option 1, right or
            // wrong, which starts the answer feedback.
            if (controller.get() instanceof PicturesGameLetters) LettersTest.spell((PicturesGameLetters) controller.get(), true);
            else PicturesTest.option(controller.get(), 1).performClick();
            // The pause comes right after the answer, and the 2300 ms idle lets the feedback's
            // delayed step run on a paused activity. continueGame then builds a fresh instance
            // from what was saved.
            controller.pause();
            idle(2300);
            Activity again = continueGame(keys[i], game);
            // Each kind of game shows a set-up round its own way: a visible picture taken from the
            // stage list, letter buttons, or a filled option text.
            if (again instanceof PicturesGame) {
                assertTrue(((PicturesGame) again).stage1Pictures.contains(((PicturesGame) again).guessedPicture));
                assertEquals(View.VISIBLE, ((PicturesGame) again).pictureView.getVisibility());
            } else if (again instanceof PicturesGameLetters) assertTrue(((PicturesGameLetters) again).topButtons.size() > 0);
            else assertTrue(PicturesTest.option(again, 1).getText().length() > 0);
        }
    }

    @Test
    public void continueOpensTheQuestionsGameDirectly() {
        // There is no banner or dialog for questions: started runs right after the click with no
        // idle, so the launch happens within the click.
        prefs("sets_for_Game_Stats_Questions").edit().putInt("game_start_ques", 1).putInt("questions_order", 5).commit();
        NewContinueGame screen = openMode("questions").get();
        screen.findViewById(R.id.continue_game).performClick();
        started(screen, QuestionsGame.class);
    }

    @Test
    public void backLeavesWithTheMenuTrackPlayingButOtherPausesMuteIt() {
        ActivityController<NewContinueGame> screen = openMode("pictures_emoji");
        // Pausing the screen while staying in the app mutes MainMenu.music, and resuming restores
        // full volume.
        screen.pause();
        assertEquals(0f, shadowOf(MainMenu.music).getLeftVolume(), 0f);
        screen.resume();
        assertEquals(1f, shadowOf(MainMenu.music).getLeftVolume(), 0f);
        screen.get().onBackPressed();
        // After Back the screen is finishing, so this pause leaves the menu track at volume 1.
        screen.pause();
        assertTrue(screen.get().isFinishing());
        assertEquals(1f, shadowOf(MainMenu.music).getLeftVolume(), 0f);
        // The click that played on Back frees its player, and the finished screen makes no new one.
        shadowOf(screen.get().mediaPlayer).invokeCompletionListener();
        idle(500);
        assertNull(screen.get().mediaPlayer);
    }
}
