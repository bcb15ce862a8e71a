// Stand-in for the Google Mobile Ads SDK's version provider, under a shrunk name.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class Qe implements LE {

    private final VersionInfoParcel version;

    public Qe(VersionInfoParcel version) {
        this.version = version;
    }

    @Override
    public Object f() {
        return version;
    }
}
