/*
 * Handles category taps on the Categories screen, with kind choosing the category. Each tap first
 * restarts the activity's player when soundsSetting is 0. It then either opens the next screen or,
 * for a mode still locked by unlockedLevel, shows a styled dialog that explains how to unlock it.
 * Navigation marks the activity as leaving. For the two game modes it also records the chosen mode
 * both in Categories.currentTag and as the intent extra "key" passed to NewContinueGame. Dialog
 * text sizes come from nested tables on screen size bucket and density, and button styling runs
 * only after show().
 */
package app.quiz.listeners;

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

import ui.ViewStyler;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0 opens Modes with no unlock check, 1 the sounds mode, and any other value the questions
     * mode.
     */
    public final int kind;
    /**
     * Shared screen whose settings, player, progress and display metrics are read and whose
     * leaving flag is written.
     */
    public final Categories activity;

    public CategoryClickListener(Categories categories, int kind) {
        this.kind = kind;
        this.activity = categories;
    }

    @Override
    public final void onClick(View v) {
        final Categories activity = this.activity;
        switch (this.kind){
        // Q0
    case 0:
        {
        // With soundsSetting 0 the player restarts on every tap, locked or not; any other value
        // skips it.
        if (activity.soundsSetting == 0) {
            Categories.restartMusic(activity.player);
        }

        Intent intent = new Intent(activity, Modes.class);
        // leaving is set just before startActivity in each branch that navigates; the
        // locked-dialog paths leave it unchanged.
        activity.leaving = 1;
        activity.startActivity(intent);
        }
        break;
    // Q1
    case 1:
        {
        if (activity.soundsSetting == 0) {
            Categories.restartMusic(activity.player);
        }

        // Sounds mode needs unlockedLevel above 0 and questions mode above 1; e.g. unlockedLevel 1
        // opens this mode but sends a tap on the questions mode to its locked dialog.
        if (activity.unlockedLevel > 0) {
            if (activity.soundsSetting == 0) {
                // player may be null here, so the completion listener is attached only when it
                // exists; this branch passes kind 0 and the questions branch kind 2.
                if (activity.player != null)
                    activity.player.setOnCompletionListener(new CategoriesMediaCompletionListener(activity, 0));
            }

            Intent intent = new Intent(activity, NewContinueGame.class);
            // The static tag and the intent extra carry the same mode string, so the mode can
            // still be read from Categories after the intent is delivered.
            Categories.currentTag = "sounds";
            intent.putExtra("key", "sounds");
            activity.leaving = 1;
            activity.startActivity(intent);
        }
        else {
            // Locked path: a dialog whose custom TextView title, sized for this screen, replaces
            // the default title bar.
            AlertDialog.Builder db = new AlertDialog.Builder(activity, 2131755172);
            TextView title = new TextView(activity);
            title.setText(2131689498);
            title.setGravity(4);
            title.setGravity(Gravity.CENTER);
            title.setBackgroundResource(2131165273);
            title.setPadding(20, 5, 20, 5);
            // NORMAL title sizes are 35 above 500 dpi and 40 for 450–499. For 400–449 they are 45
            // from height 2000 up, else 40. They are 35 for 201–299 or 301–399 and 30 for 100–199;
            // e.g. 420 dpi at height 1800 gives 40. Exactly 200, 300 or 500 dpi matches no branch
            // and keeps the default size.
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    title.setTextSize(35.0f);
                }
                else if (densityDpi >= 450 && densityDpi < 500) {
                    title.setTextSize(40.0f);
                }
                else if (densityDpi >= 400 && densityDpi < 450) {
                    if(activity.screenHeight >= 2000) {
                        title.setTextSize(45.0f);
                    }
                    else {
                        title.setTextSize(40.0f);
                    }
                }
                else if ((densityDpi > 300 && densityDpi < 400) || (densityDpi > 200 && densityDpi < 300)) {
                    title.setTextSize(35.0f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(30.0f);
                }
            }
            // These are separate ifs, but screenSize equals at most one bucket. LARGE: 200–399 dpi
            // gives 70, 100–199 gives 55, and other densities keep the default.
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    title.setTextSize(70f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(55f);
                }
            }
            // XLARGE: 300–399 dpi gives 80 and 100–199 gives 65; 200–299 and 400 and up keep the
            // default.
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    title.setTextSize(80f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(65f);
                }
            }
            title.setTextColor(Color.BLACK);
            db.setCustomTitle(title);
            db.setIcon(android.R.drawable.ic_dialog_alert);
            String unlockMessage = "To unlock this mode, complete the 1st stage in \n'With answer options'\n mode";
            db.setMessage(unlockMessage);

            // Created before show so requestWindowFeature can run, since window features must be
            // requested before the dialog sets its content, which happens when it is first shown.
            final AlertDialog gotItDialog = db.create();
            gotItDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The positive button goes to CategoriesDialogClickListener kind 0; the questions
            // branch passes kind 1.
            gotItDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Got it", new CategoriesDialogClickListener(activity, 0));
            gotItDialog.show();
            // Set after show, it still blocks the back key and outside taps, so the user closes
            // the dialog with Got it.
            gotItDialog.setCancelable(false);

            // getButton returns null until the dialog has been shown, so all button styling must
            // stay after show().
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The touch listener receives the dialog itself and kind 0, or kind 1 in the questions
            // branch.
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new DialogButtonTouchListener2(gotItDialog, 0));

            // The message view is looked up after show and may be null, so every use below is
            // guarded.
            TextView textView = (TextView) gotItDialog.findViewById(android.R.id.message);
            if (textView != null) {
                ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER, 2131165271);
            }
            // NORMAL button and message sizes: e.g. 420 dpi gives button 22 below height 2000,
            // else 25, and message 30 with padding 20,10,20,20; 250 dpi gives 20 and 25. Exactly
            // 100, 200, 300 or 500 dpi, or anything below 100, matches no branch.
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 450 && densityDpi < 500) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 400 && densityDpi < 450) {
                    if(activity.screenHeight < 2000) {
                        gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                    }
                    else {
                        gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                    }
                    if (textView != null) {
                        textView.setTextSize(30f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 300 && densityDpi < 400) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 200 && densityDpi < 300) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20f);
                    if (textView != null) {
                        textView.setTextSize(25f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 100 && densityDpi < 200) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15f);
                    if (textView != null) {
                        textView.setTextSize(22f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
            }
            else if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(45f);
                    if (textView != null) {
                        textView.setTextSize(50f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
                    if (textView != null) {
                        textView.setTextSize(45f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
            }
            else if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50f);
                    if (textView != null) {
                        textView.setTextSize(60f);
                        textView.setPadding(40, 30, 40, 40);
                    }
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
                    if (textView != null) {
                        textView.setTextSize(45f);
                        textView.setPadding(40, 30, 40, 40);
                    }
                }
            }
        }
        }
        break;
    // Q2
    default:
    {
        // Any kind other than 0 and 1 runs this questions branch. It follows the sounds branch but
        // has a higher unlock threshold and passes listener kinds 2 and 1.
        if (activity.soundsSetting == 0) {
            Categories.restartMusic(activity.player);
        }

        if (activity.unlockedLevel > 1) {
            if (activity.soundsSetting == 0) {
                if (activity.player != null)
                    activity.player.setOnCompletionListener(new CategoriesMediaCompletionListener(activity, 2));
            }

            Intent intent = new Intent(activity, NewContinueGame.class);
            Categories.currentTag = "questions";
            intent.putExtra("key", "questions");
            activity.leaving = 1;
            activity.startActivity(intent);
        }
        else {
            AlertDialog.Builder db = new AlertDialog.Builder(activity, 2131755172);
            TextView title = new TextView(activity);
            title.setText(2131689496);
            title.setGravity(4);
            title.setGravity(Gravity.CENTER);
            title.setBackgroundResource(2131165273);
            title.setPadding(20, 5, 20, 5);
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    title.setTextSize(35f);
                }
                else if (densityDpi >= 450 && densityDpi < 500) {
                    title.setTextSize(40f);
                }
                else if (densityDpi >= 400 && densityDpi < 450) {
                    // Unlike the sounds branch, 400–449 dpi here gives 45 below height 2000 and 40
                    // from 2000 up.
                    if(activity.screenHeight < 2000) {
                        title.setTextSize(45f);
                    }
                    else {
                        title.setTextSize(40f);
                    }
                }
                else if ((densityDpi > 300 && densityDpi < 400) || (densityDpi > 200 && densityDpi < 300)) {
                    title.setTextSize(35f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(30f);
                }
            }
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    title.setTextSize(70f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(55f);
                }
            }
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    title.setTextSize(80f);
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    title.setTextSize(65f);
                }
            }
            title.setTextColor(Color.BLACK);
            db.setCustomTitle(title);
            db.setIcon(android.R.drawable.ic_dialog_alert);
            String unlockMessage = "To unlock this mode, complete the 2nd stage in \n'With answer options'\n mode";
            db.setMessage(unlockMessage);

            final AlertDialog gotItDialog = db.create();
            gotItDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gotItDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Got it", new CategoriesDialogClickListener(activity, 1));
            gotItDialog.show();
            gotItDialog.setCancelable(false);

            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(2131165269);
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnTouchListener(new DialogButtonTouchListener2(gotItDialog, 1));

            TextView textView = (TextView) gotItDialog.findViewById(android.R.id.message);
            if (textView != null) {
                ViewStyler.styleText(textView, Color.BLACK, Gravity.CENTER, 2131165271);
            }
            if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi > 500) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 450 && densityDpi < 500) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 400 && densityDpi < 450) {
                    // For 400–449 dpi the button gets 25 below height 2000, else 28, and the
                    // message gets 35, against 30 in the sounds branch.
                    if(activity.screenHeight < 2000) {
                        gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(25f);
                    }
                    else {
                        gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(28f);
                    }
                    if (textView != null) {
                        textView.setTextSize(35f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 300 && densityDpi < 400) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(22f);
                    if (textView != null) {
                        textView.setTextSize(28f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 200 && densityDpi < 300) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(20f);
                    if (textView != null) {
                        textView.setTextSize(25f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi > 100 && densityDpi < 200) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15f);
                    if (textView != null) {
                        textView.setTextSize(22f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
            }
            else if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 200 && densityDpi < 400) {
                    // On LARGE screens the button sizes go through ViewStyler.setButtonTextSizes,
                    // at 45 for both constants (35 at 100–199 dpi); the message gets 55 or 45.
                    ViewStyler.setButtonTextSizes(gotItDialog, DialogInterface.BUTTON_POSITIVE, 45f, DialogInterface.BUTTON_NEGATIVE, 45f);
                    if (textView != null) {
                        textView.setTextSize(55f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    ViewStyler.setButtonTextSizes(gotItDialog, DialogInterface.BUTTON_POSITIVE, 35f, DialogInterface.BUTTON_NEGATIVE, 35f);
                    if (textView != null) {
                        textView.setTextSize(45f);
                        textView.setPadding(20, 10, 20, 20);
                    }
                }
            }
            else if(activity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                int densityDpi = activity.displayMetrics.densityDpi;
                if (densityDpi >= 300 && densityDpi < 400) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(50f);
                    if (textView != null) {
                        textView.setTextSize(60f);
                        textView.setPadding(40, 30, 40, 40);
                    }
                }
                else if (densityDpi >= 100 && densityDpi < 200) {
                    gotItDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(35f);
                    if (textView != null) {
                        textView.setTextSize(45f);
                        textView.setPadding(40, 30, 40, 40);
                    }
                }
            }
        }
    }
    }

    }
}
