/*
 * One callback, given the view on which the previous-page action was taken.
 */
package clicks;

import android.view.View;

/**
 * Handles the accessibility "previous page" action.
 */
public interface ClickHandler {
    void onPreviousClick(View view);
}
