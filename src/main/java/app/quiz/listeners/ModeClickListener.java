/*
 * Handles taps on the three mode buttons of the Modes screen, and modeIndex picks the button. For
 * an unlocked mode it stores a tag in the static Categories.currentTag, passes the same tag as the
 * "key" extra, sets activity.exitRequested to 1 and starts NewContinueGame. For a locked mode it
 * builds and shows an AlertDialog instead. The dialog's custom title, message and "Got it" button
 * get text sizes chosen from the activity's screenSize class, displayMetrics.densityDpi and
 * screenHeight. The lock tests read activity.selectedMode and activity.lastState, which
 * ModeStateRefresher reloads from preferences. When activity.soundSetting is 0, every branch first
 * replays the tap sound.
 */
package app.quiz.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnonex.jojoquiz.Categories;
import com.garnonex.jojoquiz.Modes;
import com.garnonex.jojoquiz.NewContinueGame;
import com.garnonex.jojoquiz.R;

import ui.ViewStyler;

public final class ModeClickListener implements View.OnClickListener {
  /**
   * 0 opens the pictures mode with no lock. 1 opens pictures_letters, locked while selectedMode is
   * 0. Any other value opens pictures_emoji, locked until lastState is above 1.
   */
  public final int modeIndex;
  /**
   * Supplies the sound, lock and screen fields read here, and is the context used to start the
   * next screen and build the dialogs.
   */
  public final Modes activity;

