/*
 * Offers a choice between restarting one of five quiz modes and resuming it from saved progress.
 * onCreate opens each mode's SharedPreferences files, takes the mode from the launching Intent's
 * "key" extra into gameMode, lays out the buttons and hands them to listener objects that receive
 * this activity. startSelectedGame clears a mode's saved order, score and stage progress and opens
 * that mode's game screen. showResumeDialog reads the saved position and either shows a stage
 * banner, asks whether to continue or restart, or jumps straight into the game. The leavingGame
 * flag links those launches to onPause, which mutes the menu music only when the screen is left
 * some other way.
 */
package com.garnonex.jojoquiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ui.ViewStyler;

import handlers.ContinueButtonHandler;

import app.quiz.listeners.NextGameTimer;
import app.quiz.listeners.EmojiNextTimer;
import app.quiz.listeners.ButtonShowTimer;
import app.quiz.listeners.NewGameDialogListener;
import app.quiz.listeners.DialogChoiceListener;
import app.quiz.listeners.GameButtonTouchListener;
import app.quiz.listeners.MediaCompletionListener;
import app.quiz.listeners.GameStateSyncer;

/**
 * Every field is public, so the listener, timer and syncer objects constructed with this activity
 * can read and change its state. Every int field starts at 0, either explicitly or by Java's
 * default, and the int fields are used as flags, codes and counters rather than as booleans.
 */
public class NewContinueGame extends AppCompatActivity {
    /**
     * Pictures mode files. gameStatsPrefs holds the saved position under "pictures_order" and the
     * "guessed" value. stageProgressPrefs holds "progress_in_picture_game", the stage index that
     * is turned into "first", "second" or "third" for the banner and the dialog.
     */
    public SharedPreferences gameStatsPrefs, stageProgressPrefs;
    /**
     * One editor reference serves every write in this class. Each block reassigns it from the file
     * it targets and ends with apply(), which updates the in-memory values at once and writes to
     * disk in the background. Changes left unapplied on an editor are lost once the next edit()
     * call replaces the reference.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Pictures score file; its "scores" key is set to 0 when the pictures mode is started again.
     */
    public SharedPreferences scorePrefs;
    /**
     * Letters score file; "scores_for_let" is set to 0 on a restart of the letters mode.
     */
    public SharedPreferences lettersScorePrefs;
    /**
     * Letters stats file, which holds "pictures_order_for_letters", "guessed_for_letters" and
     * "game_start_let".
     */
    public SharedPreferences lettersStatsPrefs;
    /**
     * Read once in onCreate for the "sounds" setting, which is copied into soundsEnabled.
     */
    public SharedPreferences soundMusicPrefs;
    /**
     * Sounds score file, which holds both "scores_s" and "overall_score_in_sounds"; both are
     * zeroed on a restart.
     */
    public SharedPreferences soundsScorePrefs;
    /**
     * Sounds stats file, which holds "sounds_order", "guessed_s" and "game_start_s".
     */
    public SharedPreferences soundsStatsPrefs;
    public static final int DEFAULT_STATE = 0;
    /**
     * Stage indexes, one per mode, loaded in showResumeDialog from each mode's progress file. When
     * the progress key is absent, the field keeps its previous value, which is 0 on first use.
     */
    public int picturesStage;
    public int lettersStage;
    public int soundsStage;
    public int emojiStage;
    /**
     * Progress files for letters and sounds. They hold "progress_in_picture_game_letters" and
     * "progress_in_sounds", and both are reset to 0 by startSelectedGame.
     */
    public SharedPreferences lettersProgressPrefs;
    public SharedPreferences soundsProgressPrefs;
    /**
     * Questions files. startSelectedGame writes only "game_start_ques", "questions_order" and
     * "scores_ques" here, and showResumeDialog never reads them.
     */
    public SharedPreferences questionsStatsPrefs;
    public SharedPreferences questionsScorePrefs;
    /**
     * Set to 1 when a stage banner is shown. onBackPressed acts only while this is still 0, so
     * from then on back presses do nothing on this screen.
     */
    public int guessed = 0;
    /**
     * Set to 1 just before this class starts another activity or finishes. onPause then resets it
     * to 0 instead of muting MainMenu.music.
     */
    public int leavingGame = 0;
    /**
     * A nonzero started flag lets showResumeDialog enter the branch for that mode. While a flag is
     * 0, that mode's branch is skipped even when gameMode names it.
     */
    public int emojiStarted;
    public int picturesStarted;
    public int lettersStarted;
    public int questionsStarted;
    /**
     * Kept in a field so the dialog built in showResumeDialog stays reachable after the method
     * returns.
     */
    public AlertDialog resumeDialog;
    /**
     * Filled with "first", "second" or "third" from the current mode's stage index. It is shared
     * by all modes and keeps its last value when the index matches none of those three.
     */
    public String stageName;

    /**
     * Sound plays only while soundsEnabled is 0. screenWidth and screenHeight are the display's
     * pixel sizes, and screenSizeClass is the SCREENLAYOUT_SIZE bucket; onCreate fills all three.
     */
    public int soundsEnabled = 0, screenWidth = 0, screenHeight, screenSizeClass;
    /**
     * Created in onCreate only when sound is on, so it stays null otherwise. Every method that
     * touches it checks for null first.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * One of "pictures", "sounds", "questions", "pictures_letters" or "pictures_emoji", taken from
     * the Intent. It stays null when the extra is missing or names something else.
     */
    public String gameMode;
    /**
     * Emoji files, keyed by "progress_in_emoji", "pictures_order_for_emoji", "guessed_for_emoji",
     * "scores_for_emoji" and "overall_score_in_emoji".
     */
    public SharedPreferences emojiProgressPrefs;
    public SharedPreferences emojiStatsPrefs;
    public SharedPreferences emojiScorePrefs;

    /**
     * The densityDpi of this object selects the text sizes in showResumeDialog, and its pixel
     * sizes fill screenWidth and screenHeight.
     */
    public DisplayMetrics displayMetrics;

    /**
     * Started flag for the sounds branch of showResumeDialog, used the same way as the flags
     * above.
     */
    public int soundsStarted;


