/*
 * Handles a tap on an answer button for six quiz activities, chosen by the type code given at
 * construction, and casts the stored activity to match. The four multiple-choice games follow one
 * path. A per-activity flag lets only the first tap through, and the tapped button's text is
 * compared with the expected entry in a MainMenu answer list. Feedback styling is applied, a sound
 * plays when sounds are on, and on a correct answer score + 1 is saved. A blink timer and an
 * advance timer are started, and, except in the questions game, the played item is removed from
 * its stage pool. The two letter games instead move a tapped letter back onto a slot of the answer
 * row.
 */
package app.quiz.listeners;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garnonex.jojoquiz.MainMenu;
import com.garnonex.jojoquiz.PicturesGame;
import com.garnonex.jojoquiz.PicturesGameEmoji;
import com.garnonex.jojoquiz.PicturesGameEmojiLetters;
import com.garnonex.jojoquiz.PicturesGameLetters;
import com.garnonex.jojoquiz.QuestionsGame;
import com.garnonex.jojoquiz.SoundsGame;

import java.util.ArrayList;

public final class AnswerClickListener implements View.OnClickListener {
   // Selects which game activity this listener serves
   public final int type;
   public final AppCompatActivity activity;
   public final Button button;

   /**
    * The activity must be the class that matches type, because onClick casts it without a check; a
    * mismatch throws ClassCastException on the first tap.
    */
   public AnswerClickListener(AppCompatActivity activity, Button button, int type) {
      this.type = type;
      this.activity = activity;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      // Locals shared by all branches; timer holds whichever blink timer the correct or wrong
      // outcome picks, so a single start call serves both outcomes.
      Button answer;
      Button option;
      ArrayList<Integer> poolCopy;
      CountDownTimer timer;
      switch(this.type) {
      case 0:
         PicturesGame pictures = (PicturesGame)this.activity;
         // answerChosen works as a one-shot latch: it is set to 1 before anything else, so further
         // taps on answer buttons of this activity do nothing until other code puts it back to 0.
         if (pictures.answerChosen == 0) {
            pictures.answerChosen = 1;
            answer = this.button;
            // The answer is matched by the button's visible text against the entry at
            // guessedPicture, so two buttons with the same text would both count as correct.
            if (answer.getText().toString().equals(MainMenu.picsAnswers.get(pictures.guessedPicture))) {
               // Sounds play only when soundsSetting is 0; any other value mutes them.
               if (pictures.soundsSetting == 0) {
                  PicturesGame.playFromStart(pictures.clickSound);
               }

               answer.setTextColor(Color.parseColor("green"));
               pictures.hintText.setVisibility(View.VISIBLE);
               pictures.hintText.setText(2131689478);
               pictures.hintText.setTextColor(Color.parseColor("#00cc00"));
               pictures.hintText.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               pictures.hintText.setBackgroundResource(2131165417);
               pictures.hintText.setGravity(4);
               pictures.hintText.setGravity(Gravity.CENTER);
               // Only the stored value changes: score + 1 is written under "scores" while the
               // score field is left as is, and apply() writes to disk asynchronously.
               pictures.prefsEditor = pictures.scorePrefs.edit();
               pictures.prefsEditor.putInt("scores", pictures.score + 1);
               pictures.prefsEditor.apply();
               // The three-argument FeedbackTimer runs 1500 ms with 175 ms ticks, so type 4 blinks
               // the hint background for 1.5 s; type 5 below does the same for a wrong answer.
               timer = new FeedbackTimer(pictures, 4, false);
            } else {
               if (pictures.soundsSetting == 0) {
                  PicturesGame.playFromStart(pictures.answerSound);
               }

               answer.setTextColor(Color.parseColor("#ff0000"));
               answer.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               pictures.hintText.setText(2131689506);
               pictures.hintText.setTextColor(Color.parseColor("#f50a0a"));
               pictures.hintText.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("white"));
               pictures.hintText.setVisibility(View.VISIBLE);
               pictures.hintText.setBackgroundResource(2131165421);
               pictures.hintText.setGravity(4);
               pictures.hintText.setGravity(Gravity.CENTER);

               // Highlight the correct option among the four answer buttons
               for(int i = 1; i < 5; ++i) {
                  // Buttons are found through the resource names button_1 to button_4, so the
                  // layout must define those ids; an unknown name gives id 0, findViewById returns
                  // null and getText throws.
                  option = (Button)pictures.findViewById(pictures.getResources().getIdentifier("button_" + i, "id", pictures.getPackageName()));
                  if (option.getText().toString().equals("" + (String)MainMenu.picsAnswers.get(pictures.guessedPicture))) {
                     option.setTextColor(Color.parseColor("green"));
                  }
               }

               timer = new FeedbackTimer(pictures, 5, false);
            }

            // Both timers run side by side: this one blinks the feedback while the type 6 timer
            // started at the end of the branch saves the next picture order and reloads state
            // after 1500 ms.
            timer.start();
            // resultShown is set here and cleared back to 0 by FeedbackTimer type 3 when the
            // button table is shown again.
            pictures.resultShown = 1;
            // Stage pool is picked by picturesOrder: below 30 uses stage1Pictures, 31 to 60 uses
            // stage2Pictures, and any other value, 30 included, uses stage3Pictures; a null pool
            // is skipped.
            if (pictures.picturesOrder < 30) {
               if (pictures.stage1Pictures != null) {
                  // Iterating a copy lets the live list change without
                  // ConcurrentModificationException; remove(picture) takes an Integer, so it
                  // removes by value, one equal element per match, which clears every duplicate of
                  // guessedPicture.
                  for (Integer picture : new ArrayList<>(pictures.stage1Pictures)) {
                     if (picture.intValue() == pictures.guessedPicture) {
                        pictures.stage1Pictures.remove(picture);
                     }
                  }
               }
            } else if (pictures.picturesOrder < 61 && pictures.picturesOrder > 30) {
               if (pictures.stage2Pictures != null) {
                  for (Integer picture : new ArrayList<>(pictures.stage2Pictures)) {
                     if (picture.intValue() == pictures.guessedPicture) {
                        pictures.stage2Pictures.remove(picture);
                     }
                  }
               }
            } else if (pictures.stage3Pictures != null) {
               for (Integer picture : new ArrayList<>(pictures.stage3Pictures)) {
                  if (picture.intValue() == pictures.guessedPicture) {
                     pictures.stage3Pictures.remove(picture);
                  }
               }
            }

            (new FeedbackTimer(pictures, 6)).start();
         }
         break;
      case 1:
         PicturesGameEmoji emoji = (PicturesGameEmoji)this.activity;
         // clickCount is this game's one-shot latch, with the same role as answerChosen above.
         if (emoji.clickCount == 0) {
            emoji.clickCount = 1;
            answer = this.button;
            if (answer.getText().toString().equals("" + (String)MainMenu.picsEmojiAnswers.get(emoji.guessedInd))) {
               if (emoji.soundsOn == 0) {
                  PicturesGameEmoji.playFromStart(emoji.correctSound);
               }

               answer.setTextColor(Color.parseColor("green"));
               emoji.hintView.setVisibility(View.VISIBLE);
               emoji.hintView.setText(2131689478);
               emoji.hintView.setTextColor(Color.parseColor("#00cc00"));
               emoji.hintView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               emoji.hintView.setBackgroundResource(2131165417);
               emoji.hintView.setGravity(4);
               emoji.hintView.setGravity(Gravity.CENTER);
               emoji.editor = emoji.scorePrefs.edit();
               // Stored under its own key from roundScore + 1; the field is not incremented here.
               emoji.editor.putInt("scores_for_emoji", emoji.roundScore + 1);
               emoji.editor.apply();
               timer = new EmojiBlinkTimer(emoji, 4, false);
            } else {
               if (emoji.soundsOn == 0) {
                  PicturesGameEmoji.playFromStart(emoji.wrongSound);
               }

               answer.setTextColor(Color.parseColor("#ff0000"));
               answer.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               emoji.hintView.setText(2131689506);
               emoji.hintView.setTextColor(Color.parseColor("#f50a0a"));
               emoji.hintView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("white"));
               emoji.hintView.setVisibility(View.VISIBLE);
               emoji.hintView.setBackgroundResource(2131165421);
               emoji.hintView.setGravity(4);
               emoji.hintView.setGravity(Gravity.CENTER);

               for(int i = 1; i < 5; ++i) {
                  option = (Button)emoji.findViewById(emoji.getResources().getIdentifier("button_" + i, "id", emoji.getPackageName()));
                  if (option.getText().toString().equals(MainMenu.picsEmojiAnswers.get(emoji.guessedInd))) {
                     option.setTextColor(Color.parseColor("green"));
                  }
               }

               timer = new EmojiBlinkTimer(emoji, 5, false);
            }

            timer.start();
            emoji.isClickable = 1;
            // Only two pools here: pictureOrder below 20 uses list1, anything else list2.
            if (emoji.pictureOrder < 20) {
               if (emoji.list1 != null) {
                  poolCopy = new ArrayList<>(emoji.list1);
                  for (Integer picture : poolCopy) {
                     if (picture.intValue() == emoji.guessedInd) {
                        emoji.list1.remove(picture);
                     }
                  }

                  // Clearing the copy leaves list1 untouched; the removals were already made on
                  // the live list.
                  poolCopy.clear();
               }
            } else if (emoji.list2 != null) {
               poolCopy = new ArrayList<>(emoji.list2);
               for (Integer picture : poolCopy) {
                  if (picture.intValue() == emoji.guessedInd) {
                     emoji.list2.remove(picture);
                  }
               }

               poolCopy.clear();
            }

            (new EmojiBlinkTimer(emoji, 6)).start();
         }
         break;
      case 2:
         PicturesGameEmojiLetters emojiLetters = (PicturesGameEmojiLetters)this.activity;
         // The click sound plays on every tap, even on a button that is already empty.
         if (emojiLetters.soundsEnabled == 0) {
            PicturesGameEmojiLetters.playFromStart(emojiLetters.bgMusicPlayer);
         }