  public ModeClickListener(Modes activity, int modeIndex) {
    this.modeIndex = modeIndex;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (modeIndex) {
      case 0:
        // A soundSetting of 0 means sounds are on, matching the 0-means-on value the settings
        // switch writes, so the shared mediaPlayer is restarted as tap feedback.
        if (activity.soundSetting == 0) Modes.restartPlayer(activity.mediaPlayer);
        // The tag goes into the static field and into the intent extra, so code reading either one
        // sees the same mode.
        Categories.currentTag = "pictures";

        Intent intent = new Intent(activity, NewContinueGame.class);
        intent.putExtra("key", Categories.currentTag);
        // Every path that opens NewContinueGame sets this flag to 1 before calling startActivity.
        activity.exitRequested = 1;
        activity.startActivity(intent);
        break;

      case 1:
        if (activity.soundSetting == 0) Modes.restartPlayer(activity.mediaPlayer);
        // selectedMode comes from the first_played_game_pics preference through
        // ModeStateRefresher. Only 0 shows the lock dialog; any positive value opens the mode
        // directly.
        if (activity.selectedMode == 0) {
          Context context = activity;
          AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131755172);
          TextView messageTextView = new TextView(activity);
          messageTextView.setText(R.string.mode_locked3);

          messageTextView.setGravity(4);
          messageTextView.setGravity(Gravity.CENTER);
          messageTextView.setBackgroundResource(2131165273);
          messageTextView.setPadding(20, 5, 20, 5);

          // font size
          if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Title sizes on a normal screen. 450–499 dpi gives 40. 400–449 dpi gives 45 when
            // screenHeight is at least 2000 and 30 below that, so 420 dpi at 2340 px gets 45.
            // 200–299 and 301–399 dpi give 35, and 100–199 dpi gives 30. Above 500 dpi the outer
            // else gives 35.
            if (activity.displayMetrics.densityDpi <= 500) {
              if (activity.displayMetrics.densityDpi >= 450
                  && activity.displayMetrics.densityDpi < 500) {
                messageTextView.setTextSize(40f);
              } else if (activity.displayMetrics.densityDpi >= 400
                  && activity.displayMetrics.densityDpi < 450) {
                if (activity.screenHeight >= 2000) messageTextView.setTextSize(45f);
                else messageTextView.setTextSize(30f);
              } else if ((activity.displayMetrics.densityDpi > 300
                      && activity.displayMetrics.densityDpi < 400)
                  || (activity.displayMetrics.densityDpi >= 200
                      && activity.displayMetrics.densityDpi < 300)) {
                messageTextView.setTextSize(35f);
              } else if (activity.displayMetrics.densityDpi >= 100
                  && activity.displayMetrics.densityDpi < 200) {
                messageTextView.setTextSize(30f);
              }
            } else messageTextView.setTextSize(35f);
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens: 200–399 dpi gives a 70 title and 100–199 dpi gives 55.
            if (activity.displayMetrics.densityDpi >= 200
                && activity.displayMetrics.densityDpi < 400) {
              messageTextView.setTextSize(70f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              messageTextView.setTextSize(55f);
            }
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens: 300–399 dpi gives an 80 title and 100–199 dpi gives 65.
            if (activity.displayMetrics.densityDpi >= 300
                && activity.displayMetrics.densityDpi < 400) {
              messageTextView.setTextSize(80f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              messageTextView.setTextSize(65f);
            }
          }

          messageTextView.setTextColor(Color.BLACK);

          // The sized TextView replaces the standard title, so the sizes chosen above apply to the
          // dialog heading.
          builder.setCustomTitle(messageTextView);
          builder.setIcon(android.R.drawable.ic_dialog_alert);
          String message = "To unlock this mode, finish at least one stage in the \n'With answer options' mode";
          builder.setMessage(message);

          AlertDialog dialog = builder.create();
          // This is called on the created dialog before show, so the window drops its own title
          // bar and only the custom title view appears.
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

          // The "Got it" button hands 1 to ModesDialogClickListener, while the emoji lock dialog
          // below hands 0, so that listener can tell the two dialogs apart.
          dialog.setButton(
              DialogInterface.BUTTON_POSITIVE, "Got it", new ModesDialogClickListener(activity, 1));

          // show must come before the button and message styling below, because AlertDialog builds
          // its buttons and message view only when first shown. Before that, getButton and
          // findViewById return null.
          dialog.show();
          // With cancelling off, neither back press nor an outside tap closes the dialog, so the
          // player has to press "Got it".
          dialog.setCancelable(false);
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
          dialog
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setBackgroundResource(R.drawable.cute_unselected_btn);
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

          // The touch listener gets this dialog and 5; the emoji lock dialog passes 4.
          dialog
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setOnTouchListener(new DialogButtonTouchListener2(dialog, 5));

          // The message view may not be found, so every use below is null-checked while the button
          // calls are not.
          TextView textView = dialog.findViewById(android.R.id.message);
          if (textView != null) {
            ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER, 2131165271);
          }

          // Button and message sizes on a normal screen. For example, 420 dpi with screenHeight
          // 1920 gives a 25 button and a 30 message, and 460 dpi gives 25 and 28. Above 500 dpi
          // the else branch gives 22 and 28.
          if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if (activity.displayMetrics.densityDpi <= 500) {
              if (activity.displayMetrics.densityDpi >= 450
                  && activity.displayMetrics.densityDpi < 500) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                if (textView != null) textView.setTextSize(28f);
              } else if (activity.displayMetrics.densityDpi >= 400
                  && activity.displayMetrics.densityDpi < 450) {
                if (activity.screenHeight < 2000)
                  dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                else dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28f);
                if (textView != null) textView.setTextSize(30f);
              } else if (activity.displayMetrics.densityDpi > 300
                  && activity.displayMetrics.densityDpi < 400) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                if (textView != null) textView.setTextSize(28f);
              } else if (activity.displayMetrics.densityDpi > 200
                  && activity.displayMetrics.densityDpi < 300) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20f);
                if (textView != null) textView.setTextSize(25f);
              } else if (activity.displayMetrics.densityDpi > 100
                  && activity.displayMetrics.densityDpi < 200) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15f);
                if (textView != null) textView.setTextSize(22f);
              } else return;

              if (textView != null) textView.setPadding(20, 10, 20, 20);
            } else {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
              if (textView != null) textView.setTextSize(28f);

              if (textView != null) textView.setPadding(20, 10, 20, 20);
            }
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens: 200–399 dpi gives a 45 button and 55 message, and 100–199 dpi gives
            // 35 and 45. Other densities return before the padding.
            if (activity.displayMetrics.densityDpi >= 200
                && activity.displayMetrics.densityDpi < 400) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45f);
              if (textView != null) textView.setTextSize(55f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
              if (textView != null) textView.setTextSize(45f);
            } else return;

            if (textView != null) textView.setPadding(20, 10, 20, 20);
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens use two separate ifs with no early return. 300–399 dpi gives
            // 50/60 and 100–199 dpi gives 35/45, each with its own 40, 30, 40, 40 padding. Any
            // other density keeps the default sizes.
            if (activity.displayMetrics.densityDpi >= 300
                && activity.displayMetrics.densityDpi < 400) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50f);
              if (textView != null) {
                textView.setTextSize(60f);
                textView.setPadding(40, 30, 40, 40);
              }
            }
            if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
              if (textView != null) {
                textView.setTextSize(45f);
                textView.setPadding(40, 30, 40, 40);
              }
            }
          }
        } else {
          // When sounds are on and a player exists, a ModesPlayerReleaser with step 1 is set as
          // the completion callback of the tap sound restarted above.
          if (activity.soundSetting == 0)
            if (activity.mediaPlayer != null)
              activity.mediaPlayer.setOnCompletionListener(new ModesPlayerReleaser(activity, 1));
          // pictures_letters is the tag for the unlocked letters mode, sent the same way as
          // pictures in case 0.
          Categories.currentTag = "pictures_letters";

          Intent intent2 = new Intent(activity, NewContinueGame.class);
          intent2.putExtra("key", Categories.currentTag);
          activity.exitRequested = 1;
          activity.startActivity(intent2);
        }
        break;
      default:
        if (activity.soundSetting == 0) Modes.restartPlayer(activity.mediaPlayer);
        // lastState comes from the pics_unlock_progress preference through ModeStateRefresher. A
        // value of 2 or more opens the emoji mode; 0 or 1 shows the lock dialog.
        if (activity.lastState > 1) {
          if (activity.soundSetting == 0)
            if (activity.mediaPlayer != null)
              activity.mediaPlayer.setOnCompletionListener(new ModesPlayerReleaser(activity, 2));

          Intent intent2 = new Intent(activity, NewContinueGame.class);
          // The tag is assigned after the intent is built but before putExtra, so the extra still
          // carries pictures_emoji.
          Categories.currentTag = "pictures_emoji";
          intent2.putExtra("key", Categories.currentTag);
          activity.exitRequested = 1;
          activity.startActivity(intent2);
        } else {
          Context context = activity;
          AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131755172);
          TextView messageTextView = new TextView(activity);
          messageTextView.setText(R.string.mode_locked2);

          messageTextView.setGravity(4);
          messageTextView.setGravity(Gravity.CENTER);
          messageTextView.setBackgroundResource(2131165273);
          messageTextView.setPadding(20, 5, 20, 5);

          // font size
          if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // These title sizes differ from the letters dialog only in the 400–449 dpi band. That
            // band gives 45 below screenHeight 2000 and 40 at or above it, so 430 dpi at 1800 px
            // gets 45. Here the 35 band starts above 200 dpi rather than at 200.
            if (activity.displayMetrics.densityDpi <= 500) {
              if (activity.displayMetrics.densityDpi >= 450
                  && activity.displayMetrics.densityDpi < 500) {
                messageTextView.setTextSize(40f);
              } else if (activity.displayMetrics.densityDpi >= 400
                  && activity.displayMetrics.densityDpi < 450) {
                if (activity.screenHeight < 2000) messageTextView.setTextSize(45f);
                else messageTextView.setTextSize(40f);
              } else if ((activity.displayMetrics.densityDpi > 300
                      && activity.displayMetrics.densityDpi < 400)
                  || (activity.displayMetrics.densityDpi > 200
                      && activity.displayMetrics.densityDpi < 300)) {
                messageTextView.setTextSize(35f);
              } else if (activity.displayMetrics.densityDpi >= 100
                  && activity.displayMetrics.densityDpi < 200) {
                messageTextView.setTextSize(30f);
              }
            } else messageTextView.setTextSize(35f);
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if (activity.displayMetrics.densityDpi >= 200
                && activity.displayMetrics.densityDpi < 400) {
              messageTextView.setTextSize(70f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              messageTextView.setTextSize(55f);
            }
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            if (activity.displayMetrics.densityDpi >= 300
                && activity.displayMetrics.densityDpi < 400) {
              messageTextView.setTextSize(80f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              messageTextView.setTextSize(65f);
            }
          }

          messageTextView.setTextColor(Color.BLACK);

          builder.setCustomTitle(messageTextView);
          builder.setIcon(android.R.drawable.ic_dialog_alert);
          String message = "To unlock this mode, complete the 2nd stage in \n'With answer options'\n mode";
          builder.setMessage(message);

          AlertDialog dialog = builder.create();
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

          // Passing 0 marks this as the emoji lock dialog for ModesDialogClickListener.
          dialog.setButton(
              DialogInterface.BUTTON_POSITIVE, "Got it", new ModesDialogClickListener(activity, 0));

          dialog.show();
          dialog.setCancelable(false);
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
          dialog
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setBackgroundResource(R.drawable.cute_unselected_btn);
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

          dialog
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setOnTouchListener(new DialogButtonTouchListener2(dialog, 4));

          TextView textView = dialog.findViewById(android.R.id.message);
          if (textView != null) {
            ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER, 2131165271);
          }

          // Same size table as the letters dialog, except that 400–449 dpi gives a 35 message
          // instead of 30.
          if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if (activity.displayMetrics.densityDpi <= 500) {

              if (activity.displayMetrics.densityDpi >= 450
                  && activity.displayMetrics.densityDpi < 500) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                if (textView != null) textView.setTextSize(28f);
              } else if (activity.displayMetrics.densityDpi >= 400
                  && activity.displayMetrics.densityDpi < 450) {
                if (activity.screenHeight < 2000)
                  dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                else dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28f);
                if (textView != null) textView.setTextSize(35f);
              } else if (activity.displayMetrics.densityDpi > 300
                  && activity.displayMetrics.densityDpi < 400) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                if (textView != null) textView.setTextSize(28f);
              } else if (activity.displayMetrics.densityDpi > 200
                  && activity.displayMetrics.densityDpi < 300) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20f);
                if (textView != null) textView.setTextSize(25f);
              } else if (activity.displayMetrics.densityDpi > 100
                  && activity.displayMetrics.densityDpi < 200) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15f);
                if (textView != null) textView.setTextSize(22f);
              } else return;

              if (textView != null) textView.setPadding(20, 10, 20, 20);
            } else {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
              if (textView != null) textView.setTextSize(28f);

              if (textView != null) textView.setPadding(20, 10, 20, 20);
            }
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if (activity.displayMetrics.densityDpi >= 200
                && activity.displayMetrics.densityDpi < 400) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45f);
              if (textView != null) textView.setTextSize(55f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
              if (textView != null) textView.setTextSize(45f);
            } else return;

            if (textView != null) textView.setPadding(20, 10, 20, 20);
          } else if (activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Unlike the letters dialog, extra-large uses else-if with an early return. Only the
            // two matched bands reach the shared 40, 30, 40, 40 padding.
            if (activity.displayMetrics.densityDpi >= 300
                && activity.displayMetrics.densityDpi < 400) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50f);
              if (textView != null) textView.setTextSize(60f);
            } else if (activity.displayMetrics.densityDpi >= 100
                && activity.displayMetrics.densityDpi < 200) {
              dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
              if (textView != null) textView.setTextSize(45f);
            } else return;

            if (textView != null) textView.setPadding(40, 30, 40, 40);
          }
        }

        break;
    }
  }
}
