// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): RewardedAd (shrunk name): a() loads, b() shows.
package f1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.pc;

import N0.e;
import N0.n_2;
import X0.b_2;

public abstract class c_2 {

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        LoadAdError error = MobileAds.serve();
        MobileAds.post(() -> {
            if (error != null) loadCallback.onAdFailedToLoad(error);
            else loadCallback.onAdLoaded(new pc(adUnitId));
        });
    }

    public abstract void b(Activity activity, n_2 rewardListener);
}