         answer = this.button;
         String emojiLetter = answer.getText().toString();
         // An empty button holds no letter, so nothing moves; otherwise the button is cleared
         // first, and if no pending slot expects that letter it is not placed anywhere.
         if (!emojiLetter.equals("")) {
            answer.setText("");

            // Put the letter back on the first free slot that expects it
            for(int i = 0; i < emojiLetters.pendingIndices.size(); ++i) {
               int position = (Integer)emojiLetters.pendingIndices.get(i);
               if (emojiLetter.equals("" + ((String)MainMenu.picsEmojiLettersAlphabet.get(emojiLetters.currentPicture)).charAt(position))) {
                  answer.setText("");
                  option = (Button)emojiLetters.letterButtons.get(position);
                  option.setText(emojiLetter);
                  option.setTextColor(Color.parseColor("#ffffff"));
                  option.setShadowLayer(3.0F, 1.0F, 1.0F, Color.parseColor("#000000"));
                  // Style 1 is Typeface.BOLD, applied to the default typeface.
                  option.setTypeface(null, 1);
                  // remove(i) with an int removes by index and shifts later entries left; the
                  // break ends the loop at once, so only one slot is filled per tap.
                  emojiLetters.pendingIndices.remove(i);
                  // lowerRowCounter drops by one for each letter returned to a slot.
                  --emojiLetters.lowerRowCounter;
                  break;
               }
            }
         }
         break;
      case 3:
         PicturesGameLetters letters = (PicturesGameLetters)this.activity;
         if (letters.soundsEnabled == 0) {
            PicturesGameLetters.restartSound(letters.soundPlayer);
         }

