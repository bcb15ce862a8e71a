// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the request configuration parcel.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public class zzff {

    public final RequestConfiguration configuration;

    public zzff(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
