/*
 * Runs a deferred action when a short countdown ends: either showing two image buttons again, or
 * saving a quiz game's progress, closing its dialog and finishing that game's activity. The mode
 * set in the constructor decides which game class onFinish casts the host to, so the host must
 * match the mode or the cast fails. In the game modes, progress counters go into one preferences
 * store, and the current stage list is turned into JSON with Gson and stored under the key TAG in
 * another. When a game's sound setting is 0, its sound players are released or given a completion
 * listener.
 */
package app.quiz.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.QuestionsGame;
import com.garnonex.jojoquiz.SoundsGame;

import com.google.gson.Gson;

public final class GameFinishTimer extends CountDownTimer {
    /**
     * Typed as KeyEvent.Callback, an interface that View, Dialog and Activity all implement, so
     * one field can hold an ImageButton in mode 0 or an AlertDialog otherwise; onFinish casts it
     * back according to mode.
     */
    public final KeyEvent.Callback view;
    /**
     * Holds the second ImageButton in mode 0, or the game activity whose progress is saved in
     * every other mode.
     */
    public final KeyEvent.Callback host;

    // Shows both buttons again after a short delay
    public GameFinishTimer(ImageButton img1, ImageButton img2) {
        // Duration and interval are both 100 ms, so the buttons reappear about a tenth of a second
        // after start().
        super(100, 100);

        this.mode = 0;
        this.view = img1;
        this.host = img2;
    }

    /**
     * Chooses the onFinish branch: 0 from the button constructor, otherwise the value passed in,
     * where 1 to 5 pick specific games and any other value means the sounds game.
     */
    public final int mode;

    // Saves the game progress, closes the dialog and leaves the game
    public GameFinishTimer(AppCompatActivity component, AlertDialog dialog, int i) {
        // A single 300 ms interval, so the save-and-leave work runs about 0.3 s after start().
        super(300, 300);

        this.mode = i;
        this.host = component;
        this.view = dialog;
    }

    private final void hold(long j) {
    }

    private final void delay(long j) {
    }

    private final void pause(long j) {
    }

    private final void fade(long j) {
    }

    private final void blink(long j) {
    }

    private final void flash(long j) {
    }

    private final void pulse(long j) {
    }

