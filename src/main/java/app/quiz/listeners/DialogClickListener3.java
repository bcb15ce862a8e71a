package app.quiz.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.SoundsGame;

/**
 * Button handler for a SoundsGame dialog. Action 0 starts a GameFinishTimer, passing the dialog
 * and 6. Other actions replay the back sound when soundsOn is 0 and dismiss the dialog.
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
  public final int action;
  public final SoundsGame game;
  public final AlertDialog dialog;

  public DialogClickListener3(SoundsGame game, AlertDialog dialog, int action) {
    this.action = action;
    this.game = game;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    switch (action) {
      case 0:
        new GameFinishTimer(game, dialog, 6).start();
        break;
      default:
        if (game.soundsOn == 0) SoundsGame.restartPlayer(game.backSoundPlayer);
        dialog.dismiss();
        break;
    }
  }
}