    // Restarts the sound from the beginning
    public static void replayFromStart(MediaPlayer mediaPlayer){
        // A null player is ignored, so callers may pass mediaPlayer even when sound is off. The
        // method is static, so the player to act on always comes from the caller.
        if(mediaPlayer != null){

            // Only a player that is running is paused and rewound. A player that is not running
            // reaches start() with its position untouched.
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                // seekTo(0) after pause() moves a clip that was cut off mid-play back to its first
                // sample before it restarts.
                mediaPlayer.seekTo(0);
            }
            // Runs in both cases, so a call always leaves a non-null player playing.
            mediaPlayer.start();
        }

    }

    // Resets the progress of the selected game and starts it from the beginning
    public final void startSelectedGame() {
        // Nothing happens while gameMode is null, so no preferences change and no screen opens.
        if (gameMode != null) {
            Intent gameIntent = null;
            // Each case writes 1 to its mode's game_start key, -1 to its guessed key where it has
            // one, and 0 to its order, score and progress keys, then targets that mode's activity.
            // The questions case has no guessed or progress key, while sounds and emoji also zero
            // an overall score.
            switch (gameMode) {
                    case "pictures":
                        // Three separate editors, one per file, each ended with apply() so every
                        // group of keys reaches its own file.
                        prefsEditor = gameStatsPrefs.edit();
                        prefsEditor.putInt("game_start", 1);
                        // The same -1 that showResumeDialog writes under "guessed" when it shows a
                        // stage banner.
                        prefsEditor.putInt("guessed", -1);
                        prefsEditor.putInt("pictures_order", 0);
                        prefsEditor.apply();
                        prefsEditor = scorePrefs.edit();
                        prefsEditor.putInt("scores", 0);
                        prefsEditor.apply();
                        // Zeroing the stage makes a later showResumeDialog call name the stage
                        // "first".
                        prefsEditor = stageProgressPrefs.edit();
                        prefsEditor.putInt("progress_in_picture_game", 0);
                        prefsEditor.apply();
                        // The target screen is chosen inside the switch; the Intent is built with
                        // this activity as its context.
                        gameIntent = new Intent(this, PicturesGame.class);
                        break;
                    case "sounds":
                        prefsEditor = soundsStatsPrefs.edit();
                        prefsEditor.putInt("game_start_s", 1);
                        prefsEditor.putInt("guessed_s", -1);
                        prefsEditor.putInt("sounds_order", 0);
                        prefsEditor.apply();
                        prefsEditor = soundsScorePrefs.edit();
                        prefsEditor.putInt("scores_s", 0);
                        // The overall sounds score is cleared along with the score for the current
                        // run.
                        prefsEditor.putInt("overall_score_in_sounds", 0);
                        prefsEditor.apply();
                        prefsEditor = soundsProgressPrefs.edit();
                        prefsEditor.putInt("progress_in_sounds", 0);
                        prefsEditor.apply();
                        gameIntent = new Intent(this, SoundsGame.class);
                        break;
                    // Questions mode resets only its start flag, order and score; the other modes
                    // also reset a progress file.
                    case "questions":
                        prefsEditor = questionsStatsPrefs.edit();
                        prefsEditor.putInt("game_start_ques", 1);
                        prefsEditor.putInt("questions_order", 0);
                        prefsEditor.apply();
                        prefsEditor = questionsScorePrefs.edit();
                        prefsEditor.putInt("scores_ques", 0);
                        prefsEditor.apply();
                        gameIntent = new Intent(this, QuestionsGame.class);
                        break;
                    // Letters mode mirrors the pictures mode, with its own files and key names.
                    case "pictures_letters":
                        prefsEditor = lettersStatsPrefs.edit();
                        prefsEditor.putInt("game_start_let", 1);
                        prefsEditor.putInt("guessed_for_letters", -1);
                        prefsEditor.putInt("pictures_order_for_letters", 0);
                        prefsEditor.apply();
                        prefsEditor = lettersScorePrefs.edit();
                        prefsEditor.putInt("scores_for_let", 0);
                        prefsEditor.apply();
                        prefsEditor = lettersProgressPrefs.edit();
                        prefsEditor.putInt("progress_in_picture_game_letters", 0);
                        prefsEditor.apply();
                        gameIntent = new Intent(this, PicturesGameLetters.class);
                        break;
                    // Emoji mode clears two score keys, like the sounds mode does.
                    case "pictures_emoji":
                        prefsEditor = emojiStatsPrefs.edit();
                        prefsEditor.putInt("game_start_emoji", 1);
                        prefsEditor.putInt("guessed_for_emoji", -1);
                        prefsEditor.putInt("pictures_order_for_emoji", 0);
                        prefsEditor.apply();
                        prefsEditor = emojiScorePrefs.edit();
                        prefsEditor.putInt("scores_for_emoji", 0);
                        prefsEditor.putInt("overall_score_in_emoji", 0);
                        prefsEditor.apply();
                        prefsEditor = emojiProgressPrefs.edit();
                        prefsEditor.putInt("progress_in_emoji", 0);
                        prefsEditor.apply();
                        gameIntent = new Intent(this, PicturesGameEmoji.class);
                        break;
                    // An unrecognised mode returns before gameIntent is used. No activity starts
                    // and leavingGame keeps its value.
                    default:
                        return;

            }
            // FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0, 0) below opens
            // the game screen with no transition animation.
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Set before startActivity, so the onPause that follows sees 1, keeps the menu music
            // volume and resets the flag to 0.
            leavingGame = 1;
            startActivity(gameIntent);
            // Called right after startActivity, so the zero animations apply to the transition
            // just started.
            overridePendingTransition(0, 0);
        }
    }

    // Positions at the start of a stage show the stage banner, positions inside a stage ask
    // whether to continue or start again
    public final void showResumeDialog(Button btn1, Button btn2, LinearLayout linearLayout1) {
        // The sound plays first when sound is on. This happens for every outcome, including the
        // questions jump, the early returns and the case where no branch matches.
        if (soundsEnabled == 0)
            replayFromStart(mediaPlayer);
        // At most one branch runs: the first whose started flag is nonzero and whose mode equals
        // gameMode.
        if (picturesStarted != 0 && gameMode.equals("pictures")) {
            // pos stays 0 when no order has been saved, so a pictures mode with no saved order is
            // treated as standing at the start of the first stage.
            int pos = 0;
            TextView messageTextView;
            int lorder;
            if (gameStatsPrefs.contains("pictures_order")) {
                lorder = gameStatsPrefs.getInt("pictures_order", 0);
                pos = lorder;
            }
            // The stage is read before the branch below, so both the banner and the dialog text
            // use the saved stage.
            if (stageProgressPrefs.contains("progress_in_picture_game")) {
                picturesStage = stageProgressPrefs.getInt("progress_in_picture_game", 0);
            }

            // True only when pos is not strictly inside 1..30, 32..61 or 63..91, that is, when pos
            // is 0 or less, exactly 31 or 62, or 92 or more. Example: pos 31 is outside all three
            // ranges and enters here. pos 40 lies in 32..61, which makes the second clause false,
            // so the else branch shows the dialog.
            if ((pos <= 0 || pos >= 31) && (pos <= 31 || pos >= 62) && (pos <= 62 || pos >= 92))
            {
                // Of the positions that reach this block, only the stage starts 0, 31 and 62 get a
                // banner. Negative values and 92 or more return here with nothing shown apart from
                // the sound played above.
                if (pos != 0 && pos != 31 && pos != 62)
                    return;
                // From here on, onBackPressed ignores the back key while the banner and whatever
                // follows it are on screen.
                guessed = 1;

                // Stores -1 under "guessed" before the banner appears, the same value a fresh
                // start writes.
                prefsEditor = gameStatsPrefs.edit();
                prefsEditor.putInt("guessed", -1);
                prefsEditor.apply();

                if (stageProgressPrefs.contains("progress_in_picture_game")) {
                    picturesStage = stageProgressPrefs.getInt("progress_in_picture_game", 0);
                }
                // The banner is built in the stage_holder container of continue_layout, not in the
                // menu holder passed in as linearLayout1.
                LinearLayout linearLayout = findViewById(R.id.stage_holder);
                linearLayout.setBackgroundResource(R.drawable.rounded_corners_style);
                TextView textView = new TextView(this);
                // Stage index 0, 1 or 2 becomes the word passed to the title string. Example: a
                // saved progress of 1 at pos 31 gives "second".
                if (picturesStage == 0)
                    stageName = "first";
                else if (picturesStage == 1)
                    stageName = "second";
                else if (picturesStage == 2)
                    stageName = "third";
                // getString fills the format argument of progress_in_picture_game_title with
                // stageName. Every mode's banner uses this same title resource.
                textView.setText(getString(R.string.progress_in_picture_game_title, stageName));

                // The text size comes from the screen size bucket and densityDpi, in scaled pixels
                // because setTextSize(float) uses sp. Example: a normal screen at 420 dpi and 1920
                // pixels tall gets 40, and the same screen at 2400 pixels tall gets 45.
                // Combinations not listed keep the TextView's default size.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        textView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        // screenHeight is heightPixels from onCreate, so the 2000 threshold is
                        // measured in physical pixels, not in dp.
                        if (screenHeight < 2000)
                            textView.setTextSize(40);
                        else
                            textView.setTextSize(45);
                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300)
                        textView.setTextSize(30);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(25);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens use one size for the whole 200 to 399 dpi band and another for
                    // 100 to 199 dpi.
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(65);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    //tablets
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(70);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(55);
                }
                // Text is centred, white, bold and shadowed, drawn over the new_design background.
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ffffff"));
                // A shadow with radius 3 and offset 1, 1. Color.parseColor accepts the name
                // "green" as well as the hex form used for the text colour.
                textView.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setBackgroundResource(R.drawable.new_design);
                // Showing the stage holder while hiding the menu holder keeps only the banner
                // visible.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                // The new TextView is attached to stage_holder each time this path runs.
                linearLayout.addView(textView);
                linearLayout.setGravity(Gravity.CENTER);
                // NextGameTimer gets both holders, the banner text and this activity, with 2 as
                // the pictures code; sounds passes 1 and letters 0. It is started here, and what
                // happens after the banner is left to that timer.
                new NextGameTimer(2, linearLayout, linearLayout1, textView, this).start();

            }
            else {
                // Dialog path for a position strictly inside a stage. It uses the
                // AlertDialogCustom theme, a custom title view and a message naming the current
                // stage.
                AlertDialog.Builder builderB = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                // This TextView replaces the dialog's default title through setCustomTitle below.
                messageTextView = new TextView(this);
                messageTextView.setText(R.string.finish_pictures_game_card);
                messageTextView.setGravity(4);
                messageTextView.setGravity(Gravity.CENTER);
                messageTextView.setBackgroundResource(R.drawable.rounded_green_shape);
                // The padding is 20 pixels left and right and 5 pixels above and below the title
                // text.
                messageTextView.setPadding(20, 5, 20, 5);

                // The title follows the same bucket-and-density scheme as the banner, with its own
                // sizes. In this list the lower bounds 300, 200 and 100 are exclusive. Example: a
                // normal screen at 420 dpi and 1920 pixels tall gives 30.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        messageTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            messageTextView.setTextSize(30);
                        else
                            messageTextView.setTextSize(40);
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300)
                        messageTextView.setTextSize(25);
                    else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(20);

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(60);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(75);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(60);
                }

                // Black title text, set after sizing and before the view is given to the builder.
                messageTextView.setTextColor(Color.BLACK);
                builderB.setCustomTitle(messageTextView);
                // The builder gets an alert icon; with a custom title in place, the icon's
                // placement is up to that title layout.
                builderB.setIcon(android.R.drawable.ic_dialog_alert);
                if (picturesStage == 0)
                    stageName = "first";
                else if (picturesStage == 1)
                    stageName = "second";
                else if (picturesStage == 2)
                    stageName = "third";

                // The message is built by concatenation with stageName. Example: stage 2 gives "Do
                // you want to continue the third stage or you want to start it again?".
                builderB.setMessage("Do you want to continue the " + stageName
                        + " stage or you want to start it again?");

                // create() builds the dialog without showing it, so the window feature and the
                // buttons can still be set.
                resumeDialog = builderB.create();
                // requestWindowFeature has to run before the dialog installs its content, which
                // happens during show(), so it comes right after create().
                resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // "Start again" is the positive button and "Continue game" the negative one. Each
                // DialogChoiceListener gets the two menu buttons and a code; this branch passes 7
                // and 1, and each mode uses its own pair.
                resumeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Start again", new DialogChoiceListener(this, btn1, btn2, 7));
                resumeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue game", new DialogChoiceListener(this, btn1, btn2, 1));
                // show() comes before the getButton calls below, because AlertDialog creates its
                // buttons only when it is first shown. Earlier calls would return null.
                resumeDialog.show();
                // Once this is false, back presses and outside taps no longer dismiss the dialog,
                // so it closes only through its two buttons.
                resumeDialog.setCancelable(false);
                // The menu buttons are hidden while the dialog is up. They were also handed to
                // both choice listeners above.
                btn1.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                // GameButtonTouchListener objects with codes 2 and 3 receive touch events on the
                // dialog buttons, separately from the click listeners set through setButton.
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new GameButtonTouchListener(this, 2));
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new GameButtonTouchListener(this, 3));

                // Later setGravity calls replace earlier ones, so CENTER_HORIZONTAL is the gravity
                // that remains on both dialog buttons.
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                // The message view belongs to the shown dialog's layout. The null checks keep the
                // styling from running when no view with android.R.id.message is found.
                TextView dialogMessageView = resumeDialog.findViewById(android.R.id.message);
                if (dialogMessageView != null) {
                    // ViewStyler.styleText receives the view, a black colour, centre gravity and
                    // the result_message_style background.
                    ViewStyler.styleText(dialogMessageView, Color.BLACK, Gravity.CENTER, R.drawable.result_message_style);
                }


                // Button and message sizes per bucket and density. Every matched branch also pads
                // the message by 20, 10, 20, 20 pixels (left, top, right, bottom). Example: a
                // normal screen at 480 dpi gives 25 on both buttons and 28 on the message.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(30);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        // In the 400 to 449 dpi band the button size also depends on height: 25
                        // below 2000 pixels and 28 otherwise. The message stays at 35 either way.
                        if (screenHeight < 2000) {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        } else {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(28);
                        }
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(35);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(25);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(22);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens use 45 on the buttons and 55 on the message from 200 to 399
                    // dpi, and 35 and 45 from 100 to 199 dpi.
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(45);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    // Extra-large screens use 50 and 55 from 300 to 399 dpi, and 35 and 40 from
                    // 100 to 199 dpi. Other densities keep the sizes the dialog theme gives.
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(40);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                }
            }
        } else if (soundsStarted != 0 && gameMode.equals("sounds")) {
            // The sounds branch follows the pictures flow, driven by "sounds_order" and
            // "progress_in_sounds", with the same stage starts at 0, 31 and 62.
            TextView messageTextView;
            int lorder;
            // order stays 0 without a saved value, which leads to the first-stage banner.
            int order = 0;
            if (soundsStatsPrefs.contains("sounds_order")) {
                lorder = soundsStatsPrefs.getInt("sounds_order", 0);
                order = lorder;
            }
            if (soundsProgressPrefs.contains("progress_in_sounds"))
                soundsStage = soundsProgressPrefs.getInt("progress_in_sounds", 0);

            // The same test as for pictures. Example: order 62 reaches the banner, order 70 lies
            // in 63..91 and gets the dialog, and order 92 returns after the sound.
            if ((order <= 0 || order >= 31) && (order <= 31 || order >= 62) && (order <= 62 || order >= 92))
            {
                // Only 0, 31 and 62 continue to the banner; other positions outside the stages
                // return here.
                if (order != 0 && order != 31 && order != 62)
                    return;
                // Blocks back presses from now on and stores -1 under "guessed_s", the sounds
                // counterpart of "guessed".
                guessed = 1;
                prefsEditor = soundsStatsPrefs.edit();
                prefsEditor.putInt("guessed_s", -1);
                prefsEditor.apply();

                if (soundsProgressPrefs.contains("progress_in_sounds"))
                    soundsStage = soundsProgressPrefs.getInt("progress_in_sounds", 0);
                // The banner uses the same stage_holder container as the other modes.
                LinearLayout linearLayout = findViewById(R.id.stage_holder);
                linearLayout.setBackgroundResource(R.drawable.rounded_corners_style);
                TextView textView = new TextView(this);
                // Stage index 0, 1 or 2 from progress_in_sounds becomes the stage word.
                if (soundsStage == 0)
                    stageName = "first";
                else if (soundsStage == 1)
                    stageName = "second";
                else if (soundsStage == 2)
                    stageName = "third";
                // The banner title reuses the resource of the pictures banner.
                textView.setText(getString(R.string.progress_in_picture_game_title, stageName));

                // The sizes are identical to the pictures banner. Example: a large screen at 160
                // dpi gets 45.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        textView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            textView.setTextSize(40);
                        else
                            textView.setTextSize(45);
                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300)
                        textView.setTextSize(30);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(25);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(65);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    //tablets
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(70);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(55);
                }
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setBackgroundResource(R.drawable.new_design);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout.addView(textView);
                linearLayout.setGravity(Gravity.CENTER);
                // The sounds banner passes code 1 to NextGameTimer.
                new NextGameTimer(1, linearLayout, linearLayout1, textView, this).start();
            } else {
                // The dialog path for a position inside a sounds stage is built the same way as
                // for pictures.
                AlertDialog.Builder builderB = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                messageTextView = new TextView(this);
                // The title reuses the finish_pictures_game_card string.
                messageTextView.setText(R.string.finish_pictures_game_card);
                messageTextView.setGravity(4);
                messageTextView.setGravity(Gravity.CENTER);
                messageTextView.setBackgroundResource(R.drawable.rounded_green_shape);
                messageTextView.setPadding(20, 5, 20, 5);

                // The title sizes match the pictures dialog, including 30 or 40 in the 400 to 449
                // dpi band.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        messageTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            messageTextView.setTextSize(30);
                        else
                            messageTextView.setTextSize(40);
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300)
                        messageTextView.setTextSize(25);
                    else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(20);

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(60);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(75);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(60);
                }

                messageTextView.setTextColor(Color.BLACK);
                builderB.setCustomTitle(messageTextView);
                builderB.setIcon(android.R.drawable.ic_dialog_alert);
                // The stage word comes from soundsStage for the message below.
                if (soundsStage == 0)
                    stageName = "first";
                else if (soundsStage == 1)
                    stageName = "second";
                else if (soundsStage == 2)
                    stageName = "third";

                builderB.setMessage("Do you want to continue the " + stageName
                        + " stage or you want to start it again?");

                // Built and configured before show(), for the same reason as in the pictures
                // branch.
                resumeDialog = builderB.create();
                resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The sounds choice listeners get codes 4 for "Start again" and 8 for "Continue
                // game".
                resumeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Start again", new DialogChoiceListener(this, btn1, btn2, 4));
                resumeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue game", new DialogChoiceListener(this, btn1, btn2, 8));
                // show() must come before the getButton styling below, since the buttons do not
                // exist until then.
                resumeDialog.show();
                resumeDialog.setCancelable(false);
                btn1.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                // Touch listeners with codes 8 and 9 are attached to the positive and negative
                // buttons.
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new GameButtonTouchListener(this, 8));
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new GameButtonTouchListener(this, 9));

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                // Styled only if the message view is found after show().
                TextView dialogMessageView = resumeDialog.findViewById(android.R.id.message);
                if (dialogMessageView != null) {
                    ViewStyler.styleText(dialogMessageView, Color.BLACK, Gravity.CENTER, R.drawable.result_message_style);
                }


                // The button and message sizes repeat the pictures dialog's table. Example: a
                // normal screen at 240 dpi gives 20 on the buttons and 25 on the message.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(30);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        // Buttons are sized by height within 400 to 449 dpi, as in the pictures
                        // dialog.
                        if (screenHeight < 2000) {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        } else {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(28);
                        }
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(35);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(25);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(22);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(45);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(40);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                }
            }
        } else if (questionsStarted != 0 && gameMode.equals("questions")) {
            // Questions mode has no stage check; it resumes directly without resetting anything.
            // When sound is on, a MediaCompletionListener with code 3 is attached to the player
            // started at the top of this method.
            if (soundsEnabled == 0 && mediaPlayer != null)
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 3));
            // The QuestionsGame Intent has no flags or extras and no call to
            // overridePendingTransition.
            Intent gameIntent = new Intent(NewContinueGame.this, QuestionsGame.class);
            // Set before startActivity so onPause keeps the menu music volume.
            leavingGame = 1;
            startActivity(gameIntent);
        } else if (emojiStarted != 0 && gameMode.equals("pictures_emoji")) {
            // The emoji mode has shorter stages, starting at 0, 21 and 42, with 62 as the upper
            // bound.
            int pos = 0;
            TextView messageTextView;
            int lorder;

            // pos stays 0 when "pictures_order_for_emoji" is absent, which gives the first-stage
            // banner.
            if (emojiStatsPrefs.contains("pictures_order_for_emoji")) {
                lorder = emojiStatsPrefs.getInt("pictures_order_for_emoji", 0);
                pos = lorder;
            }
            // emojiStage keeps its previous value if no progress key exists.
            if (emojiProgressPrefs.contains("progress_in_emoji")) {
                emojiStage = emojiProgressPrefs.getInt("progress_in_emoji", 0);
            }

            // True when pos is 0 or less, exactly 21 or 42, or 62 or more. Example: pos 21 reaches
            // the banner, pos 30 lies in 22..41 and gets the dialog, and pos 62 returns after the
            // sound.
            if ((pos <= 0 || pos >= 21) && (pos <= 21 || pos >= 42) && (pos <= 42 || pos >= 62))
            {
                // Only the stage starts 0, 21 and 42 continue to the banner.
                if (pos != 0 && pos != 21 && pos != 42)
                    return;
                // Blocks back presses and stores -1 under "guessed_for_emoji" before building the
                // banner.
                guessed = 1;
                prefsEditor = emojiStatsPrefs.edit();
                prefsEditor.putInt("guessed_for_emoji", -1);
                prefsEditor.apply();

                if (emojiProgressPrefs.contains("progress_in_emoji")) {
                    emojiStage = emojiProgressPrefs.getInt("progress_in_emoji", 0);
                }
                LinearLayout linearLayout = findViewById(R.id.stage_holder);
                linearLayout.setBackgroundResource(R.drawable.rounded_corners_style);
                TextView textView = new TextView(this);
                // Stage index 0, 1 or 2 from progress_in_emoji becomes the stage word in the
                // shared title.
                if (emojiStage == 0)
                    stageName = "first";
                else if (emojiStage == 1)
                    stageName = "second";
                else if (emojiStage == 2)
                    stageName = "third";
                // The emoji banner reuses the pictures title resource.
                textView.setText(getString(R.string.progress_in_picture_game_title, stageName));

                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        textView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            textView.setTextSize(40);
                        else
                            textView.setTextSize(45);
                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300)
                        textView.setTextSize(30);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(25);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // The emoji banner sizes match the pictures banner: 65 or 45 on large screens.
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(65);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    //tablets
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(70);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(55);
                }
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setBackgroundResource(R.drawable.new_design);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout.addView(textView);
                linearLayout.setGravity(Gravity.CENTER);
                // EmojiNextTimer receives the saved position itself instead of a fixed mode code.
                // Example: the banner at pos 42 passes 42.
                new EmojiNextTimer(pos, linearLayout, linearLayout1, textView, this).start();

            }
            else {
                // The dialog path for a position inside an emoji stage is built as in the other
                // modes.
                AlertDialog.Builder builderB = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                messageTextView = new TextView(this);
                messageTextView.setText(R.string.finish_pictures_game_card);
                messageTextView.setGravity(4);
                messageTextView.setGravity(Gravity.CENTER);
                messageTextView.setBackgroundResource(R.drawable.rounded_green_shape);
                messageTextView.setPadding(20, 5, 20, 5);

                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        messageTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            messageTextView.setTextSize(30);
                        else
                            messageTextView.setTextSize(40);
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300)
                        messageTextView.setTextSize(25);
                    else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(20);

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(60);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(75);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(60);
                }

                messageTextView.setTextColor(Color.BLACK);
                builderB.setCustomTitle(messageTextView);
                builderB.setIcon(android.R.drawable.ic_dialog_alert);
                // The stage word comes from emojiStage for the message text.
                if (emojiStage == 0)
                    stageName = "first";
                else if (emojiStage == 1)
                    stageName = "second";
                else if (emojiStage == 2)
                    stageName = "third";

                builderB.setMessage("Do you want to continue the " + stageName
                        + " stage or you want to start it again?");

                resumeDialog = builderB.create();
                resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The emoji choice listeners get codes 9 for "Start again" and 0 for "Continue
                // game".
                resumeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Start again", new DialogChoiceListener(this, btn1, btn2, 9));
                resumeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue game", new DialogChoiceListener(this, btn1, btn2, 0));
                resumeDialog.show();
                resumeDialog.setCancelable(false);
                btn1.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                // Touch listeners with codes 0 and 1 are attached to the two emoji dialog buttons.
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new GameButtonTouchListener(this, 0));
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new GameButtonTouchListener(this, 1));

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                // The message view is looked up after show(), so it exists if the dialog layout
                // has one.
                TextView dialogMessageView = resumeDialog.findViewById(android.R.id.message);
                if (dialogMessageView != null) {
                    ViewStyler.styleText(dialogMessageView, Color.BLACK, Gravity.CENTER, R.drawable.result_message_style);
                }


                // The emoji dialog uses the same size table as the pictures dialog. Example: an
                // extra-large screen at 320 dpi gives 50 on the buttons and 55 on the message.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(30);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000) {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        } else {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(28);
                        }
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(35);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(25);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(22);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(45);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(40);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                }
            }
        } else if (lettersStarted != 0 && gameMode.equals("pictures_letters")) {
            // The letters mode has stage starts at 0, 26 and 52, with 77 as the upper bound. It
            // also handles positions outside every stage differently from the other modes.
            int pos = 0;
            TextView messageTextView;
            int lorder;

            // pos stays 0 when no letters order has been saved.
            if (lettersStatsPrefs.contains("pictures_order_for_letters")) {
                lorder = lettersStatsPrefs.getInt("pictures_order_for_letters", 0);
                pos = lorder;
            }
            // lettersStage keeps its previous value if the progress key is absent.
            if (lettersProgressPrefs.contains("progress_in_picture_game_letters"))
                lettersStage = lettersProgressPrefs.getInt("progress_in_picture_game_letters", 0);

            // True when pos is 0 or less, exactly 26 or 52, or 77 or more. Example: pos 26 reaches
            // the banner and pos 30 gets the dialog.
            if ((pos <= 0 || pos >= 26) && (pos <= 26 || pos >= 52) && (pos <= 52 || pos >= 77))
            {
                // Positions outside the stages that are not a stage start, such as 77 or -1, open
                // PicturesGameLetters at once instead of returning silently.
                if (pos != 0 && pos != 26 && pos != 52) {
                    // When sound is on, a completion listener with code 0 is attached to the
                    // player started at the top of the method.
                    if (soundsEnabled == 0 && mediaPlayer != null)
                        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 0));

                    Intent gameIntent = new Intent(NewContinueGame.this, PicturesGameLetters.class);
                    // Set before startActivity so onPause keeps the menu music volume.
                    leavingGame = 1;
                    startActivity(gameIntent);
                    // Returning here keeps the banner code below from running as well.
                    return;
                }
                // Blocks back presses and stores -1 under "guessed_for_letters" before building
                // the banner.
                guessed = 1;

                prefsEditor = lettersStatsPrefs.edit();
                prefsEditor.putInt("guessed_for_letters", -1);
                prefsEditor.apply();

                if (lettersProgressPrefs.contains("progress_in_picture_game_letters"))
                    lettersStage = lettersProgressPrefs.getInt("progress_in_picture_game_letters", 0);
                LinearLayout linearLayout = findViewById(R.id.stage_holder);
                linearLayout.setBackgroundResource(R.drawable.rounded_corners_style);
                TextView textView = new TextView(this);
                // Stage index 0, 1 or 2 from the letters progress becomes the stage word.
                if (lettersStage == 0)
                    stageName = "first";
                else if (lettersStage == 1)
                    stageName = "second";
                else if (lettersStage == 2)
                    stageName = "third";
                // The letters banner reuses the same title resource as every other mode.
                textView.setText(getString(R.string.progress_in_picture_game_title, stageName));

                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        textView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        if (screenHeight < 2000)
                            textView.setTextSize(40);
                        else
                            textView.setTextSize(45);
                    } else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300)
                        textView.setTextSize(30);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(25);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    // Large screens at 200 to 399 dpi get 60 here, where the other modes' banners
                    // use 65.
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(60);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    //tablets
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        textView.setTextSize(70);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        textView.setTextSize(55);
                }
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setShadowLayer(3, 1, 1, Color.parseColor("green"));
                textView.setTypeface(null, Typeface.BOLD);
                textView.setBackgroundResource(R.drawable.new_design);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout.addView(textView);
                linearLayout.setGravity(Gravity.CENTER);
                // The letters banner passes code 0 to NextGameTimer.
                new NextGameTimer(0, linearLayout, linearLayout1, textView, this).start();
            } else {
                // The dialog path for a position inside a letters stage.
                AlertDialog.Builder builderB = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                messageTextView = new TextView(this);
                messageTextView.setText(R.string.finish_pictures_game_card);
                messageTextView.setGravity(4);
                messageTextView.setGravity(Gravity.CENTER);
                messageTextView.setBackgroundResource(R.drawable.rounded_green_shape);
                messageTextView.setPadding(20, 5, 20, 5);

                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500)
                        messageTextView.setTextSize(40);
                    else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        // In the 400 to 449 dpi band the letters title uses 40 and 45, where the
                        // other modes use 30 and 40.
                        if (screenHeight < 2000)
                            messageTextView.setTextSize(40);
                        else
                            messageTextView.setTextSize(45);
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(35);
                    else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300)
                        messageTextView.setTextSize(25);
                    else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(20);

                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(60);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(45);
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400)
                        messageTextView.setTextSize(75);
                    else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200)
                        messageTextView.setTextSize(60);
                }

                messageTextView.setTextColor(Color.BLACK);
                builderB.setCustomTitle(messageTextView);
                builderB.setIcon(android.R.drawable.ic_dialog_alert);
                // The stage word comes from lettersStage for the message text.
                if (lettersStage == 0)
                    stageName = "first";
                else if (lettersStage == 1)
                    stageName = "second";
                else if (lettersStage == 2)
                    stageName = "third";

                builderB.setMessage("Do you want to continue the " + stageName
                        + " stage or you want to start it again?");

                resumeDialog = builderB.create();
                resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The letters choice listeners get codes 2 for "Start again" and 3 for "Continue
                // game".
                resumeDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Start again", new DialogChoiceListener(this, btn1, btn2, 2));
                resumeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Continue game", new DialogChoiceListener(this, btn1, btn2, 3));
                resumeDialog.show();
                resumeDialog.setCancelable(false);
                btn1.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                // Touch listeners with codes 4 and 5 are attached to the two letters dialog
                // buttons.
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new GameButtonTouchListener(this, 4));
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnTouchListener(new GameButtonTouchListener(this, 5));

                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.button_unclicked_style);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(4);
                resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setGravity(Gravity.CENTER_HORIZONTAL);

                // The message view is found only after show(); it is null-checked before styling.
                TextView dialogMessageView = resumeDialog.findViewById(android.R.id.message);
                if (dialogMessageView != null) {
                    ViewStyler.styleText(dialogMessageView, Color.BLACK, Gravity.CENTER, R.drawable.result_message_style);
                }


                // The letters dialog uses the same button and message table as the other modes.
                // Example: a normal screen at 160 dpi gives 15 on the buttons and 22 on the
                // message.
                if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    if (displayMetrics.densityDpi > 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(30);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
                        // Height decides between 25 and 28 on the buttons within 400 to 449 dpi.
                        if (screenHeight < 2000) {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(25);
                        } else {
                            resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28);
                            resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(28);
                        }
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(35);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(22);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(28);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 200 && displayMetrics.densityDpi < 300) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(20);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(25);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi > 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(22);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(45);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(45);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                } else if (screenSizeClass == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(50);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(55);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    } else if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
                        resumeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35);
                        resumeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(35);
                        if (dialogMessageView != null) {
                            dialogMessageView.setTextSize(40);
                            dialogMessageView.setPadding(20, 10, 20, 20);
                        }
                    }
                }
            }
        }

    }

    /**
     * The order of setup matters. Metrics are read before the layout so margins can be computed,
     * every preference file is opened before the delayed syncers and the button listeners can use
     * them, and the buttons are hidden before their show timers start.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The display metrics are kept in a field because showResumeDialog reads densityDpi from
        // them later.
        displayMetrics = getResources().getDisplayMetrics();
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bucket, which the
        // text-size tables compare with NORMAL, LARGE and XLARGE.
        screenSizeClass = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // Both pixel sizes feed the margin test below, and screenHeight also feeds the 2000-pixel
        // checks in showResumeDialog.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The content view is set before any findViewById call in this method.
        setContentView(R.layout.continue_layout);
        // The 0 passed as mode equals MODE_PRIVATE, so these files and those opened with
        // MODE_PRIVATE below are all opened the same way.
        soundMusicPrefs = getSharedPreferences("sets_for_Sound_Music", 0);
        gameStatsPrefs = getSharedPreferences(
                "sets_for_Game_Stats", 0);
        scorePrefs = getSharedPreferences(
                "sets_for_Score", 0);
        getSharedPreferences(
                "sets_for_Category", 0);

        soundsScorePrefs = getSharedPreferences(
                "sets_for_Score_S", 0);
        soundsStatsPrefs = getSharedPreferences(
                "sets_for_Game_Stats_S", 0);

        lettersScorePrefs = getSharedPreferences(
                "sets_for_Score_letters", 0);
        lettersStatsPrefs = getSharedPreferences(
                "sets_for_Game_Stats_letters", 0);

        questionsScorePrefs = getSharedPreferences(
                "sets_for_Score_questions", 0);
        questionsStatsPrefs = getSharedPreferences(
                "sets_for_Game_Stats_Questions", 0);

        // The stage progress files are kept apart from the stats and score files, one per staged
        // mode.
        stageProgressPrefs = getSharedPreferences("Game_Stage_Progress",
                MODE_PRIVATE);
        lettersProgressPrefs = getSharedPreferences("Game_Stage_Progress_Letters",
                MODE_PRIVATE);
        soundsProgressPrefs = getSharedPreferences("Game_Stage_Progress_Sounds",
                MODE_PRIVATE);
        emojiProgressPrefs = getSharedPreferences("Game_Stage_Progress_Emoji",
                MODE_PRIVATE);
        emojiStatsPrefs = getSharedPreferences("sets_for_Game_Stats_Emoji", 0);
        emojiScorePrefs = getSharedPreferences("sets_for_Score_emoji", 0);

        // The mode arrives as the "key" string extra; a missing extra gives null.
        Intent intent = getIntent();
        String gameIdentity = intent.getStringExtra("key");

        // continue_holder is the menu container that showResumeDialog hides when it shows a
        // banner.
        LinearLayout linearLayout1 = findViewById(R.id.continue_holder);
        // Three separate params objects, one per button, each full width with layout weight 1, so
        // each button's margins can be set on their own.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        // Margins are integer fractions of the screen height. Example: at 1920 by 1080 the
        // difference is 840, so these defaults apply: 128 above the first button, 96 above and 128
        // below the second, and 192 below the third.
        linearLayoutParams.setMargins(0, screenHeight / 15, 0, 0);
        linearLayoutParams1.setMargins(0, screenHeight / 20, 0, screenHeight / 15);
        linearLayoutParams2.setMargins(0, 0, 0, screenHeight / 10);

        // Taller screens get larger margins
        if ((screenHeight - screenWidth) > 1000) {
            // Example: at 2400 by 1080 the difference is 1320, so every margin shown becomes 2400
            // / 10 = 240 pixels. In landscape the difference is negative and the defaults stay.
            linearLayoutParams.setMargins(0, screenHeight / 10, 0, 0);
            linearLayoutParams1.setMargins(0, screenHeight / 10, 0, screenHeight / 10);
            linearLayoutParams2.setMargins(0, 0, 0, screenHeight / 10);
        }

        // The holder is hidden during setup and made visible again further down in this method.
        linearLayout1.setVisibility(View.INVISIBLE);


        // soundsEnabled stays 0, which means sound on, unless the setting exists. Any nonzero
        // stored value turns sound off for this screen.
        if (soundMusicPrefs.contains("sounds")) {
            soundsEnabled = soundMusicPrefs.getInt("sounds", 0);
        }

        // The player is created only when sound is on and none exists yet. MediaPlayer.create
        // returns a prepared player, or null when creation fails, which the null checks elsewhere
        // allow for.
        if (soundsEnabled == 0 && mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.fugu_mix);
        }

        // The syncers with codes 0 and 2 are posted to the main looper with a 100 ms delay. They
        // run on the main thread after onCreate returns, in the order they were posted.
        new Handler(Looper.getMainLooper()).postDelayed(new GameStateSyncer(this, 0), 100L);

        new Handler(Looper.getMainLooper()).postDelayed(new GameStateSyncer(this, 2), 100L);
        // Only the five recognised names set gameMode. Anything else leaves it null, and
        // startSelectedGame then does nothing.
        if (gameIdentity != null) {
            switch (gameIdentity) {
                case "questions":
                    gameMode = "questions";
                    break;
                case "sounds":
                    gameMode = "sounds";
                    break;
                case "pictures":
                    gameMode = "pictures";
                    break;
                case "pictures_emoji":
                    gameMode = "pictures_emoji";
                    break;

                case "pictures_letters":
                    gameMode = "pictures_letters";
                    break;
            }
        }
        // The holder is shown again and given its rounded background, while its buttons stay
        // hidden until their timers run.
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout1.setBackgroundResource(R.drawable.rounded_corners_style);

        // The button with id new_game is held in continueButton and gets the first set of margins
        // and the buttons_colors background.
        Button continueButton = findViewById(R.id.new_game);
        continueButton.setLayoutParams(linearLayoutParams);
        continueButton.setGravity(Gravity.CENTER);


        // The button with id continue_game is held in continueButton2 and gets the middle margins.
        Button continueButton2 = findViewById(R.id.continue_game);
        continueButton2.setGravity(Gravity.CENTER);
        continueButton2.setLayoutParams(linearLayoutParams1);

        continueButton.setBackgroundResource(R.drawable.buttons_colors);


        // The all_games button gets the bottom margins and is hidden along with the other two.
        Button allGamesButton = findViewById(R.id.all_games);
        allGamesButton.setGravity(Gravity.CENTER);
        allGamesButton.setLayoutParams(linearLayoutParams2);


        // All three buttons start invisible. Only the first two are passed to ButtonShowTimer
        // below.
        continueButton.setVisibility(View.INVISIBLE);
        continueButton2.setVisibility(View.INVISIBLE);
        allGamesButton.setVisibility(View.INVISIBLE);


        // A third syncer, with code 1, is posted after the buttons exist and with the same 100 ms
        // delay, so it runs after the two posted earlier.
        new Handler(Looper.getMainLooper()).postDelayed(new GameStateSyncer(this, 1), 100L);
        // The two timers are started with 200 and 400 respectively; both get 3 as their last
        // argument.
        new ButtonShowTimer(200, continueButton, 3).start();
        new ButtonShowTimer(400, continueButton2, 3).start();

        // NewGameDialogListener and ContinueButtonHandler both receive this activity and the two
        // buttons. The handler also gets the menu holder and code 1.
        continueButton.setOnClickListener(new NewGameDialogListener(this, continueButton, continueButton2));
        continueButton2.setOnClickListener(new ContinueButtonHandler(this, continueButton, continueButton2, linearLayout1, 1));

    }


    /**
     * Back is handled only while guessed is 0. super.onBackPressed is never called, so once a
     * banner has set guessed to 1, a back press does nothing.
     */
    @Override
    public final void onBackPressed() {
        if (guessed == 0) {
            // When sound is on, the player is restarted and given a completion listener with code
            // 2 before the screen finishes.
            if (soundsEnabled == 0) {
                replayFromStart(mediaPlayer);
                if (mediaPlayer != null)
                    mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 2));
            }
            // Set before finish() so the onPause that follows keeps the menu music volume and
            // clears the flag.
            leavingGame = 1;
            finish();
        }
    }

    // Mutes the menu music unless this screen is being left for another game screen
    @Override
    public final void onPause() {
        // super.onPause runs first, then the flag decides whether the shared menu player is muted.
        super.onPause();
        // A value of 0 means no launch or finish from this class preceded the pause, for example
        // when the app goes to the background. setVolume(0f, 0f) silences MainMenu.music without
        // stopping it.
        if (leavingGame == 0) {

            // The null and isPlaying checks leave a missing or stopped menu player untouched.
            if (MainMenu.music != null && MainMenu.music.isPlaying())
                MainMenu.music.setVolume(0f, 0f);
        } else leavingGame = 0;

    }

    /**
     * Full volume is restored on the shared menu player each time this screen comes to the
     * foreground, including the first time, which undoes any mute from onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The volume changes only while the menu player exists and is playing; a stopped player is
        // not restarted here.
        if (MainMenu.music != null && MainMenu.music.isPlaying())
            MainMenu.music.setVolume(1f, 1f);


    }

    /**
     * super.onDestroy runs first. The field is then overwritten with the value
     * MainMenu.releasePlayer returns for the player it was given.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        mediaPlayer = MainMenu.releasePlayer(mediaPlayer);
    }
}
