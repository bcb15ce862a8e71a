/*
 * Forwards a Continue tap to NewContinueGame.showResumeDialog. It passes along the New Game and
 * Continue buttons and their layout holder, all given at construction.
 */
package handlers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garnonex.jojoquiz.NewContinueGame;

/**
 * The Continue button of NewContinueGame: asks to resume the game in progress.
 */
public final class ContinueButtonHandler implements View.OnClickListener {
    public final NewContinueGame game;
    public final Button newGameButton;
    public final Button continueButton;
    public final LinearLayout holder;
    public final int kind;

    public ContinueButtonHandler(NewContinueGame game, Button newGameButton, Button continueButton,
                                 LinearLayout holder, int kind) {
        this.game = game;
        this.newGameButton = newGameButton;
        this.continueButton = continueButton;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is ignored. The dialog always gets the three views fixed at
        // construction, whichever view the listener is set on.
        game.showResumeDialog(newGameButton, continueButton, holder);
    }
}
