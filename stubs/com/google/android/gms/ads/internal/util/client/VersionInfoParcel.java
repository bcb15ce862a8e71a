// Stand-in for the Google Mobile Ads SDK's version record (an ad service, not rebuilt).
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {

    public final String version;

    public VersionInfoParcel(String version) {
        this.version = version;
    }
}
