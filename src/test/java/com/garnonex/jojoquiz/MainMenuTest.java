/*
 * Checks MainMenu's timed intro and its exit dialog, and holds idle and startMenu, which the other
 * test classes use to wait on delayed work and to open a menu past its intro.
 */
package com.garnonex.jojoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void mediaInfo() {
        // Gives every media source a 60-second length, so the shadow MediaPlayer can play the
        // menu's sounds without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due within that span,
        // e.g. a postDelayed of 2000 ms runs under idle(2000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static MainMenu startMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // 2000 ms lets the intro end and the controls appear, as the first test shows.
        idle(2000);
        return menu;
    }

    @Test
    public void introHidesThenShowsTheFiveControls() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        int[] controls = {R.id.settings, R.id.instructions, R.id.picsGameBtn, R.id.triviaGameBtn, R.id.exitGameBtn};
        for (int id : controls) assertEquals(View.INVISIBLE, menu.findViewById(id).getVisibility());
        idle(2000);
        for (int id : controls) assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
    }

    @Test
    public void backOpensTheExitDialogWhoseNoClosesIt() {
        MainMenu menu = startMenu();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
