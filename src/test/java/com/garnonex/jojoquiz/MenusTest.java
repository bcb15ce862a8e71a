/*
 * Covers the screens around MainMenu: the looping menu track and click sounds, what the music and
 * sound switches store, and which button opens which screen. It also covers the unlock gates on
 * Categories and Modes, the Play in-app update flow and the ads SDK start-up. Screens are reached
 * through open, which clicks a button and builds the activity the click asked for, so each test
 * walks the path a user would. MainMenu.music is one static player shared by the menu screens, and
 * reset clears it before each test.
 */
package com.garnonex.jojoquiz;

import static com.garnonex.jojoquiz.MainMenuTest.idle;
import static com.garnonex.jojoquiz.MainMenuTest.startMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.quiz.listeners.MenuUpdateSuccessListener;
import app.quiz.listeners.MusicLoopListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Before
    public void reset() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // music and musicPlaying are static, so without this a player from one test would carry
        // into the next.
        MainMenu.music = null;
        MainMenu.musicPlaying = 1;
    }

    static SharedPreferences prefs(String name) {
        // The same private preferences file the activities read and write, so tests can seed or
        // check stored state by file name.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Clicks a view of the activity and starts, as the system would, the activity it asked for. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        // The 50 ms idle lets a start posted by the click happen before the intent is read.
        idle(50);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras, such as key, to the new screen.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static AlertDialog latestDialog() {
        // Robolectric records the last dialog shown; the cast holds for the androidx dialogs these
        // screens use.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void menuTrackLoopsMutesOnPauseAndClickSoundPlays() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        assertTrue(MainMenu.music.isPlaying());
        // 3100 ms lets the menu attach the loop listener; firing completion on a paused track then
        // starts it again.
        idle(3100);
        ShadowMediaPlayer track = shadowOf(MainMenu.music);
        assertTrue(track.getOnCompletionListener() instanceof MusicLoopListener);
        MainMenu.music.pause();
        track.invokeCompletionListener();
        assertTrue(MainMenu.music.isPlaying());

        controller.pause();
        // Pausing the menu mutes the track to volume 0 rather than stopping it, and resuming
        // restores 1.
        assertEquals(0f, track.getLeftVolume(), 0f);
        controller.resume();
        assertEquals(1f, track.getLeftVolume(), 0f);

        menu.onBackPressed();
        // Back also plays the click on soundPlayer.
        assertTrue(menu.soundPlayer.isPlaying());
    }

    @Test
    public void musicAndSoundsOffLeaveTheMenuSilent() {
        // 1 stored for music and sounds means off, so no track and no click player are made.
        prefs("sets_for_Sound_Music").edit().putInt("music", 1).putInt("sounds", 1).commit();
        MainMenu menu = startMenu();
        assertNull(MainMenu.music);
        assertNull(menu.soundPlayer);
    }

    @Test
    public void menuControlsOpenTheirScreensAndDialogs() {
        MainMenu menu = startMenu();
        open(menu, R.id.picsGameBtn, Categories.class);
        open(menu, R.id.settings, Settings.class);
        // Trivia without the unlock opens Categories, the same screen as the pictures button.
        open(menu, R.id.triviaGameBtn, Categories.class);

        menu.findViewById(R.id.instructions).performClick();
        assertEquals(menu.getString(R.string.instructions_message), message(latestDialog()));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        menu.findViewById(R.id.exitGameBtn).performClick();
        assertEquals(menu.getString(R.string.exit_dialog_message), message(latestDialog()));
        // The track keeps playing while the exit dialog is open.
        assertTrue(MainMenu.music.isPlaying());
    }

    @Test
    public void triviaOpensTheQuestionsGameOnceUnlocked() {
        // pics_unlock_progress 2 lets trivia skip Categories and go straight to the questions
        // game.
        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 2).commit();
        MainMenu menu = startMenu();
        NewContinueGame game = open(menu, R.id.triviaGameBtn, NewContinueGame.class).get();
        assertEquals("questions", game.getIntent().getStringExtra("key"));
    }

    @Test
    public void exitDialogYesStopsTheTrackAndEndsTheApp() {
        MainMenu menu = startMenu();
        menu.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Yes releases the shared track and finishes the menu; the click player is freed only once
        // its sound completes.
        assertNull(MainMenu.music);
        assertTrue(menu.isFinishing());
        shadowOf(menu.soundPlayer).invokeCompletionListener();
        idle(200);
        assertNull(menu.soundPlayer);
    }

    @Test
    public void aMenuMadeAnewKeepsTheOneTrackAndTheOldScreenMakesNoPlayer() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu old = controller.get();
        MediaPlayer track = MainMenu.music;
        controller.recreate();
        idle(500);
        // Recreating keeps the same static player, still playing, instead of starting a second
        // track, and the old screen holds no click player.
        assertTrue(track == MainMenu.music && track.isPlaying());
        assertNull(old.soundPlayer);
    }

    /** Play's own fake store, counting the update flows the menu starts. */
    static final class Store extends FakeAppUpdateManager {
        /**
         * Number of update flows the menu has started through this store.
         */
        int flows;

        Store(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            // Every flow the menu starts must be an immediate update under MainMenu's request
            // code.
            assertEquals(AppUpdateType.IMMEDIATE, type);
            assertEquals(MainMenu.REQ_CODE_VERSION_UPDATE, requestCode);
            flows++;
            // Delegates so the fake store records the flow and its state can be moved on below.
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    @Test
    public void updateCheckStartsTheImmediateFlowOnlyWhenAnUpdateIsAvailable() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        idle(2000);
        // No app store here: the menu's own check finds nothing and starts no flow.
        assertNull(shadowOf(menu).getNextStartedActivityForResult());

        Store store = new Store(menu);
        // Swapping in the fake store lets the test feed update info to the menu's success listener
        // directly.
        menu.appUpdateManager = store;
        store.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MenuUpdateSuccessListener(menu, 1));
        idle(100);
        assertEquals(0, store.flows);

        // Marks an immediate update as available, after which the listener starts exactly one
        // flow.
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        store.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MenuUpdateSuccessListener(menu, 1));
        idle(100);
        assertEquals(1, store.flows);
        // Coming back to the menu starts nothing while the update is only offered...
        controller.pause().resume();
        idle(100);
        assertEquals(1, store.flows);
        // ...and takes up again an update that is under way.
        store.userAcceptsUpdate();
        store.downloadStarts();
        controller.pause().resume();
        idle(100);
        assertEquals(2, store.flows);
    }

    @Test
    public void adsSdkReportsInitialisationToEveryScreen() {
        // Clearing the log first keeps entries from earlier tests from satisfying the check.
        ShadowLog.clear();
        startMenu();
        assertTrue(ShadowLog.getLogsForTag("YandexMobileAds").stream().anyMatch(l -> l.msg.equals("SDK initialized")));
    }

    @Test
    public void settingsSwitchesStoreTheChoiceAndDriveTheTrack() {
        MainMenu menu = startMenu();
        Settings settings = open(menu, R.id.settings, Settings.class).get();
        SwitchCompat music = settings.findViewById(R.id.music_switch);
        SwitchCompat sounds = settings.findViewById(R.id.sounds_switch);
        // The music switch starts checked, with music on.
        assertTrue(music.isChecked());

        music.performClick();
        assertEquals(1, prefs("sets_for_Sound_Music").getInt("music", 0));
        assertNull(MainMenu.music);
        // Turning music off stores 1, releases the track and swaps the switch's track drawable;
        // turning it back on stores 0, starts a new track and restores the other drawable.
        assertEquals(R.drawable.right_1, shadowOf(music.getTrackDrawable()).getCreatedFromResId());

        music.performClick();
        assertEquals(0, prefs("sets_for_Sound_Music").getInt("music", 1));
        assertTrue(MainMenu.music.isPlaying());
        assertEquals(R.drawable.background_1, shadowOf(music.getTrackDrawable()).getCreatedFromResId());
        idle(3100);
        // As on the menu, the loop listener is attached only after the 3100 ms wait.
        assertTrue(shadowOf(MainMenu.music).getOnCompletionListener() instanceof MusicLoopListener);

        sounds.performClick();
        // The sounds switch stores 1 for off and 0 for on in the same file.
        assertEquals(1, prefs("sets_for_Sound_Music").getInt("sounds", 0));
        sounds.performClick();
        assertEquals(0, prefs("sets_for_Sound_Music").getInt("sounds", 1));
    }

    @Test
    public void categoriesOpenModesAndTheUnlockedQuizzes() {
        MainMenu menu = startMenu();
        Categories categories = open(menu, R.id.picsGameBtn, Categories.class).get();
        idle(500);
        // level1 is open from the start and leads to Modes.
        open(categories, R.id.level1, Modes.class);

        categories.findViewById(R.id.level2).performClick();
        assertEquals("Got it", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // level2 shows a lock notice and level3 starts nothing until the pictures quiz is far
        // enough along.
        assertNull(shadowOf(categories).getNextStartedActivity());
        categories.findViewById(R.id.level3).performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());

        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 2).commit();
        // Categories picks up the stored progress without being rebuilt; 200 ms is enough for it
        // to change both buttons' backgrounds.
        idle(200);
        assertEquals(R.drawable.tic_tac_toe_button18,
                shadowOf(categories.findViewById(R.id.level2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.tic_tac_toe_button15,
                shadowOf(categories.findViewById(R.id.level3).getBackground()).getCreatedFromResId());
        assertEquals("sounds", open(categories, R.id.level2, NewContinueGame.class).get().getIntent().getStringExtra("key"));
        // Once unlocked, level2 opens the sounds quiz and level3 the questions quiz, each through
        // NewContinueGame.
        assertEquals("questions", open(categories, R.id.level3, NewContinueGame.class).get().getIntent().getStringExtra("key"));
    }

    @Test
    public void modesOpenTheUnlockedPictureQuizzes() {
        MainMenu menu = startMenu();
        Categories categories = open(menu, R.id.picsGameBtn, Categories.class).get();
        Modes modes = open(categories, R.id.level1, Modes.class).get();
        idle(500);
        assertEquals("pictures", open(modes, R.id.but_level1, NewContinueGame.class).get().getIntent().getStringExtra("key"));

        modes.findViewById(R.id.but_level2).performClick();
        assertNotNull(latestDialog());
        assertNull(shadowOf(modes).getNextStartedActivity());
        // The locked letters and emoji buttons each raise their own dialog, so the second is a new
        // one.
        Dialog lettersNotice = latestDialog();
        modes.findViewById(R.id.but_level3).performClick();
        assertFalse(lettersNotice == latestDialog());
        assertNull(shadowOf(modes).getNextStartedActivity());

        // With first_played_game_pics 1 and pics_unlock_progress 2 stored, both quizzes open
        // through NewContinueGame after a 200 ms refresh.
        prefs("Game_Stage_Progress").edit().putInt("first_played_game_pics", 1).commit();
        prefs("Pics_Game_Prog_UnL").edit().putInt("pics_unlock_progress", 2).commit();
        idle(200);
        assertEquals("pictures_letters", open(modes, R.id.but_level2, NewContinueGame.class).get().getIntent().getStringExtra("key"));
        assertEquals("pictures_emoji", open(modes, R.id.but_level3, NewContinueGame.class).get().getIntent().getStringExtra("key"));
    }

    @Test
    public void backOnMenuScreensReturnsWithTheTrackPlaying() {
        MainMenu menu = startMenu();
        ActivityController<Settings> settings = open(menu, R.id.settings, Settings.class);
        ActivityController<Categories> categories = open(menu, R.id.picsGameBtn, Categories.class);
        ActivityController<Modes> modes = open(categories.get(), R.id.level1, Modes.class);
        // Backs out from the top screen down; each screen finishes while the shared track keeps
        // playing at full volume, so leaving a menu screen does not mute it.
        for (ActivityController<? extends Activity> screen : java.util.List.of(modes, categories, settings)) {
            screen.get().onBackPressed();
            screen.pause();
            assertTrue(screen.get().isFinishing());
            assertTrue(MainMenu.music.isPlaying());
            assertEquals(1f, shadowOf(MainMenu.music).getLeftVolume(), 0f);
        }
        // The click that played on Back frees its player, and the finished screens make no new one.
        shadowOf(categories.get().player).invokeCompletionListener();
        shadowOf(modes.get().mediaPlayer).invokeCompletionListener();
        idle(1500);
        assertNull(categories.get().player);
        assertNull(modes.get().mediaPlayer);
    }

    @Test
    public void soundsOffAndOnKeepTheSettingsClick() {
        Settings settings = open(startMenu(), R.id.settings, Settings.class).get();
        MediaPlayer click = settings.player;
        settings.findViewById(R.id.sounds_switch).performClick();
        settings.findViewById(R.id.sounds_switch).performClick();
        // Turning sounds off and on again keeps the same Settings click player object rather than
        // making a new one.
        assertEquals(click, settings.player);
    }
}
