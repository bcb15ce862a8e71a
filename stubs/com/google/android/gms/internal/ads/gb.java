// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the NativeAd.Image implementation (shrunk
// name); b is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public class gb extends NativeAd.Image {

    public final Drawable b;
    private final Uri uri;

    public gb(Drawable drawable, Uri uri) {
        this.b = drawable;
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
