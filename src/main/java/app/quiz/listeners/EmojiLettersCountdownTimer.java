/*
 * Runs the delayed and repeated actions of the emoji-letters game through one CountDownTimer
 * subclass, whose mode picks both the timing and what onTick and onFinish do. Listeners in this
 * package start these timers: dialog clicks schedule the warning acceptance or the exit, button
 * presses schedule click sounds, and a solved word starts a hint blink together with the step to
 * the next round. Every action reads and writes fields of the game screen, such as its players,
 * preferences editor, dialog and views, so the screen must still hold them when the timer fires.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.garnonex.jojoquiz.PicturesGameEmojiLetters;

public final class EmojiLettersCountdownTimer extends CountDownTimer {
    public static final int NEXT_ROUND = 0;
    public static final int CLICK_RELEASE_WIN_SOUND = 1;
    public static final int ACCEPT_WARNING = 2;
    public static final int EXIT_GAME = 3;
    public static final int CLICK_SOUND = 4;
    public static final int CLICK_SOUND_WITH_RESET = 5;
    public static final int SHOW_PICTURE = 6;
    public static final int SHOW_TITLE = 7;
    public static final int SHOW_BUTTONS = 8;
    public static final int BLINK_HINT = 9;

    public final int mode;
    public final PicturesGameEmojiLetters game;

    /**
     * Total run time per mode; SHOW_PICTURE, SHOW_TITLE and SHOW_BUTTONS take 200, 400 and 600 ms,
     * and every mode not listed, NEXT_ROUND and BLINK_HINT among them, runs 1500 ms.
     */
    private static long millisFor(int mode) {
        switch (mode) {
            case CLICK_SOUND_WITH_RESET:
                return 100;
            case SHOW_PICTURE:
                return 200;
            case SHOW_TITLE:
                return 400;
            case SHOW_BUTTONS:
                return 600;
            default:
                return 1500;
        }
    }

    /**
     * Interval between onTick calls; BLINK_HINT uses 175 ms, so its 1500 ms run toggles the hint
     * about eight times (1500 / 175 ≈ 8.6).
     */
    private static long tickFor(int mode) {
        switch (mode) {
            case CLICK_SOUND_WITH_RESET:
                return 100;
            case SHOW_PICTURE:
                return 200;
            case SHOW_TITLE:
                return 400;
            case SHOW_BUTTONS:
                return 600;
            case BLINK_HINT:
                return 175;
            default:
                return 100;
        }
    }

    public EmojiLettersCountdownTimer(PicturesGameEmojiLetters game, int mode) {
        super(millisFor(mode), tickFor(mode));
        this.mode = mode;
        this.game = game;
    }

    /**
     * The byte value is ignored and only selects this overload, a 500 ms run with a 500 ms
     * interval, which EmojiLettersDialogClickListener uses for ACCEPT_WARNING and EXIT_GAME.
     */
    public EmojiLettersCountdownTimer(PicturesGameEmojiLetters game, int mode, byte ignored) {
        super(500, 500);
        this.mode = mode;
        this.game = game;
    }

    /**
     * The boolean value is ignored and only selects a 300 ms run and interval, which
     * EmojiLettersTouchListener uses for CLICK_SOUND.
     */
    public EmojiLettersCountdownTimer(PicturesGameEmojiLetters game, int mode, boolean ignored) {
        super(300, 300);
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case NEXT_ROUND:
                break;
            case CLICK_RELEASE_WIN_SOUND:
                {
                    if (game.soundsEnabled == 0) {
                        PicturesGameEmojiLetters.playFromStart(game.bgMusicPlayer);

                        if (null != game.soundPlayer) {
                            game.soundPlayer.reset();
                            game.soundPlayer.release();
                            game.soundPlayer = null;
                        }
                    }
                    break;
                }
            case ACCEPT_WARNING:
                break;
            case EXIT_GAME:
                break;
            case CLICK_SOUND:
                if (game.soundsEnabled == 0) {
                    PicturesGameEmojiLetters.playFromStart(game.bgMusicPlayer);
                }
                break;
            case CLICK_SOUND_WITH_RESET:
                {
                    if (game.soundsEnabled == 0) {
                        PicturesGameEmojiLetters.playFromStart(game.bgMusicPlayer);

                        if (null != game.bgMusicPlayer) {
                            game.bgMusicPlayer.setOnCompletionListener(new GamePlayerResetListener(19, this));
                        }

                        // Releasing and clearing soundPlayer lets the emoji-letters win step in
                        // LetterTileClickListener, which creates soundPlayer only when it is null,
                        // build a fresh one.
                        if (null != game.soundPlayer) {
                            game.soundPlayer.reset();
                            game.soundPlayer.release();
                            game.soundPlayer = null;
                        }
                    }
                    break;
                }
            case SHOW_PICTURE:
            case SHOW_TITLE:
            case SHOW_BUTTONS:
                break;

            default:
                // Подсказката премигва между два фона
                switch (game.musicFlag) {
                    case 0:
                        game.hintText.setBackgroundResource(2131165418);
                        game.musicFlag = 1;
                        break;

                    case 1:
                        game.hintText.setBackgroundResource(2131165417);
                        game.musicFlag = 0;
                        break;
                }
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case NEXT_ROUND: {
                    /*В настройките на играта увеличаваме броя на картината номер*/
                game.prefsEditor = game.gameStatsPrefs.edit();
                // Stores the next picture number and a score one above roundScore; apply updates
                // the in-memory preferences at once and writes to disk later.
                game.prefsEditor.putInt("pictures_order_for_emoji", game.pictureOrder + 1);
                game.prefsEditor.apply();

                    /*В настройките на играта увеличаваме общия брой на сумираните точи от всички раздавани точки за позната картина*/
                game.prefsEditor = game.scorePrefs.edit();
                game.prefsEditor.putInt("scores_for_emoji", game.roundScore + 1);
                game.prefsEditor.apply();

                game.buttonContainer.removeAllViews();

                game.prefsEditor = game.gameStatsPrefs.edit();
                game.prefsEditor.putInt("guessed_for_emoji", -1);
                game.prefsEditor.apply();

                // Runs after the three apply calls and after the old buttons are gone, so any read
                // of these keys in setupRound sees the new values.
                game.setupRound();
                break;
            }

            case CLICK_RELEASE_WIN_SOUND: {
                break;
            }

            case ACCEPT_WARNING: {
                game.prefsEditor = game.spoilerPrefs.edit();
                game.prefsEditor.putInt("Warning", 1);
                game.prefsEditor.apply();

                game.yesNoDialog.dismiss();

                game.scheduleStart();

                break;
            }

            case EXIT_GAME: {
                    /*Прекратяваме играта*/
                game.yesNoDialog.dismiss();
                game.finish();
                break;
            }

            case SHOW_PICTURE: {
                // No break: control falls to the shared break of the click-sound cases, so only
                // the picture is shown.
                game.pictureView.setVisibility(View.VISIBLE);
            }

            case CLICK_SOUND:
            case CLICK_SOUND_WITH_RESET: {
                break;
            }

            case SHOW_TITLE: {
                game.titleView.setVisibility(View.VISIBLE);
                break;
            }

            case SHOW_BUTTONS: {
                // inRound goes back to 0 as the letter buttons reappear; a solved word sets it to
                // 1 in LetterTileClickListener.
                game.inRound = 0;
                game.buttonContainer.setVisibility(View.VISIBLE);  // показваме буквените бутони
                break;
            }

            default: {
                // Ends on the background that the toggle sets from state 1, so the hint settles on
                // it whatever number of ticks ran.
                game.hintText.setBackgroundResource(2131165417);
            }
        }
    }

}
