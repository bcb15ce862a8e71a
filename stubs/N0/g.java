// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdView, the banner (shrunk name). A load
// fills the view with the ad of the request's unit; a click on it is the ad's click.
package N0;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class g extends TextView {

    private b_2 adListener;
    private f_2 adSize;
    private String adUnitId;
    private boolean destroyed;

    public g(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public b_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(b_2 listener) {
        adListener = listener;
    }

    /** loadAd. */
    public void b(e request) {
        LoadAdError error = MobileAds.serve();
        MobileAds.post(() -> {
            if (destroyed || adListener == null) return;
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            setText("Ad " + adUnitId + " " + adSize.width + "x" + adSize.height);
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    /** destroy. */
    public void a() {
        destroyed = true;
        adListener = null;
    }
}
