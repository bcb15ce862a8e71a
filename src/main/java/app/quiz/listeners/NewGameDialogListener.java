/*
 * Click handler for the new-game button on the NewContinueGame screen. If the selected mode
 * already has a game under way, it builds a non-cancelable confirmation dialog and stores it in
 * game.resumeDialog. It hides the continue and new-game buttons and wires both dialog buttons to
 * DialogChoiceListener for the click and GameButtonTouchListener for the press. It then sizes the
 * dialog text from the screen size class and density. Otherwise it starts the selected game
 * directly. The size tables read game.screenSizeClass, game.displayMetrics.densityDpi and
 * game.screenHeight, which must be set before any click.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.NewContinueGame;

import ui.ViewStyler;

public final class NewGameDialogListener implements View.OnClickListener {

    private final NewContinueGame game;

    /**
     * The screen buttons are passed through to the dialog listeners so that action 6 can make them
     * visible again.
     */
    private final Button continueButton;

    private final Button newGameButton;

    public NewGameDialogListener(NewContinueGame game, Button continueButton,
                                 Button newGameButton) {
        this.game = game;
        this.continueButton = continueButton;
        this.newGameButton = newGameButton;
    }

    @Override
    public final void onClick(View view) {

        // On every click, whichever branch follows, the same soundsEnabled == 0 check used in
        // DialogChoiceListener action 6 gates the call to replayFromStart.
        if (game.soundsEnabled == 0) {
            NewContinueGame.replayFromStart(game.mediaPlayer);
        }

        // Each game mode has its own started flag, and the dialog is shown only when the flag of
        // the selected mode is non-zero. For example, gameMode "sounds" with soundsStarted 1 asks
        // first, while soundsStarted 0, or a mode string not listed here, goes straight to
        // startSelectedGame. Because of &&, gameMode.equals runs only when the paired flag is
        // non-zero.
        if ((game.picturesStarted != 0 && game.gameMode.equals("pictures"))
                || (game.soundsStarted != 0 && game.gameMode.equals("sounds"))
                || (game.lettersStarted != 0 && game.gameMode.equals("pictures_letters"))
                || (game.questionsStarted != 0 && game.gameMode.equals("questions"))
                || (game.emojiStarted != 0 && game.gameMode.equals("pictures_emoji"))) {

            // build and display a dialog for the new game choice
            final AlertDialog.Builder startNewGameBuilder
                    = new AlertDialog.Builder(game, 2131755172);
            // A TextView replaces the dialog title so that its background, colour and size can be
            // set here.
            final TextView message = new TextView(game);
            message.setText(2131689501);
            message.setGravity(4);
            message.setGravity(Gravity.CENTER);
            message.setBackgroundResource(2131165273);

            // setPadding takes pixels, so this padding does not scale with density.
            message.setPadding(20, 5, 20, 5);
            // Title text size in sp, chosen by size class and densityDpi. For class 2: above 500
            // gives 35; 450 to 499 gives 40; 400 to 449 gives 45 when screenHeight is at least
            // 2000, else 40; 301 to 399 gives 35; 201 to 299 gives 30; 101 to 199 gives 25. Values
            // that fall in no band, such as exactly 500, 300, 200 or 100, keep the default size,
            // as does any other size class.
            switch (game.screenSizeClass) {
                case 2:
                    if (game.displayMetrics.densityDpi <= 500) {
                        if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                            message.setTextSize(40);
                        } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                            if (game.screenHeight >= 2000) {
                                message.setTextSize(45);
                            } else {
                                message.setTextSize(40);
                            }
                        } else if (game.displayMetrics.densityDpi > 300 && game.displayMetrics.densityDpi < 400) {
                            message.setTextSize(35);
                        } else if (game.displayMetrics.densityDpi > 200 && game.displayMetrics.densityDpi < 300) {
                            message.setTextSize(30);
                        } else if (game.displayMetrics.densityDpi > 100 && game.displayMetrics.densityDpi < 200) {
                            message.setTextSize(25);
                        }


                    } else {
                        message.setTextSize(35);
                    }
                    break;
                // Class 3: 200 to 399 gives 65 and 100 to 199 gives 55; 400 and above keeps the
                // default.
                case 3:
                    if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                        message.setTextSize(65);
                    } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                        message.setTextSize(55);
                    }
                    break;
                // Class 4: 300 to 399 gives 70 and 100 to 199 gives 55; 200 to 299 and 400 and
                // above keep the default.
                case 4:
                    if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                        message.setTextSize(70);
                    } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                        message.setTextSize(55);
                    }
                    break;
            }

            message.setTextColor(Color.BLACK);

            // custom title, icon and message of the dialog
            startNewGameBuilder.setCustomTitle(message);
            startNewGameBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            startNewGameBuilder.setMessage(2131689596);

            // requestWindowFeature sits between create and show, because window features must be
            // requested before the dialog's content is installed.
            game.resumeDialog = startNewGameBuilder.create();
            game.resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The positive click runs DialogChoiceListener action 5, which starts
            // ButtonActionTimer mode 4. The negative click runs action 6, which restores the two
            // screen buttons and dismisses this dialog.
            game.resumeDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    "OK",
                    new DialogChoiceListener(
                            game,
                            continueButton,
                            newGameButton,
                            5));
            game.resumeDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    "Don't start a new game",
                    new DialogChoiceListener(
                            game,
                            continueButton,
                            newGameButton,
                            6));
            // The buttons and the message view exist only once the dialog is shown, so all
            // getButton and findViewById calls come after show.
            game.resumeDialog.show();
            // The dialog is not cancelable, so neither back nor an outside touch can close it
            // while the screen buttons are hidden; the negative choice is what brings them back.
            game.resumeDialog.setCancelable(false);
            continueButton.setVisibility(View.INVISIBLE);
            newGameButton.setVisibility(View.INVISIBLE);
            // Each setGravity replaces the previous value, so both buttons end with
            // CENTER_HORIZONTAL.
            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);

            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);

            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(2131165269);
            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(4);
            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER_HORIZONTAL);


            // Press listeners run before the click listeners set above, and since
            // GameButtonTouchListener returns false, the click still fires. Mode 6 repaints the
            // positive button and starts NewContinueGameTimer mode 6; mode 7 only repaints the
            // negative button.
            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new GameButtonTouchListener(game, 6));
            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new GameButtonTouchListener(game, 7));


            // findViewById can return null here, so every use of the message view below is guarded
            // by a null check.
            TextView textView = game.resumeDialog.findViewById(android.R.id.message);

            if (textView != null) {
                ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER, 2131165271);
            }

            // Button and message sizes use the same bands as the title. Examples: class 2 at 420
            // dpi gives buttons 25 and message 35; class 4 at 320 dpi gives buttons 50 and message
            // 55; class 3 at 150 dpi gives buttons 35 and message 45. Padding of 20, 10, 20, 20
            // pixels is set only alongside a size, so unmatched values keep both defaults.
            switch (game.screenSizeClass) {
                case 2:
                    if (game.displayMetrics.densityDpi <= 500) {
                        if (game.displayMetrics.densityDpi >= 450 && game.displayMetrics.densityDpi < 500) {
                            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (textView != null) {
                                textView.setTextSize(28);
                                textView.setPadding(20, 10, 20, 20);
                            }
                        } else if (game.displayMetrics.densityDpi >= 400 && game.displayMetrics.densityDpi < 450) {
                            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                            if (textView != null) {
                                textView.setTextSize(35);
                                textView.setPadding(20, 10, 20, 20);
                            }
                        } else if (game.displayMetrics.densityDpi > 300 && game.displayMetrics.densityDpi < 400) {
                            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                            if (textView != null) {
                                textView.setTextSize(28);
                                textView.setPadding(20, 10, 20, 20);
                            }
                        } else if (game.displayMetrics.densityDpi > 200 && game.displayMetrics.densityDpi < 300) {
                            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                            if (textView != null) {
                                textView.setTextSize(25);
                                textView.setPadding(20, 10, 20, 20);
                            }
                        } else if (game.displayMetrics.densityDpi > 100 && game.displayMetrics.densityDpi < 200) {
                            game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                            game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                            if (textView != null) {
                                textView.setTextSize(22);
                                textView.setPadding(20, 10, 20, 20);
                            }
                        }

                    } else {
                        // Class 2 above 500 dpi: buttons 22 and message 30.
                        game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (textView != null) {
                            textView.setTextSize(30);
                            textView.setPadding(20, 10, 20, 20);
                        }
                    }
                    break;
                case 3:
                    if (game.displayMetrics.densityDpi >= 200 && game.displayMetrics.densityDpi < 400) {
                        game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);

                        if (textView != null) {
                            textView.setTextSize(55);
                            textView.setPadding(20, 10, 20, 20);
                        }
                    } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                        game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);

                        if (textView != null) {
                            textView.setTextSize(45);
                            textView.setPadding(20, 10, 20, 20);
                        }
                    }
                    break;
                case 4:
                    if (game.displayMetrics.densityDpi >= 300 && game.displayMetrics.densityDpi < 400) {
                        game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (textView != null) {
                            textView.setTextSize(55);
                            textView.setPadding(20, 10, 20, 20);
                        }
                    } else if (game.displayMetrics.densityDpi >= 100 && game.displayMetrics.densityDpi < 200) {
                        game.resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        game.resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);

                        if (textView != null) {
                            textView.setTextSize(40);
                            textView.setPadding(20, 10, 20, 20);
                        }
                    }
                    break;
            }
        } else {
            // No game is under way in this mode. When soundsEnabled is 0 and a player exists,
            // MediaCompletionListener mode 1 is attached so that the player is released and the
            // field nulled when playback finishes. The selected game then starts.
            if (game.soundsEnabled == 0 && game.mediaPlayer != null) {
                game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(game, 1));
            }
            game.startSelectedGame();
        }
    }
}
