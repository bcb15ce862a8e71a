/*
 * Click handler for the buttons of the resume and new-game dialogs of NewContinueGame, where the
 * action number picks the response. Most actions start a ButtonActionTimer in a mode mapped from
 * the action: for example, action 5 starts mode 4 and action 4 starts mode 0. Action 6 acts at
 * once instead, showing the hidden screen buttons again and closing resumeDialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.garnonex.jojoquiz.NewContinueGame;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    private final NewContinueGame game;

    private final Button continueButton;

    /**
     * Action code from 0 to 8; any other value falls to the default branch, which starts timer
     * mode 2.
     */
    private final int action;

    private final Button newGameButton;

    public DialogChoiceListener(NewContinueGame game, Button continueButton,
                                Button newGameButton, int action) {
        this.action = action;
        this.game = game;
        this.continueButton = continueButton;
        this.newGameButton = newGameButton;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Actions 0, 1, 3 and 8 use the constructor overload with an extra false argument; the
        // other actions use the four-argument form.
        switch (action) {
            case 0:
                new ButtonActionTimer(game, continueButton, newGameButton, 3, false).start();
                break;
            case 1:
                new ButtonActionTimer(game, continueButton, newGameButton, 6, false).start();
                break;
            case 2:
                new ButtonActionTimer(game, continueButton, newGameButton, 7).start();
                break;
            case 3:
                new ButtonActionTimer(game, continueButton, newGameButton, 8, false).start();
                break;
            case 4:
                new ButtonActionTimer(game, continueButton, newGameButton, 0).start();
                break;
            case 5:
                new ButtonActionTimer(game, continueButton, newGameButton, 4).start();
                break;
            // the player chose not to start a new game
            case 6:
                if (game.soundsEnabled == 0) {
                    NewContinueGame.replayFromStart(game.mediaPlayer);
                }
                // make the buttons of the existing game visible again
                continueButton.setVisibility(View.VISIBLE);
                newGameButton.setVisibility(View.VISIBLE);
                // Dismissing comes after the buttons are shown again. When opened from
                // NewGameDialogListener, resumeDialog is not cancelable, so this negative choice
                // is how that dialog closes with the screen buttons restored.
                game.resumeDialog.dismiss();
                break;
            case 7:
                new ButtonActionTimer(game, continueButton, newGameButton, 5).start();
                break;
            case 8:
                new ButtonActionTimer(game, continueButton, newGameButton, 1, false).start();
                break;
            default:
                new ButtonActionTimer(game, continueButton, newGameButton, 2).start();
                break;

        }
    }
}