         answer = this.button;
         String letter = answer.getText().toString();
         if (!letter.isEmpty()) {
            answer.setText("");

            // Same placement as the emoji letters branch, using selectedLetters, bottomButtons and
            // letterRowIndex of PicturesGameLetters.
            for(int i = 0; i < letters.selectedLetters.size(); ++i) {
               int position = (Integer)letters.selectedLetters.get(i);
               if (letter.equals("" + ((String)MainMenu.picsLettersAlphabet.get(letters.currentPicture)).charAt(position))) {
                  answer.setText("");
                  option = (Button)letters.bottomButtons.get(position);
                  option.setText(letter);
                  option.setTextColor(Color.parseColor("#ffffff"));
                  option.setShadowLayer(3.0F, 1.0F, 1.0F, Color.parseColor("#000000"));
                  option.setTypeface(null, 1);
                  letters.selectedLetters.remove(i);
                  --letters.letterRowIndex;
                  break;
               }
            }
         }
         break;
      case 4:
         QuestionsGame questions = (QuestionsGame)this.activity;
         // loadPhase latches the questions game the same way; this branch has no stage pools to
         // update.
         if (questions.loadPhase == 0) {
            questions.loadPhase = 1;
            answer = this.button;
            if (answer.getText().toString().equals(MainMenu.quesAnswers.get(questions.questionIndex))) {
               if (questions.soundSetting == 0) {
                  QuestionsGame.replaySound(questions.correctSound);
               }

               answer.setTextColor(Color.parseColor("green"));
               questions.labelView.setVisibility(View.VISIBLE);
               questions.labelView.setText(2131689478);
               questions.labelView.setTextColor(Color.parseColor("#00cc00"));
               questions.labelView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               questions.labelView.setBackgroundResource(2131165417);
               questions.labelView.setGravity(4);
               questions.labelView.setGravity(Gravity.CENTER);
               questions.prefsEditor = questions.scorePrefs.edit();
               questions.prefsEditor.putInt("scores_ques", questions.score + 1);
               questions.prefsEditor.apply();
               timer = new QuestionsTimer(questions, 3, false);
            } else {
               if (questions.soundSetting == 0) {
                  QuestionsGame.replaySound(questions.wrongSound);
               }

               answer.setTextColor(Color.parseColor("#ff0000"));
               answer.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               questions.labelView.setText(2131689506);
               questions.labelView.setTextColor(Color.parseColor("#f50a0a"));
               questions.labelView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("white"));
               questions.labelView.setVisibility(View.VISIBLE);
               questions.labelView.setBackgroundResource(2131165420);
               questions.labelView.setGravity(4);
               questions.labelView.setGravity(Gravity.CENTER);

               for(int i = 1; i < 5; ++i) {
                  option = (Button)questions.findViewById(questions.getResources().getIdentifier("button_" + i, "id", questions.getPackageName()));
                  if (option.getText().toString().equals(MainMenu.quesAnswers.get(questions.questionIndex))) {
                     option.setTextColor(Color.parseColor("green"));
                  }
               }

               timer = new QuestionsTimer(questions, 4, false);
            }

