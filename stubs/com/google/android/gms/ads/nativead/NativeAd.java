// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAd: a() body, b() call to action,
// c() headline, d() icon, e() images, f() media content, g() price.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

public abstract class NativeAd extends b1.e {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable a();

        public abstract Uri b();
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Image d();

    public abstract List<Image> e();

    public abstract String g();
}
