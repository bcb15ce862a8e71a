package app.work;

import background.DelayedStore;

import java.util.HashMap;

import common.LettersCountDownTimer;

/**
 * Holds the config and store it was given, plus an empty raw HashMap with no declared key or value
 * types.
 */
public final class DelayedWorkTracker {

    public static final String TAG = LettersCountDownTimer.makeTag("DelayedWorkTracker");

    public final CategoryDialogClickListener config;
    public final DelayedStore store;
    public final HashMap tracked;

    public DelayedWorkTracker(CategoryDialogClickListener config, DelayedStore store) {
        this.config = config;
        this.store = store;
        tracked = new HashMap<>();
    }

}
