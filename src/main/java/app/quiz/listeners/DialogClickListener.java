/*
 * Handles a button press on an AlertDialog, with kind choosing the host activity and what the
 * press does. Kinds 0 and 1 cast the host to PicturesGame, and every other kind casts it to
 * MainMenu, so the host passed in must match the kind or the cast throws.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGame;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(AppCompatActivity host, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.host = host; 
        this.dialog = dialog; 
    }

    public final AppCompatActivity host;
    public final AlertDialog dialog;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity host = this.host;
        switch (kind) {
            case 0: {
                PicturesGame game = (PicturesGame) host;
                // Finishing is handed to a GameFinishTimer in mode 1, which receives the dialog;
                // this branch does not dismiss the dialog itself.
                GameFinishTimer timer = new GameFinishTimer(game, this.dialog, 1);
                timer.start();
            }
            break;
            case 1: {
                PicturesGame game2 = (PicturesGame) this.host;
                // Restarts the game music only when soundsSetting is 0, then closes the dialog.
                if (game2.soundsSetting == 0) PicturesGame.playFromStart(game2.musicPlayer);
                AlertDialog dlg = this.dialog;
                dlg.dismiss();
                return;
            }
            default: {
                MainMenu menu = (MainMenu) this.host;
                if (menu.soundsSetting == 0) {
                    MainMenu.restartMusic(menu.soundPlayer);
                    menu.soundPlayer.setOnCompletionListener(new MenuMusicListener(menu, 2));
                }
                // Sets first_open to 0 and, when musicSetting is 0, records music_is_playing as 1
                // before the app closes.
                menu.editor = menu.firstOpenPrefs.edit();
                menu.editor.putInt("first_open", 0);
                menu.editor.apply();
                if (menu.musicSetting == 0) {
                    menu.editor = menu.soundPrefs.edit();
                    menu.editor.putInt("music_is_playing", 1);
                    menu.editor.apply();
                }
                // The shared static player is stopped only if it is playing, then released and set
                // to null so later null checks treat it as gone.
                MediaPlayer player = MainMenu.music;
                if (player != null) {
                    if (player.isPlaying()) {
                        MainMenu.music.stop();
                    }
                    MainMenu.music.release();
                    MainMenu.music = null;
                }
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task.
                menu.finishAffinity();
                return;
            }
        }
    }
}
