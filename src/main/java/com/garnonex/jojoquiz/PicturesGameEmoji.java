/*
 * Runs an emoji picture quiz over two sets of twenty picture ids and keeps its progress in shared
 * preferences, so a game can be left and resumed. onCreate reads the saved stage number
 * pictureOrder, then either fills the id pool through prepareGame, which posts a delayed task, or
 * calls setupRound directly. setupRound picks a picture id from the current pool and shows its
 * drawable with four shuffled answer buttons wired to AnswerClickListener; at stage 20 and from
 * stage 41 it instead shows a score summary and starts EmojiResultCountdown. onPause writes the
 * remaining pool, the chosen id and the stage, and sets savedFlag, which makes the next setupRound
 * call discard the stored id. The listener, timer, countdown and dialog objects are each given
 * this activity, and its fields are public.
 */
package com.garnonex.jojoquiz;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.graphics.Typeface.BOLD;

import tasks.DelayedTask;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import ui.ViewStyler;

import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.IdListType;
import app.quiz.listeners.EmojiDialogClickListener;
import app.quiz.listeners.EmojiBlinkTimer;
import app.quiz.listeners.EmojiResultCountdown;
import app.quiz.listeners.DialogButtonTouchListener2;

import touch.LeaveDialogTouchListener;

/**
 * Stage numbers in pictureOrder: 0 to 19 are rounds of the first set, drawn from list1; 20 shows
 * the first-set result; 21 to 40 are rounds of the second set, drawn from list2; 41 or more shows
 * the final summary.
 */
