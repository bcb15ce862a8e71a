// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the request configuration parcel.
package com.google.android.gms.ads.internal.client;

import N0.o_2;

public class zzff {

    public final o_2 configuration;

    public zzff(o_2 configuration) {
        this.configuration = configuration;
    }
}
