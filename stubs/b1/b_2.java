// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): MediaView (shrunk name).
package b1;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }
}
