/*
 * Turns a tap on one of the main menu's controls into that control's action, chosen by the index
 * given at construction. Index 0 opens an instructions dialog in place. The other indexes go
 * through leave. When soundsSetting is 0 and a player exists, leave plays the menu's sound player
 * and hooks a MenuMusicListener for when it completes. It then sets skipPause and starts the next
 * activity.
 */
package app.quiz.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.Categories;
import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.R;
import com.garnonex.jojoquiz.Settings;

/**
 * The main menu's controls. Index 0 shows how to play, 1 opens Categories, 2 opens the questions
 * (trivia) game once it is unlocked and Categories until then, 3 asks to exit as Back does, and any
 * other index opens Settings.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainMenu menu;
    /**
     * Fixed per button; any value not matched below falls to the default branch, Settings.
     */
    public final int index;

    public MainMenuClickListener(MainMenu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                if (menu.soundsSetting == 0) MainMenu.restartMusic(menu.soundPlayer);
                AlertDialog.Builder builder = new AlertDialog.Builder(menu, R.style.ExitDialogTheme);
                TextView title = new TextView(menu);
                title.setText(R.string.instructions);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.BLACK);
                title.setBackgroundResource(R.drawable.dialog3);
                builder.setCustomTitle(title);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setMessage(menu.getText(R.string.instructions_message));
                AlertDialog dialog = builder.create();
                // The positive button is added after create, on the dialog itself, and
                // ActionClickListener kind 0 handles its tap.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Got it", new ActionClickListener(0, menu));
                dialog.show();
                break;
            }
            case 1:
                // Categories from this control is the one destination that passes mode 0 to
                // MenuMusicListener; every other screen passes 1.
                leave(new Intent(menu, Categories.class), 0);
                break;
            case 2: {
                int unlocked = menu.getSharedPreferences("Pics_Game_Prog_UnL", Context.MODE_PRIVATE)
                        .getInt("pics_unlock_progress", 0);
                // Progress 2 or more opens NewContinueGame with key questions. Progress 0, which
                // is also the default when nothing is saved, or progress 1 falls back to
                // Categories.
                if (unlocked > 1) leave(new Intent(menu, NewContinueGame.class).putExtra("key", "questions"), 1);
                else leave(new Intent(menu, Categories.class), 1);
                break;
            }
            case 3:
                menu.onBackPressed();
                break;
            default:
                leave(new Intent(menu, Settings.class), 1);
        }
    }

    /** Click sound, freed once played; skipPause keeps the menu track playing on the next screen. */
    private void leave(Intent intent, int mode) {
        if (menu.soundsSetting == 0 && menu.soundPlayer != null) {
            MainMenu.restartMusic(menu.soundPlayer);
            menu.soundPlayer.setOnCompletionListener(new MenuMusicListener(menu, mode));
        }
        // Set before startActivity so the flag is already in place when the new screen pauses the
        // menu.
        menu.skipPause = 1;
        menu.startActivity(intent);
    }
}
