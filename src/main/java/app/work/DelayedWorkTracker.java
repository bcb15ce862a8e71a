package app.work;

import background.RunnableScheduler;

import java.util.HashMap;

import common.Logger;

/**
 * Holds the scheduler and runnable scheduler it was given, plus an empty raw HashMap with no
 * declared key or value types.
 */
public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap tracked;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        tracked = new HashMap<>();
    }

}
