/*
 * Pairs an Android Context with the ads SDK's VersionInfoParcel in two final fields, set once by
 * the constructor and read directly.
 */
package adsupport;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * The context an ad runs in and the ads SDK's version.
 */
public final class AdContextInfo {

    public final Context context;
    public final VersionInfoParcel version;

    public AdContextInfo(Context context, VersionInfoParcel version) {
        this.context = context;
        this.version = version;
    }
}
