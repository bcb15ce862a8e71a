package views;

/**
 * A view with layout extensions.
 */
public interface ExtendedView {
}
