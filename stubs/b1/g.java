// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAdView as the view wrappers see it
// (shrunk name): c is the ad it holds, and c.j() destroys it.
package b1;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {

    public com.google.android.gms.internal.ads.hb c;

    public g(Context context) {
        super(context);
    }
}