public class PicturesGameEmoji extends AppCompatActivity {
    /**
     * Read once in onCreate; densityDpi picks the text sizes in every screen-size switch below.
     */
    public DisplayMetrics dm;
    /**
     * Holds the sounds setting. A value of 0, which is also the value when nothing is stored,
     * means the music and effect players are created and played.
     */
    public SharedPreferences soundPrefs;
    /**
     * Holds pictures_order_for_emoji and guessed_for_emoji. onPause writes them, and onCreate,
     * prepareGame and setupRound read them.
     */
    public SharedPreferences gameStatsPrefs;
    /**
     * Holds scores_for_emoji, which is read into roundScore, and overall_score_in_emoji, which the
     * final summary raises by roundScore.
     */
    public SharedPreferences scorePrefs;
    public SharedPreferences stageProgressPrefs;
    /**
     * Holds the JSON form of the current set's remaining id pool under the single key TAG.
     */
    public SharedPreferences complPrefs;
    /**
     * Becomes 1 once onPause has saved state, which blocks further saves. When setupRound reads a
     * stored guessedInd while this is 1, it resets guessedInd to -1 so a fresh picture is drawn,
     * then sets this back to 0.
     */
    public int savedFlag = 0;
    /**
     * Shared editor, reassigned to whichever preferences file is being written.
     */
    public SharedPreferences.Editor editor;
    /**
     * First-set ids, 0 to 9 and 20 to 29, twenty in all. They are copied into list1 when
     * pictureOrder is 0.
     */
    public final int[] firstSetIds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
    /**
     * Working pool for the first set. prepareGame fills it from firstSetIds, or setupRound
     * restores it from JSON. guessedInd is drawn from it for stages below 20, so it must not be
     * empty then.
     */
    public ArrayList<Integer> list1 = new ArrayList<>();
    /**
     * Second-set ids, 10 to 19 and 30 to 39. They are copied into list2 when pictureOrder is 21.
     */
    public final int[] secondSetIds = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39};
    /**
     * Working pool for the second set. guessedInd is drawn from it for stages 21 to 40, so it must
     * not be empty then.
     */
    public ArrayList<Integer> list2 = new ArrayList<>();
    /**
     * Looked up again in each setupRound call, from the same view id that hintView is bound to in
     * onCreate.
     */
    public TextView helperText;
    public Matrix scaleMatrix;
    public ImageView pictureView;
    /**
     * Reloaded from preferences by onCreate, prepareGame and setupRound. It stays 0 when nothing
     * is stored.
     */
    public int pictureOrder;
    /**
     * Id of the current picture. It is the index into MainMenu.picsEmojiOptions and the suffix of
     * the emoji_pic_ drawable name; -1 means no picture is chosen yet.
     */
    public int guessedInd;
    /**
     * Score of the current set as stored in preferences. 20 is the top value the first-set summary
     * singles out.
     */
    public int roundScore;
    /**
     * Running total over the game. It is updated and stored only in the final-summary branch of
     * setupRound.
     */
    public int overallScore = 0;
    public static final int defaultValue = 0;
    /**
     * All three players are created only while soundsOn is 0. correctSound and wrongSound are
     * created lazily in setupRound, and onDestroy releases all three.
     */
    public MediaPlayer backgroundMusic;
    public MediaPlayer correctSound;
    public MediaPlayer wrongSound;
    /**
     * Container of the answer buttons. Each setupRound call hides it at the start.
     */
    public TableLayout buttonTable;
    public TextView hintView;
    public TextView answerResultView;
    public TextView resultTitleView;
    public LinearLayout resultLayout;
    public int blinkState;
    /**
     * Screen-size class masked from the configuration. Only the normal, large and extra-large
     * classes have cases, so any other class keeps the layout's default text sizes.
     */
    public int screenSize;
    /**
     * Pixel sizes taken from the display metrics. They size the picture and the answer buttons.
     */
    public int screenHeight;
    public int screenWidth = 0;
    /**
     * While this is 0, onBackPressed acts. setupRound sets it to 0 on entry and to 1 once a round
     * or a summary is laid out.
     */
    public int isClickable;
    /**
     * 0 means sounds are on, matching the stored sounds setting.
     */
    public int soundsOn = 0;
    /**
     * Becomes 1 once the current pool has been filled by prepareGame or restored from JSON, so
     * setupRound restores it at most once per activity instance.
     */
    public int filesChecked;
    /**
     * Reset to 0 whenever a new round is laid out.
     */
    public int clickCount = 0;
    /**
     * Option indices already placed on buttons in the current round. It must be cleared before the
     * four setRandomChoice calls.
     */
    public final ArrayList<Integer> usedButtonIndices = new ArrayList<>();
    /**
     * The back-press dialogs are kept in local variables of the same name, so building them does
     * not set this field.
     */
    public AlertDialog dialog;

    /**
     * Restarts a playing player from position 0. A player that is not playing gets start with no
     * seek, so it continues from its current position. A null player is ignored.
     */
    public static void playFromStart(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0); // Reset to start
            }
            mediaPlayer.start();
        }
    }


    /**
     * Puts one of the four options for the current picture on the button. It draws indices 0 to 3
     * until it finds one not yet in usedButtonIndices, so each index is handed out once. Only four calls
     * may follow each clearing of usedButtonIndices, because a fifth would find every index taken and
     * keep recursing. The options list for guessedInd needs at least four entries.
     */
    public final void setRandomChoice(Button buttonChoice) {
        Random random = new Random();
        // With k indices already used, each draw succeeds with chance (4 - k) / 4. The fourth
        // button therefore takes four draws on average and the first button always takes one.
        int randomValue = random.nextInt(4);
        // Check if the random value has already been used
        if (!usedButtonIndices.contains(randomValue)) {
            // If not used, add it to the list of used values
            usedButtonIndices.add(randomValue);
            // MainMenu.picsEmojiOptions is indexed by picture id. The casts treat each entry as a
            // list whose element at randomValue becomes the button label.
            buttonChoice.setText((CharSequence) ((ArrayList) MainMenu.picsEmojiOptions.get(guessedInd)).get(randomValue));
        } else {
            // If the random value has already been used, generate a new one
            setRandomChoice(buttonChoice); // Recursive call to generate a new value
        }
    }

    /**
     * Lays out the current stage. It reloads stage, picture id and scores from preferences, then
     * shows either the first-set summary at stage 20, a quiz round for stages 0 to 19 and 21 to
     * 40, or the final summary from 41. A round picks guessedInd, loads its drawable, starts three
     * blink timers and fills the four buttons. A summary adds a text view to the result frame and
     * starts EmojiResultCountdown.
     */
    public final void setupRound() {
        isClickable = 0;
        answerResultView.setVisibility(View.INVISIBLE);
        pictureView.setVisibility(View.INVISIBLE);
        buttonTable.setVisibility(View.INVISIBLE);

        // The stored id is read only when a stored stage exists, and it replaces whatever
        // guessedInd held before.
        if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", defaultValue);

            if (gameStatsPrefs.contains("guessed_for_emoji")) {
                guessedInd = gameStatsPrefs.getInt("guessed_for_emoji", -1);

                // onPause ran since the last round, so the saved id is dropped. The picture drawn
                // next replaces it.
                if (savedFlag == 1) {
                    guessedInd = -1;
                    savedFlag = 0;
                }
            }
        }

        // Resets the helper text background at the start of every stage.
        hintView.setBackgroundResource(R.drawable.button_option);

        if (stageProgressPrefs.contains("progress_in_emoji")) {
            stageProgressPrefs.getInt("progress_in_emoji", defaultValue);
        }

        // Both scores keep their current field values when nothing is stored.
        if (scorePrefs.contains("scores_for_emoji")) {
            roundScore = scorePrefs.getInt("scores_for_emoji", defaultValue);
        }

        if (scorePrefs.contains("overall_score_in_emoji")) {
            overallScore = scorePrefs.getInt("overall_score_in_emoji", defaultValue);
        }

        // Below 41 a set is still running or its stage-20 result is due. The final summary is in
        // the else branch.
        if (pictureOrder < 41) {
            if (pictureOrder == 20) {
                // Set before the summary is shown, so onBackPressed ignores presses while it is on
                // screen.
                isClickable = 1;

                // The result frame is shown on top and the game frame is hidden, without being
                // removed.
                LinearLayout layout = (LinearLayout) findViewById(R.id.result_frame);
                LinearLayout filelayout = (LinearLayout) findViewById(R.id.file_linear_layout);

                layout.setBackgroundResource(R.drawable.dialog_rounded_corners);
                layout.setVisibility(View.VISIBLE);
                filelayout.setVisibility(View.INVISIBLE);

                TextView textView = new TextView(this);

                // A roundScore of 20 shows dialog_message_8. Scores of 15 to 19 show
                // dialog_message_1, 8 to 14 show dialog_message_2, and below 8 show
                // dialog_message_3, each formatted with the score. For example, 12 selects
                // dialog_message_2. A score above 20 matches no branch and leaves the text empty.
                if (roundScore == 20) {
                    if (pictureOrder < 21)
                        textView.setText(R.string.dialog_message_8);
                } else if (roundScore >= 15 && roundScore < 20) {
                    String dialog_message_1 = getString(R.string.dialog_message_1, roundScore);
                    textView.setText(dialog_message_1);
                } else if (roundScore >= 8 && roundScore < 15) {
                    String dialog_message_2 = getString(R.string.dialog_message_2, roundScore);
                    textView.setText(dialog_message_2);
                } else if (roundScore < 8) {
                    String dialog_message_3 = getString(R.string.dialog_message_3, roundScore);
                    textView.setText(dialog_message_3);
                }

                // Text size depends on the screen-size class and densityDpi. A value outside every
                // listed range keeps the default size; for example, exactly 300 dpi on a normal
                // screen fails both the greater-than-300 and the below-300 tests.
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            textView.setTextSize(55);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            textView.setTextSize(40);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                            textView.setTextSize(60);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            textView.setTextSize(45);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (dm.densityDpi <= 500) {
                            if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                                textView.setTextSize(40);
                            } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                                // At 400 to 449 dpi, screens at least 2000 pixels tall get the
                                // larger size.
                                if (screenHeight >= 2000) {
                                    textView.setTextSize(45);
                                } else {
                                    textView.setTextSize(40);
                                }
                            } else if (dm.densityDpi > 300 && dm.densityDpi < 400) {
                                textView.setTextSize(35);
                            } else if (dm.densityDpi > 100 && dm.densityDpi < 300) {
                                textView.setTextSize(30);
                            }
                        } else {
                            textView.setTextSize(35);
                        }
                        break;
                }

                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                textView.setShadowLayer(3, 1, 1, android.graphics.Color.parseColor("green"));
                textView.setTypeface(null, BOLD);
                textView.setBackgroundResource(R.drawable.layerlist);

                // A new text view is added to the frame each time this branch runs.
                // EmojiResultCountdown gets both frames and the text view; its last argument is 0
                // here and 1 in the final summary.
                layout.addView(textView);
                layout.setGravity(Gravity.CENTER);

                // Start the result countdown
                EmojiResultCountdown task = new EmojiResultCountdown(this , layout ,textView , filelayout ,0);
                task.start();

            } else {

                // Stages 0 and 21 skip the restore because prepareGame has just filled the pool
                // from the fixed arrays and set filesChecked. Every other round stage reloads the
                // pool that onPause saved.
                if ((pictureOrder > 0 && pictureOrder < 21) || (pictureOrder > 21)) {
                    if (filesChecked == 0) {
                        // Restore the remaining picture numbers saved on pause
                        Gson jsonWriter = new Gson();
                        // One TAG key serves both sets. Below stage 21 it is read into list1,
                        // otherwise into list2, mirroring how onPause wrote it.
                        String config = this.complPrefs.getString("TAG", "");

                        if (pictureOrder < 21) {
                            list1 = jsonWriter.fromJson(config, new IdListType().getType());
                        } else {
                            list2 = jsonWriter.fromJson(config, new IdListType().getType());
                        }
                    }
                    filesChecked = 1;
                }

                // A new id is drawn only when guessedInd is -1 here. Stages below 20 draw from
                // list1 and stages 21 to 40 from list2. For example, list1 of [3, 7, 25] with
                // nextInt returning 2 gives guessedInd 25. An empty pool makes nextInt(0) throw
                // IllegalArgumentException.
                if (pictureOrder < 20) {
                    if (guessedInd == -1) {
                        if (pictureOrder < 20) {
                            Random random = new Random();
                            int randomValue = list1.get(random.nextInt(list1.size()));
                            guessedInd = randomValue;
                        } else if (pictureOrder < 41 && pictureOrder > 20) {
                            Random random = new Random();
                            int randomValue = list2.get(random.nextInt(list2.size()));
                            guessedInd = randomValue;
                        }
                    }
                } else if (pictureOrder < 41 && pictureOrder > 20) {
                    if (guessedInd == -1) {
                        if (pictureOrder < 20) {
                            Random random = new Random();
                            int randomValue = list1.get(random.nextInt(list1.size()));
                            guessedInd = randomValue;
                        } else if (pictureOrder < 41 && pictureOrder > 20) {
                            Random random = new Random();
                            int randomValue = list2.get(random.nextInt(list2.size()));
                            guessedInd = randomValue;
                        }
                    }
                }

                // Three blink timers start together, told apart by their second argument: 1, 2 and
                // 3.
                isClickable = 1;

                EmojiBlinkTimer timer = new EmojiBlinkTimer(this ,1);
                timer.start();

                EmojiBlinkTimer timer2 = new EmojiBlinkTimer(this ,2);
                timer2.start();

                EmojiBlinkTimer timer3 = new EmojiBlinkTimer(this ,3);
                timer3.start();

                clickCount = 0;

                // Ids 20 and above get the anime caption, ids 0 to 19 the live-action one.
                if (guessedInd > 19) {
                    answerResultView.setText(R.string.emojianimetext);
                } else {
                    answerResultView.setText(R.string.emojiliveactiontext);
                }

                // The drawable is found by name, so id 25 looks up emoji_pic_25. Every id in both
                // pools needs a matching drawable, since getIdentifier returns 0 when none exists.
                int resourceId2 = getResources().getIdentifier("emoji_pic_" + guessedInd, "drawable", this.getPackageName());

                Bitmap bitmapOrig = BitmapFactory.decodeResource(this.getResources(), resourceId2);

                // scaleMatrix is a plain new Matrix from onCreate, so this yields a filtered copy at
                // the original size. Any scaling put on the matrix would change the width used
                // below.
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig, 0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(), scaleMatrix, true);

                pictureView.setImageBitmap(resizedBitmap);

                ViewGroup.LayoutParams imgParams = pictureView.getLayoutParams();
                // Integer division runs before the multiply. A 2400-pixel screen gives 2400 / 5 *
                // 2 = 960, and 2404 pixels also gives 960.
                imgParams.height = screenHeight / 5 * 2;
                // The width is the bitmap's own pixel width, so the view's width follows the
                // source image while its height follows the screen.
                imgParams.width = resizedBitmap.getWidth();

                helperText = (TextView) findViewById(R.id.helper_text);

                pictureView.setLayoutParams(imgParams);

                // Clearing here keeps setRandomChoice's rule of at most four calls per clearing,
                // one for each button below.
                usedButtonIndices.clear();

                // Buttons are found by the names button_1 to button_4, so the layout must define
                // all four ids.
                for (int i = 1; i < 5; i++) {
                    String buttonID = "button_" + i;
                    int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
                    Button optionB = (Button) findViewById(resID);
                    // Each button is half the screen wide and an eighth of it tall. For example, a
                    // 1080 by 2400 screen gives 540 by 300 pixels.
                    optionB.getLayoutParams().width = screenWidth / 2;
                    optionB.getLayoutParams().height = screenHeight / 8;
                    if (Build.VERSION.SDK_INT < 23) {
                        // Use a deprecated method on earlier versions
                        optionB.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
                    } else {
                        // Use the new method on Android 6.0 and above
                        optionB.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                    }
                    setRandomChoice(optionB);
                    // The null checks mean each effect player is created once per activity, even
                    // though the check sits inside the loop.
                    if (soundsOn == 0) {
                        if (correctSound == null) {
                            correctSound = MediaPlayer.create(PicturesGameEmoji.this, R.raw.emojipicturesplayer);
                        }
                        if (wrongSound == null) {
                            wrongSound = MediaPlayer.create(PicturesGameEmoji.this, R.raw.dofwrong);
                        }
                    }
                    optionB.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                    optionB.setShadowLayer(3, 1, 1, android.graphics.Color.parseColor("#000000"));
                    optionB.setTypeface(null, BOLD);
                    // Each button gets its own AnswerClickListener, which holds the button and the
                    // mode argument 1.
                    optionB.setOnClickListener(new AnswerClickListener(this , optionB , 1));
                }
            }

        } else {

            // Final summary for stage 41 and above. Back presses are ignored while it shows.
            isClickable = 1;

            LinearLayout layout = (LinearLayout) findViewById(R.id.result_frame);
            LinearLayout filelayout = (LinearLayout) findViewById(R.id.file_linear_layout);

            layout.setBackgroundResource(R.drawable.dialog_rounded_corners);
            layout.setVisibility(View.VISIBLE);
            filelayout.setVisibility(View.INVISIBLE);

            TextView textView = new TextView(this);

            // The set score is added to the stored total. For example, a total of 30 and a
            // roundScore of 17 store 47.
            overallScore = overallScore + roundScore;
            editor = scorePrefs.edit();
            editor.putInt("overall_score_in_emoji", overallScore);
            editor.apply();

            // apply updates the in-memory preferences at once, so this read returns the sum just
            // written.
            overallScore = scorePrefs.getInt("overall_score_in_emoji", defaultValue);
            String overall_score_message = getString(R.string.overall_score_message, roundScore, overallScore);
            textView.setText(overall_score_message);

            // Unlike the first-set summary, the normal-screen ranges here include 300 dpi, which
            // gets 35, and stop at 200. A normal screen below 200 dpi keeps the default size.
            switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                        textView.setTextSize(60);
                    } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                        textView.setTextSize(45);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                        textView.setTextSize(60);
                    } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                        textView.setTextSize(45);
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    if (dm.densityDpi <= 500) {
                        if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                            textView.setTextSize(40);
                        } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                            if (screenHeight >= 2000) {
                                textView.setTextSize(45);
                            } else {
                                textView.setTextSize(40);
                            }
                        } else if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            textView.setTextSize(35);
                        } else if (dm.densityDpi >= 200 && dm.densityDpi < 300) {
                            textView.setTextSize(30);
                        }
                    } else {
                        textView.setTextSize(35);
                    }
                    break;
            }

            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
            textView.setShadowLayer(3, 1, 1, android.graphics.Color.parseColor("green"));
            textView.setTypeface(null, BOLD);
            textView.setBackgroundResource(R.drawable.layerlist);

            layout.addView(textView);
            layout.setGravity(Gravity.CENTER);

            // The second-set pool is emptied before the countdown is handed the final summary with
            // argument 1.
            list2.clear();

            // Start the result countdown
            EmojiResultCountdown task = new EmojiResultCountdown(this , layout , textView , filelayout , 1);
            task.start();
        }
    }

  /**
   * Starts a set from scratch. At stage 0 it copies firstSetIds into list1, and at stage 21 it
   * copies secondSetIds into list2. Any other stage adds nothing. Setting filesChecked stops
   * setupRound from overwriting the fresh pool with saved JSON. DelayedTask with code 13 is then
   * posted to the main thread after one second.
   */
  public final void prepareGame() {
      if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", defaultValue);
        }

        if (pictureOrder == 0) {
            // Ids are appended, so a pool that already holds entries keeps them and gains
            // duplicates of the array ids.
            for (int id : firstSetIds) {
                list1.add(id);
            }
        } else if (pictureOrder == 21) {
            for (int id : secondSetIds) {
                list2.add(id);
            }
        }
      filesChecked = 1;

      int delay =1000;

      Handler handler = new Handler(Looper.getMainLooper());
      // The task runs on the main looper, which matters because it is handed this activity and its
      // views.
      handler.postDelayed(new DelayedTask(13 , this), delay);

    }


    /**
     * Acts only while isClickable is 0. It replays the background music, then either asks before
     * leaving or finishes at once. Stages 1 to 20 and 22 to 41 get a dialog that cannot be
     * cancelled, with OK and Continue playing buttons. Stage 0 clears list1 and finishes. Any
     * other stage, such as 21 or 42, clears list2 and finishes.
     */
    @SuppressLint({"ShowToast", "ClickableViewAccessibility"})
    @Override
    public final void onBackPressed() {
        if (isClickable == 0) {
            if (soundsOn == 0) {
                playFromStart(backgroundMusic);
            }
            if (pictureOrder > 0 && pictureOrder < 21) {
                // A custom title text view replaces the standard title and carries the leave
                // message.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialevents);
                TextView tv = new TextView(this);
                tv.setText(R.string.event_leave_message);
                tv.setGravity(4);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(2131165273);
                tv.setPadding(20, 5, 20, 5);

                // Title sizes by screen class and density. At 400 to 449 dpi on a normal screen,
                // height decides between 45 and 40.
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                            tv.setTextSize(60);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            tv.setTextSize(45);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            tv.setTextSize(70);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            tv.setTextSize(55);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (dm.densityDpi <= 500) {
                            if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                                tv.setTextSize(40);
                            } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                                if (screenHeight >= 2000) {
                                    tv.setTextSize(45);
                                } else {
                                    tv.setTextSize(40);
                                }
                            } else if (dm.densityDpi > 300 && dm.densityDpi < 400) {
                                tv.setTextSize(35);
                            } else if (dm.densityDpi > 200 && dm.densityDpi < 300) {
                                tv.setTextSize(30);
                            } else if (dm.densityDpi > 100 && dm.densityDpi < 200) {
                                tv.setTextSize(25);
                            }
                        } else {
                            tv.setTextSize(35);
                        }
                        break;
                }

                tv.setTextColor(Color.BLACK);

                builder.setCustomTitle(tv);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage("Your progress will be saved");

                // This local hides the dialog field, which stays unassigned.
                AlertDialog dialog = builder.create();
                // Called after create but before show, because window features must be requested
                // before the dialog's content is installed.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                // Both buttons use EmojiDialogClickListener; its last argument, 0 for OK and 1 for
                // Continue playing, tells them apart.
                dialog.setButton(BUTTON_POSITIVE, "OK", new EmojiDialogClickListener(this,dialog ,0));
                dialog.setButton(BUTTON_NEGATIVE, "Continue playing", new EmojiDialogClickListener(this,dialog ,1));

                dialog.show();
                // Once this is false, the back key and taps outside do not dismiss the dialog, so
                // a button is the only way out.
                dialog.setCancelable(false);


                // Looked up after show, because AlertDialog builds its views only then. The null
                // checks cover a layout with no message view.
                TextView messageTextView = dialog.findViewById(android.R.id.message);

                if (messageTextView != null) {
                    ViewStyler.styleText(messageTextView, Color.BLACK, Gravity.CENTER, 2131165271);
                }

                // Button and message sizes per screen class and density. For example, a normal
                // screen at 420 dpi gets buttons at 25 and a message at 35. A normal screen at
                // exactly 500 dpi matches no branch here.
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 50, BUTTON_NEGATIVE, 50);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(60);
                                messageTextView.setPadding(40, 30, 40, 40);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35, BUTTON_NEGATIVE, 35);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(45);
                                messageTextView.setPadding(40, 30, 40, 40);
                            }
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 45, BUTTON_NEGATIVE, 45);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(55);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35, BUTTON_NEGATIVE, 35);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(45);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (dm.densityDpi > 500) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22, BUTTON_NEGATIVE, 22);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(30);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(28);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(35);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22, BUTTON_NEGATIVE, 22);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(28);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 200 && dm.densityDpi < 300) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 20, BUTTON_NEGATIVE, 20);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(25);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 15, BUTTON_NEGATIVE, 15);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(22);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        }
                        break;
                }

                // getButton returns the buttons only after show, which is why the styling follows
                // the show call.
                dialog.getButton(BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                dialog.getButton(BUTTON_POSITIVE).setBackgroundResource(R.drawable.dialog_button_colors);
                dialog.getButton(BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                dialog.getButton(BUTTON_NEGATIVE).setBackgroundResource(R.drawable.dialog_button_colors);
                dialog.getButton(BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                dialog.getButton(BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // Touch listeners are added alongside the click listeners. The OK one receives
                // this activity, the code 2 and the dialog; the other receives only the dialog and
                // the code 7.
                dialog.getButton(BUTTON_POSITIVE).setOnTouchListener(new LeaveDialogTouchListener(this, 2, dialog));
                dialog.getButton(BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(dialog, 7));


            } else if (pictureOrder == 0) {
                // Stage 0 means no round of the first set has been reached, so the pool is emptied
                // and the screen closes with no prompt.
                list1.clear();
                finish();
            } else if (pictureOrder > 21 && pictureOrder < 42) {
                // The same dialog as for the first set, shown here for stages 22 to 41.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialevents);
                TextView tv = new TextView(this);
                tv.setText(R.string.event_leave_message);
                tv.setGravity(4);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(2131165273);
                tv.setPadding(20, 5, 20, 5);

                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                            tv.setTextSize(60);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            tv.setTextSize(45);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            tv.setTextSize(70);
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            tv.setTextSize(55);
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (dm.densityDpi <= 500) {
                            if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                                tv.setTextSize(40);
                            } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                                if (screenHeight >= 2000) {
                                    tv.setTextSize(45);
                                } else {
                                    tv.setTextSize(40);
                                }
                            } else if (dm.densityDpi > 300 && dm.densityDpi < 400) {
                                tv.setTextSize(35);
                            } else if (dm.densityDpi > 200 && dm.densityDpi < 300) {
                                tv.setTextSize(30);
                            } else if (dm.densityDpi > 100 && dm.densityDpi < 200) {
                                tv.setTextSize(25);
                            }
                        } else {
                            tv.setTextSize(35);
                        }
                        break;
                }

                tv.setTextColor(Color.BLACK);

                builder.setCustomTitle(tv);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage("Your progress will be saved");

                AlertDialog dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setButton(BUTTON_POSITIVE, "OK", new EmojiDialogClickListener(this,dialog ,0));
                dialog.setButton(BUTTON_NEGATIVE, "Continue playing", new EmojiDialogClickListener(this,dialog ,1));


                dialog.show();
                dialog.setCancelable(false);


                TextView messageTextView = dialog.findViewById(android.R.id.message);

                if (messageTextView != null) {
                    ViewStyler.styleText(messageTextView, Color.BLACK, Gravity.CENTER, 2131165271);
                }


                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 50, BUTTON_NEGATIVE, 50);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(60);
                                messageTextView.setPadding(40, 30, 40, 40);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35, BUTTON_NEGATIVE, 35);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(45);
                                messageTextView.setPadding(40, 30, 40, 40);
                            }
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        if (dm.densityDpi >= 200 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 45, BUTTON_NEGATIVE, 45);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(55);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 35, BUTTON_NEGATIVE, 35);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(45);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        }
                        break;

                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        if (dm.densityDpi > 500) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22, BUTTON_NEGATIVE, 22);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(30);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 450 && dm.densityDpi < 500) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(28);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 400 && dm.densityDpi < 450) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 25, BUTTON_NEGATIVE, 25);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(35);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 300 && dm.densityDpi < 400) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 22, BUTTON_NEGATIVE, 22);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(28);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 200 && dm.densityDpi < 300) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 20, BUTTON_NEGATIVE, 20);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(25);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        } else if (dm.densityDpi >= 100 && dm.densityDpi < 200) {
                            ViewStyler.setButtonTextSizes(dialog, BUTTON_POSITIVE, 15, BUTTON_NEGATIVE, 15);
                            if (messageTextView != null) {
                                messageTextView.setTextSize(22);
                                messageTextView.setPadding(20, 10, 20, 20);
                            }
                        }
                        break;
                }


                dialog.getButton(BUTTON_POSITIVE).setGravity(Gravity.CENTER);
                dialog.getButton(BUTTON_POSITIVE).setBackgroundResource(R.drawable.dialog_button_colors);
                dialog.getButton(BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                dialog.getButton(BUTTON_NEGATIVE).setBackgroundResource(R.drawable.dialog_button_colors);
                dialog.getButton(BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
                dialog.getButton(BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                dialog.getButton(BUTTON_POSITIVE).setOnTouchListener(new LeaveDialogTouchListener(this, 2, dialog));
                dialog.getButton(BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(dialog, 7));

            } else {
                // Reached for stage 21, stages above 41 and negative values. It empties the
                // second-set pool and closes with no prompt.
                list2.clear();
                finish();
            }
        }
    }

    /**
     * When 1, the next onPause leaves MainMenu.music audible and resets this to 0, so the skip
     * applies to one pause only.
     */
    public int skipPauseMusic = 0;

    /**
     * Sets up the screen. It reads display metrics and the size class, binds views, opens the five
     * preference files and sizes text for the device. From the stored stage it then either starts
     * a fresh set through prepareGame or resumes a stage through setupRound. The metrics and
     * preference fields must be set before either call, because both read them.
     */
    @SuppressLint("ShowToast")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The ads SDK is initialised with AdsInitListener created with argument 1.
        MobileAds.initialize(this, new AdsInitListener(1));

        // Initialize screenSize here
        dm = this.getResources().getDisplayMetrics();
        // Masking keeps only the size bits of screenLayout, so the result compares directly with
        // the SCREENLAYOUT_SIZE constants.
        screenSize = this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        screenHeight = this.dm.heightPixels;
        screenWidth = this.dm.widthPixels;

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.picture_game_emojis);
        soundPrefs = getSharedPreferences("sets_for_Sound_Music", MODE_PRIVATE);
        gameStatsPrefs = getSharedPreferences("sets_for_Game_Stats_Emoji", MODE_PRIVATE);
        scorePrefs = getSharedPreferences("sets_for_Score_emoji", MODE_PRIVATE);
        stageProgressPrefs = getSharedPreferences("Game_Stage_Progress_Emoji", MODE_PRIVATE);
        complPrefs = getSharedPreferences("sets_for_Compl_Numbers_Emoji", MODE_PRIVATE);



        // Without a stored setting, soundsOn stays 0, so sounds default to on.
        if (soundPrefs.contains("sounds")) {
            soundsOn = soundPrefs.getInt("sounds", defaultValue);
        }

        if (soundsOn == 0 && backgroundMusic == null) {
            backgroundMusic = MediaPlayer.create(this, R.raw.disbase);
        }

        LinearLayout fileFrame = (LinearLayout) findViewById(R.id.file_linear_layout);
        fileFrame.setBackgroundResource(R.drawable.dialog_rounded_corners);

        answerResultView = findViewById(R.id.answer_result);

        resultLayout = findViewById(R.id.result_layout);
        resultLayout.setBackgroundResource(R.drawable.dialog_rounded_corners);

        resultTitleView = findViewById(R.id.result_title);

        hintView = findViewById(R.id.helper_text);

        resultTitleView.setGravity(Gravity.CENTER);
        resultLayout.setGravity(Gravity.CENTER);
        resultTitleView.setTextColor(Color.parseColor("#ffffff"));
        resultTitleView.setShadowLayer(3, 1, 1, Color.parseColor("green"));
        resultTitleView.setTypeface(null, BOLD);
        resultTitleView.setBackgroundResource(R.drawable.layerlist);

        // Size picks for the three text views. For example, a normal screen at 480 dpi gets 25, 25
        // and 30. An extra-large screen outside 100 to 199 and 300 to 399 dpi keeps the default
        // sizes.
        int densityDpi;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                densityDpi = dm.densityDpi;
                if ((densityDpi >= 300 && densityDpi < 400) || (densityDpi >= 100 && densityDpi < 200)) {
                    answerResultView.setTextSize(50);
                    resultTitleView.setTextSize(50);
                    hintView.setTextSize(55);
                }
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                densityDpi = dm.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    answerResultView.setTextSize(45);
                    resultTitleView.setTextSize(45);
                    hintView.setTextSize(50);
                } else if (densityDpi >= 100 && densityDpi < 200) {
                    answerResultView.setTextSize(40);
                    resultTitleView.setTextSize(40);
                    hintView.setTextSize(45);
                }
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                densityDpi = dm.densityDpi;
                if (densityDpi <= 500) {
                    if (densityDpi >= 450 && densityDpi < 500) {
                        answerResultView.setTextSize(25);
                        resultTitleView.setTextSize(25);
                        hintView.setTextSize(30);
                    } else if (densityDpi >= 400 && densityDpi < 450) {

                        if (screenHeight >= 2000) {
                            answerResultView.setTextSize(35);
                            resultTitleView.setTextSize(35);
                            hintView.setTextSize(40);
                        } else {
                            answerResultView.setTextSize(30);
                            resultTitleView.setTextSize(30);
                            hintView.setTextSize(35);
                        }

                    } else if (densityDpi >= 300 && densityDpi < 400) {
                        answerResultView.setTextSize(25);
                        resultTitleView.setTextSize(25);
                        hintView.setTextSize(30);
                    } else if (densityDpi >= 100 && densityDpi < 300) {
                        answerResultView.setTextSize(25);
                        resultTitleView.setTextSize(25);
                        hintView.setTextSize(30);
                    }
                } else {
                    answerResultView.setTextSize(30);
                    resultTitleView.setTextSize(30);
                    hintView.setTextSize(35);
                }

                break;
        }

        buttonTable = findViewById(R.id.emoji_play_image);

        scaleMatrix = new Matrix();

        //Image
        pictureView = findViewById(R.id.picture_to_find);

        //Status of answering
        answerResultView.setTextColor(Color.parseColor("#ffffff"));
        answerResultView.setGravity(Gravity.CENTER_HORIZONTAL);
        answerResultView.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
        answerResultView.setTypeface(null, BOLD);
        answerResultView.setBackgroundResource(R.drawable.animation_lin_lay);

        //Current picture order
        if (gameStatsPrefs.contains("pictures_order_for_emoji")) {
            pictureOrder = gameStatsPrefs.getInt("pictures_order_for_emoji", defaultValue);
        }

        // Stages 0 and 21 begin a set. The views are hidden while prepareGame fills the pool and
        // its delayed task is pending. Any other stage resumes directly in setupRound.
        if (pictureOrder == 0 || pictureOrder == 21) {
            isClickable = 0;
            answerResultView.setVisibility(View.INVISIBLE);
            pictureView.setVisibility(View.INVISIBLE);
            buttonTable.setVisibility(View.INVISIBLE);
            prepareGame();
        } else {
            setupRound();
        }
    }

    @Override
    public final void onPause() {
        // Saves only below stage 41 and only once until setupRound clears savedFlag. This way a
        // repeated pause does not overwrite the state saved for the current round.
        super.onPause();

        //Save the game state when the activity goes to the background
        if (pictureOrder < 41 && savedFlag == 0)  {

            // The current set's pool goes to TAG: list1 below stage 21, list2 otherwise. For
            // example, stage 5 with list1 [3, 25] stores the JSON array of 3 and 25.
            editor = complPrefs.edit();

            Gson gson = new Gson();

            String completionnumbers;

            if (pictureOrder < 21) {
                completionnumbers = gson.toJson(this.list1);
            } else {
                completionnumbers = gson.toJson(this.list2);
            }

            editor.putString("TAG" , completionnumbers);
            editor.apply();

            // The stored id lets setupRound reshow the same picture after a restart, unless
            // savedFlag is still set in this instance.
            editor = gameStatsPrefs.edit();
            editor.putInt("guessed_for_emoji", guessedInd);
            editor.putInt("pictures_order_for_emoji", pictureOrder);
            editor.apply();
            savedFlag = 1;
        }

        //Pausing the OST depending on certain variables
        if (skipPauseMusic == 0) {
            MediaPlayer music = MainMenu.music;
            if (music != null && music.isPlaying()) {
                MainMenu.music.setVolume(0, 0);
            }
        } else {
            skipPauseMusic = 0;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        //Resuming the OST depending on certain variables
        MediaPlayer music = MainMenu.music;
        // Restores full volume only if the menu music is still playing; a stopped player is left
        // as it is.
        if (music != null && music.isPlaying()) {
            MainMenu.music.setVolume(1, 1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the players this screen still holds.
        backgroundMusic = MainMenu.releasePlayer(backgroundMusic);
        correctSound = MainMenu.releasePlayer(correctSound);
        wrongSound = MainMenu.releasePlayer(wrongSound);
    }
}