            timer.start();
            questions.dialogOpen = 1;
            (new QuestionsTimer(questions, 5)).start();
         }
         break;
      default:
         SoundsGame sounds = (SoundsGame)this.activity;
         // roundCount is the latch for the sounds game.
         if (sounds.roundCount == 0) {
            MediaPlayer player = sounds.phrasePlayer;
            // A phrase still playing is rewound and paused so it stops under the feedback sound
            // and starts from the beginning if played again; a null player is skipped.
            if (player != null && player.isPlaying()) {
               sounds.phrasePlayer.seekTo(0);
               sounds.phrasePlayer.pause();
            }

            sounds.roundCount = 1;
            answer = this.button;
            if (answer.getText().toString().equals(MainMenu.soundsAnswers.get(sounds.guessed))) {
               if (sounds.soundsOn == 0) {
                  SoundsGame.restartPlayer(sounds.successPlayer);
               }

               answer.setTextColor(Color.parseColor("green"));
               sounds.feedbackView.setVisibility(View.VISIBLE);
               sounds.feedbackView.setText(2131689478);
               sounds.feedbackView.setTextColor(Color.parseColor("#00cc00"));
               sounds.feedbackView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               sounds.feedbackView.setBackgroundResource(2131165417);
               sounds.feedbackView.setGravity(4);
               sounds.feedbackView.setGravity(Gravity.CENTER);
               sounds.prefsEditor = sounds.scorePrefs.edit();
               sounds.prefsEditor.putInt("scores_s", sounds.score + 1);
               sounds.prefsEditor.apply();
               timer = new BlinkingTimer(sounds, 4, false);
            } else {
               if (sounds.soundsOn == 0) {
                  SoundsGame.restartPlayer(sounds.failPlayer);
               }

               answer.setTextColor(Color.parseColor("#ff0000"));
               answer.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("black"));
               sounds.feedbackView.setText(2131689506);
               sounds.feedbackView.setTextColor(Color.parseColor("#f50a0a"));
               sounds.feedbackView.setShadowLayer(2.0F, 1.0F, 1.0F, Color.parseColor("white"));
               sounds.feedbackView.setVisibility(View.VISIBLE);
               sounds.feedbackView.setBackgroundResource(2131165420);
               sounds.feedbackView.setGravity(4);
               sounds.feedbackView.setGravity(Gravity.CENTER);

               for(int i = 1; i < 5; ++i) {
                  option = (Button)sounds.findViewById(sounds.getResources().getIdentifier("button_" + i, "id", sounds.getPackageName()));
                  if (option.getText().toString().equals(MainMenu.soundsAnswers.get(sounds.guessed))) {
                     option.setTextColor(Color.parseColor("green"));
                  }
               }

               timer = new BlinkingTimer(sounds, 5, false);
            }

            timer.start();
            sounds.buttonsAreSet = 1;
            // Same three-stage split as the pictures branch, driven by stagePicCounter: below 30
            // firstGroup, 31 to 60 secondGroup, any other value thirdSet.
            if (sounds.stagePicCounter < 30) {
               if (sounds.firstGroup != null) {
                  for (Integer sound : new ArrayList<>(sounds.firstGroup)) {
                     if (sound.intValue() == sounds.guessed) {
                        sounds.firstGroup.remove(sound);
                     }
                  }
               }
            } else if (sounds.stagePicCounter < 61 && sounds.stagePicCounter > 30) {
               if (sounds.secondGroup != null) {
                  for (Integer sound : new ArrayList<>(sounds.secondGroup)) {
                     if (sound.intValue() == sounds.guessed) {
                        sounds.secondGroup.remove(sound);
                     }
                  }
               }
            } else if (sounds.thirdSet != null) {
               for (Integer sound : new ArrayList<>(sounds.thirdSet)) {
                  if (sound.intValue() == sounds.guessed) {
                     sounds.thirdSet.remove(sound);
                  }
               }
            }

            (new BlinkingTimer(sounds, 6)).start();
         }
      }

   }
}