    @Override
    public void onFinish() {
        Object host = this.host;
        int mode = this.mode;
        Object view = this.view;

        // Each game branch casts host to one activity class, so a mode that does not match the
        // host's class throws ClassCastException here.
        switch (mode) {
            case 5:
                QuestionsGame questionsGame = (QuestionsGame) host;
                questionsGame.prefsEditor = questionsGame.statsPrefs.edit();
                questionsGame.prefsEditor.putInt("questions_order", questionsGame.questionIndex);
                questionsGame.prefsEditor.apply();
                if (questionsGame.soundSetting == 0) {
                    MediaPlayer mediaPlayer = questionsGame.ambientSound;
                    if (mediaPlayer != null) {
                        // Unlike the two answer players, the ambient player is not reset here; it
                        // only gets a completion listener built with code 25.
                        mediaPlayer.setOnCompletionListener(new GamePlayerResetListener(25, this));
                    }
                    MediaPlayer mediaPlayer2 = questionsGame.correctSound;
                    if (mediaPlayer2 != null) {
                        // Each answer player is reset, released and then set to null, so the field
                        // no longer points at a released player.
                        mediaPlayer2.reset();
                        questionsGame.correctSound.release();
                        questionsGame.correctSound = null;
                    }
                    MediaPlayer mediaPlayer3 = questionsGame.wrongSound;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.reset();
                        questionsGame.wrongSound.release();
                        questionsGame.wrongSound = null;
                    }
                }
                ((AlertDialog) view).dismiss();
                // The flag is set before finish(), so anything that reads it while the activity
                // closes already sees 1.
                questionsGame.skipMusicResume = 1;
                questionsGame.finish();
                return;

            // In mode 0 both fields hold ImageButtons.
            case 0:
                ((ImageButton) view).setVisibility(View.VISIBLE);
                ((ImageButton) host).setVisibility(View.VISIBLE);
                return;

            case 1:
                PicturesGame picturesGame = (PicturesGame) host;
                // apply() must run before prefsEditor is replaced by the editor for
                // complNumbersPrefs, or these counter writes would never be committed.
                picturesGame.prefsEditor = picturesGame.statsPrefs.edit();
                picturesGame.prefsEditor.putInt("pictures_order", picturesGame.picturesOrder);
                picturesGame.prefsEditor.putInt("guessed", picturesGame.guessedPicture);
                picturesGame.prefsEditor.apply();
                ((AlertDialog) view).dismiss();
                picturesGame.suppressMusicPause = 1;
                picturesGame.prefsEditor = picturesGame.complNumbersPrefs.edit();
                Gson picturesGson = new Gson();
                // The stage list depends on picturesOrder: 10 picks stage1Pictures, 40 picks
                // stage2Pictures and 70 picks stage3Pictures, and the chosen list is stored as
                // JSON under TAG.
                int current = picturesGame.picturesOrder;
                String transformed = picturesGson.toJson(
                        current < 31
                        ? picturesGame.stage1Pictures
                        : (current > 31 && current < 62)
                                ? picturesGame.stage2Pictures
                                : picturesGame.stage3Pictures);
                picturesGame.prefsEditor.putString("TAG", transformed);
                picturesGame.prefsEditor.apply();
                picturesGame.finish();
                return;

            case 2:
                PicturesGameEmoji emojiGame = (PicturesGameEmoji) host;
                emojiGame.editor = emojiGame.gameStatsPrefs.edit();
                emojiGame.editor.putInt("pictures_order_for_emoji", emojiGame.pictureOrder);
                emojiGame.editor.putInt("guessed_for_emoji", emojiGame.guessedInd);
                emojiGame.editor.apply();
                ((AlertDialog) view).dismiss();
                emojiGame.skipPauseMusic = 1;
                emojiGame.editor = emojiGame.complPrefs.edit();
                Gson emojiGson = new Gson();
                // Only two lists are used here: an order of 15 stores list1, while 21 or more
                // stores list2.
                int order = emojiGame.pictureOrder;
                String transformed2 = emojiGson.toJson(
                        order < 21 ? emojiGame.list1 : emojiGame.list2);
                emojiGame.editor.putString("TAG", transformed2);
                emojiGame.editor.apply();
                emojiGame.finish();
                return;

            case 3:
                PicturesGameEmojiLetters emojiNamesGame = (PicturesGameEmojiLetters) host;
                emojiNamesGame.prefsEditor = emojiNamesGame.gameStatsPrefs.edit();
                emojiNamesGame.prefsEditor.putInt("pictures_order_for_emoji", emojiNamesGame.pictureOrder);
                emojiNamesGame.prefsEditor.putInt("guessed_for_emoji", emojiNamesGame.currentPicture);
                emojiNamesGame.prefsEditor.apply();
                ((AlertDialog) view).dismiss();
                emojiNamesGame.skipResume = 1;
                emojiNamesGame.prefsEditor = emojiNamesGame.completedPrefs.edit();
                Gson emojiNamesGson = new Gson();
                // Remaining IDs are saved only while pictureOrder is below 62; at 62 or more the
                // editor is opened but never applied, so the stored TAG value stays as it was.
                if (emojiNamesGame.pictureOrder < 62) {
                    String transformed3 = emojiNamesGson.toJson(emojiNamesGame.remainingIds);
                    emojiNamesGame.prefsEditor.putString("TAG", transformed3);
                    emojiNamesGame.prefsEditor.apply();
                }
                emojiNamesGame.finish();
                return;

            case 4:
                PicturesGameLetters nameGame = (PicturesGameLetters) host;
                nameGame.prefsEditor = nameGame.gameStatsPrefs.edit();
                nameGame.prefsEditor.putInt("pictures_order_for_letters", nameGame.pictureOrder);
                nameGame.prefsEditor.putInt("guessed_for_letters", nameGame.currentPicture);
                nameGame.prefsEditor.apply();
                nameGame.skipResumeSound = 1;
                ((AlertDialog) view).dismiss();
                nameGame.prefsEditor = nameGame.completionPrefs.edit();
                Gson nameGson = new Gson();
                // Queues follow pictureOrder: 10 stores stageOneQueue, 30 stores stageTwoQueue and
                // 60 stores stageThreeQueue.
                int nameOrder = nameGame.pictureOrder;
                String transformed4 = nameGson.toJson(
                        nameOrder < 26
                        ? nameGame.stageOneQueue
                        : (nameOrder > 26 && nameOrder < 52)
                                ? nameGame.stageTwoQueue
                                : nameGame.stageThreeQueue);
                nameGame.prefsEditor.putString("TAG", transformed4);
                nameGame.prefsEditor.apply();
                nameGame.finish();
                return;

            default:
                // Any mode other than 0 to 5 lands here, so host must be a SoundsGame.
                SoundsGame soundsGame = (SoundsGame) host;
                soundsGame.prefsEditor = soundsGame.gameStatsPrefs.edit();
                soundsGame.prefsEditor.putInt("sounds_order", soundsGame.stagePicCounter);
                soundsGame.prefsEditor.putInt("guessed_s", soundsGame.guessed);
                soundsGame.prefsEditor.apply();
                // When musicOn is 0, the shared menu music in MainMenu.music is set back to full
                // volume on both channels before the game closes.
                if (soundsGame.musicOn == 0) {
                    MediaPlayer mediaPlayer4 = MainMenu.music;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.setVolume(1.0f, 1.0f);
                    }
                }
                if (soundsGame.soundsOn == 0) {
                    MediaPlayer mediaPlayer5 = soundsGame.phrasePlayer;
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.reset();
                        soundsGame.phrasePlayer.release();
                        soundsGame.phrasePlayer = null;
                    }
                    MediaPlayer mediaPlayer6 = soundsGame.backSoundPlayer;
                    if (mediaPlayer6 != null) {
                        // The background player is not released; it only gets a completion
                        // listener built with code 29, while the phrase, success and fail players
                        // are released at once.
                        mediaPlayer6.setOnCompletionListener(new GamePlayerResetListener(29, this));
                    }
                    MediaPlayer mediaPlayer7 = soundsGame.successPlayer;
                    if (mediaPlayer7 != null) {
                        mediaPlayer7.reset();
                        soundsGame.successPlayer.release();
                        soundsGame.successPlayer = null;
                    }
                    MediaPlayer mediaPlayer8 = soundsGame.failPlayer;
                    if (mediaPlayer8 != null) {
                        mediaPlayer8.reset();
                        soundsGame.failPlayer.release();
                        soundsGame.failPlayer = null;
                    }
                }
                ((AlertDialog) view).dismiss();
                soundsGame.songReturn = 1;
                soundsGame.prefsEditor = soundsGame.completionPrefs.edit();
                Gson soundsGson = new Gson();
                // Groups use the same ranges as the pictures game: 10 stores firstGroup, 40
                // secondGroup and 70 thirdSet.
                int soundsOrder = soundsGame.stagePicCounter;
                String transformed5 = soundsGson.toJson(
                        soundsOrder < 31
                        ? soundsGame.firstGroup
                        : (soundsOrder > 31 && soundsOrder < 62)
                                ? soundsGame.secondGroup
                                : soundsGame.thirdSet);
                soundsGame.prefsEditor.putString("TAG", transformed5);
                soundsGame.prefsEditor.apply();
                soundsGame.finish();
        }
    }

    @Override
    public void onTick(long j) {
        switch (mode) {
            default:
        }
    }
}
