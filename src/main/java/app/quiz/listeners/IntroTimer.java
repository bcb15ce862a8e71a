/*
 * A one-shot timer that, about 1.2 seconds after start(), marks the first open as done both in the
 * menu's preferences and in its firstOpen field, then starts the timers that bring up the menu's
 * image buttons and its three buttons; onTick does nothing.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageButton;

import com.garnonex.jojoquiz.MainMenu;

public final class IntroTimer extends CountDownTimer {
    public final MainMenu menu;
    public final ImageButton imageButtonOne;
    public final ImageButton imageButtonTwo;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;

    public IntroTimer(MainMenu menu, ImageButton imageButtonOne, ImageButton imageButtonTwo, Button buttonOne, Button buttonTwo, Button buttonThree) {
        // 1200 ms in total with a 1000 ms interval, so all the work happens once, in onFinish.
        super(1200, 1000);
        this.menu = menu;
        this.imageButtonOne = imageButtonOne;
        this.imageButtonTwo = imageButtonTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainMenu mainMenu = this.menu;
        // A fresh editor is taken from firstOpenPrefs and kept on the menu; apply() writes the
        // flag without waiting for the disk.
        mainMenu.editor = mainMenu.firstOpenPrefs.edit();
        mainMenu.editor.putInt("first_open", 1);
        mainMenu.editor.apply();
        mainMenu.firstOpen = 1;
        new GameFinishTimer(imageButtonOne, imageButtonTwo).start();
        // Each button gets its own timer, passed 100, 200 and 300 in that order.
        new ButtonShowTimer(100, buttonOne, 1).start();
        new ButtonShowTimer(200, buttonTwo, 1).start();
        new ButtonShowTimer(300, buttonThree, 1).start();
    }
}
