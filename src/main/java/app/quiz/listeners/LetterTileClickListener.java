/*
 * Click handler for one letter tile in the two spell-the-answer games: it moves the tapped tile's
 * letter into the first empty answer slot and, when that fills the last slot, checks the whole row
 * against the stored answer. Mode 0 drives PicturesGameEmojiLetters through answerButtons,
 * letterButtons and picsEmojiLettersAnswers; any other mode drives PicturesGameLetters through
 * topButtons, bottomButtons and picsLettersAnswer. Each listener carries only its tile's position,
 * while the counters, lists and players live on the game screen and are shared by all tiles. A
 * solved row swaps the row for a message view, plays the win sound, drops the picture from its
 * queue and starts the game's countdown timers.
 */
package app.quiz.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;

import java.util.ArrayList;

public final class LetterTileClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to the game type the mode names, so a host of the other type throws ClassCastException.
     */
    public final AppCompatActivity host;
    /**
     * Index of the tapped tile in bottomButtons or letterButtons; the same value is recorded in
     * selectedLetters or pendingIndices.
     */
    public final int position;

    public LetterTileClickListener(AppCompatActivity host, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default: {
                final PicturesGameLetters game = (PicturesGameLetters) host;

                final Button tile = game.bottomButtons.get(position);
                String letter = tile.getText().toString();

                // Nothing changes, no counter included, when every slot was already filled
                // (letterRowIndex counts placed letters) or when this tile was emptied by an
                // earlier tap.
                if (game.letterRowIndex >= game.topButtons.size() || letter.isEmpty()) {
                    break;
                }

                if (game.soundsEnabled == 0) {
                    PicturesGameLetters.restartSound(game.soundPlayer);
                }


                // Placing into the first empty slot rather than at letterRowIndex means any gap in
                // the row is filled before later slots.
                for (int i = 0; i < game.topButtons.size(); i++) {
                    if (game.topButtons.get(i).getText().toString().isEmpty()) {
                        game.emptySlotIndex = i;
                        break;
                    }
                }

                final Button targetButton = game.topButtons.get(game.emptySlotIndex);
                targetButton.setText(letter);
                targetButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                targetButton.setTextColor(Color.parseColor("#ffffff"));
                targetButton.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                targetButton.setTypeface(null, Typeface.BOLD);
                tile.setText("");

                // letterRowIndex is below the slot count here, so only the tap that fills the last
                // slot passes: with 5 slots, letterRowIndex 4 passes because 4 > 3.
                if (game.letterRowIndex > game.topButtons.size() - 2) {
                    int letterIndex = 0;
                    // The answer can hold '\n' characters that have no slot, so lastIndex counts
                    // the line breaks passed so far and slot i is compared with answer character i
                    // + lastIndex.
                    game.lastIndex = 0;

                    while (letterIndex < game.topButtons.size()) {

                        final Button pictureButton = game.topButtons.get(letterIndex);
                        letter = pictureButton.getText().toString();
                        char guessedLetter = letter.charAt(0);
                        // Example with answer "AB\nCD" and slots A, B, C, D: slots 0 and 1 match
                        // characters 0 and 1; slot 2 meets the '\n' at index 2, so the step below
                        // compares it with index 3, 'C', adds it and sets lastIndex to 1; slot 3
                        // then compares with index 4, 'D'.
                        char correctLetter = MainMenu.picsLettersAnswer.get(game.currentPicture).charAt(letterIndex);

                        // Only one of these three checks applies per slot, since lastIndex changes
                        // only in the line-break step after them.
                        if (game.lastIndex == 0) {
                            if (guessedLetter == correctLetter && !game.usedLetters.contains(pictureButton)) {
                                game.usedLetters.add(pictureButton);
                            }
                        }

                        if (game.lastIndex == 1) {
                            correctLetter = MainMenu.picsLettersAnswer.get(game.currentPicture).charAt(letterIndex + 1);

                            if (guessedLetter == correctLetter && !game.usedLetters.contains(pictureButton)) {
                                game.usedLetters.add(pictureButton);
                            }
                        }

                        if (game.lastIndex == 2) {
                            correctLetter = MainMenu.picsLettersAnswer.get(game.currentPicture).charAt(letterIndex + 2);

                            if (guessedLetter == correctLetter && !game.usedLetters.contains(pictureButton)) {
                                game.usedLetters.add(pictureButton);
                            }
                        }

                        // A line break at the compared position means the slot's letter belongs to
                        // the next character; a match there adds the slot and shifts every later
                        // comparison by one. Shifts happen only from lastIndex 0 or 1, so at most
                        // two line breaks are skipped.
                        if (correctLetter == '\n') {
                            if (game.lastIndex == 0) {
                                correctLetter = MainMenu.picsLettersAnswer.get(game.currentPicture).charAt(letterIndex + 1);
                            } else if (game.lastIndex == 1) {
                                correctLetter = MainMenu.picsLettersAnswer.get(game.currentPicture).charAt(letterIndex + 2);
                            }

                            if (guessedLetter == correctLetter) {

                                if (!game.usedLetters.contains(pictureButton)) {
                                    game.usedLetters.add(pictureButton);
                                }

                                game.lastIndex++;
                            }
                        }

                        letterIndex++;
                    }

                    // usedLetters lives on the game between taps and this listener only adds to
                    // it, so the row counts as matched once every slot has matched in this or an
                    // earlier check.
                    if (game.usedLetters.size() == game.topButtons.size()) {

                        StringBuilder word = new StringBuilder();

                        // The comparison runs after each append, but the prefix can equal the
                        // answer with line breaks removed only at the answer's full length; for
                        // "AB\nCD" that is "ABCD" after the fourth append.
                        for (int i = 0; i < game.topButtons.size(); i++) {
                            word.append(game.topButtons.get(i).getText().toString().charAt(0));

                            if (word.toString().equals(MainMenu.picsLettersAnswer.get(game.currentPicture).replaceAll("\n", ""))) {

                                game.rowContainer.removeAllViews();
                                game.rowContainer.addView(game.messageView);

                                if (game.soundsEnabled == 0) {

                                    // musicPlayer is created only when missing, so later wins
                                    // reuse the same player.
                                    if (game.musicPlayer == null) {
                                        game.musicPlayer = MediaPlayer.create(game, 2131623939);
                                    }

                                    PicturesGameLetters.restartSound(game.musicPlayer);
                                }

                                (new LetterCountdownTimer(game, 4)).start();
                                game.gameState = 1;


                                // pictureOrder picks the queue: below 25 the first, 26 to 50 the
                                // second, and any other value, 25 and 51 upward included, the
                                // third.
                                if (game.pictureOrder < 25) {
                                    if (game.stageOneQueue != null) {
                                        // Iterating a copy lets entries be removed from the queue
                                        // inside the loop without a
                                        // ConcurrentModificationException; the Integer id is
                                        // removed by value, not by index, and every matching entry
                                        // goes.
                                        for (Integer id : new ArrayList<>(game.stageOneQueue)) {
                                            if (id == game.currentPicture) {
                                                game.stageOneQueue.remove(id);
                                            }
                                        }
                                    }
                                } else if (game.pictureOrder < 51 && game.pictureOrder > 25) {
                                    if (game.stageTwoQueue != null) {
                                        for (Integer id : new ArrayList<>(game.stageTwoQueue)) {
                                            if (id == game.currentPicture) {
                                                game.stageTwoQueue.remove(id);
                                            }
                                        }
                                    }
                                } else {
                                    if (game.stageThreeQueue != null) {
                                        for (Integer id : new ArrayList<>(game.stageThreeQueue)) {
                                            if (id == game.currentPicture) {
                                                game.stageThreeQueue.remove(id);
                                            }
                                        }
                                    }
                                }

                                (new LetterCountdownTimer(game, 5)).start();
                            }
                        }
                    }
                }

                // Runs for every tap that placed a letter, whether or not the row was checked,
                // before letterRowIndex counts it.
                if (!game.selectedLetters.contains(position)) {
                    game.selectedLetters.add(position);
                }

                game.letterRowIndex++;
                break;
            }

            case 0: {
                // Same steps as the other mode on the emoji-letters fields: lowerRowCounter counts
                // placed letters, unusedCount is the first empty answer slot, unusedFlag counts
                // skipped line breaks and bufferList collects matched slots.
                PicturesGameEmojiLetters game = (PicturesGameEmojiLetters) host;

                final Button tile = game.letterButtons.get(position);
                String letter = tile.getText().toString();

                if (game.lowerRowCounter >= game.answerButtons.size() || letter.equals("")) {
                    break;
                }


                if (game.soundsEnabled == 0) {
                    PicturesGameEmojiLetters.playFromStart(game.bgMusicPlayer);
                }


                for (int i = 0; i < game.answerButtons.size(); i++) {
                    if (game.answerButtons.get(i).getText().toString().equals("")) {
                                    /* Записваме първия празен бутон*/
                        game.unusedCount = i;
                        break;
                    }
                }

                final Button answerTile = game.answerButtons.get(game.unusedCount);
                answerTile.setText(letter);
                answerTile.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                answerTile.setTextColor(Color.parseColor("#ffffff"));
                answerTile.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
                answerTile.setTypeface(null, Typeface.BOLD);

                tile.setText("");

                if (game.lowerRowCounter > game.answerButtons.size() - 2) {
                    int unusedCount = 0;
                    game.unusedFlag = 0;

                    while (unusedCount < game.answerButtons.size()) {

                        final Button answerBtn = game.answerButtons.get(unusedCount);
                        letter = answerBtn.getText().toString();
                        char currentChar = letter.charAt(0);
                        char answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount);

                        // Four offsets are checked and the line-break step below shifts from
                        // unusedFlag 0, 1 or 2, so up to three line breaks are skipped, one more
                        // than in the other mode.
                        if (game.unusedFlag == 0) {
                            if (currentChar == answerChar && !game.bufferList.contains(answerBtn)) {
                                game.bufferList.add(answerBtn);
                            }
                        }

                        if (game.unusedFlag == 1) {
                            answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 1);

                            if (currentChar == answerChar && !game.bufferList.contains(answerBtn)) {
                                game.bufferList.add(answerBtn);
                            }
                        }

                        if (game.unusedFlag == 2) {
                            answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 2);

                            if (currentChar == answerChar && !game.bufferList.contains(answerBtn)) {
                                game.bufferList.add(answerBtn);
                            }
                        }

                        if (game.unusedFlag == 3) {
                            answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 3);

                            if (currentChar == answerChar && !game.bufferList.contains(answerBtn)) {
                                game.bufferList.add(answerBtn);
                            }
                        }

                        if (answerChar == '\n') {

                            if (game.unusedFlag == 0) {
                                answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 1);
                            } else if (game.unusedFlag == 1) {
                                answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 2);
                            } else if (game.unusedFlag == 2) {
                                answerChar = MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).charAt(unusedCount + 3);
                            }

                            if (currentChar == answerChar) {
                                if (!game.bufferList.contains(answerBtn)) {
                                    game.bufferList.add(answerBtn);
                                }

                                game.unusedFlag++;
                            }
                        }

                        unusedCount++;
                    }

                    if (game.bufferList.size() == game.answerButtons.size()) {

                        StringBuilder word = new StringBuilder();

                        for (int i = 0; i < game.answerButtons.size(); i++) {
                            word.append(game.answerButtons.get(i).getText().toString().charAt(0));

                            if (word.toString().equals(MainMenu.picsEmojiLettersAnswers.get(game.currentPicture).replaceAll("\n", ""))) {

                                game.buttonContainer.removeAllViews();
                                game.buttonContainer.addView(game.hintText);

                                if (game.soundsEnabled == 0) {

                                    // Recreated here after the CLICK_SOUND_WITH_RESET timer has
                                    // released and cleared it.
                                    if (game.soundPlayer == null) {
                                        game.soundPlayer = MediaPlayer.create(game, 2131623939);
                                    }

                                    PicturesGameEmojiLetters.playFromStart(game.soundPlayer);
                                }

                                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.BLINK_HINT)).start();
                                game.inRound = 1;


                                // Only pictures with pictureOrder below 62 leave remainingIds. The
                                // BLINK_HINT timer above and the NEXT_ROUND timer below both run
                                // 1500 ms, so blinking ends about when onFinish saves the progress
                                // and calls setupRound.
                                if (game.pictureOrder < 62 && game.remainingIds != null) {
                                    for (Integer id : new ArrayList<>(game.remainingIds)) {
                                        if (id == game.currentPicture) {
                                            game.remainingIds.remove(id);
                                        }
                                    }
                                }

                                (new EmojiLettersCountdownTimer(game, EmojiLettersCountdownTimer.NEXT_ROUND)).start();

                            }
                        }
                    }
                }

                // Recorded for every tap that placed a letter; lowerRowCounter then grows by one.
                if (!game.pendingIndices.contains(position)) {
                    game.pendingIndices.add(position);
                }

                game.lowerRowCounter++;
            }
        }
    }
}
