package subscriptions;

/**
 * Holds subscriptions it releases.
 */
public interface Subscriber {
}
