package app.work;

/**
 * The scheduler whose delayed work a DelayedWorkTracker keeps track of.
 */
public class GreedyScheduler {
}
