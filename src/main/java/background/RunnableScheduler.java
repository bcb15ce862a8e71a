package background;

/**
 * Runs scheduled work after its delay.
 */
public interface RunnableScheduler {
}
