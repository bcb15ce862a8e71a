// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdRequest.Builder.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest$Builder {

    public final Keywords a = new Keywords();
    public String contentUrl;
    public final Bundle extras = new Bundle();

    public static final class Keywords {
        public final List<String> a = new ArrayList<>();
    }

    public AdRequest$Builder setContentUrl(String url) {
        contentUrl = url;
        return this;
    }

    /** addNetworkExtrasBundle. */
    public AdRequest$Builder a(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
