// Stand-in for androidx's ViewPager2 under a shrunk name: s is whether user input is enabled,
// d(item, smooth) sets the current item.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class n_2 extends FrameLayout {

    public boolean s = true;
    private int currentItem;

    public n_2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void d(int item, boolean smooth) {
        currentItem = Math.max(0, item);
    }
}
