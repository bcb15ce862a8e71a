/*
 * Receives a pager's scroll position and offset, and its scroll-state changes.
 */
package pager;

/**
 * Told of a pager's scrolling.
 */
public interface PageCallback {
    void onPageScrolled(int position, float offset);

    void onPageScrollStateChanged(int state);
}
