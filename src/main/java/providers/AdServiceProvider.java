/*
 * Builds a new AdContextInfo on each call to f(). It passes the objects returned by the two stored
 * sources' f(), cast to Context and VersionInfoParcel. A result of any other type throws
 * ClassCastException.
 */
package providers;

import adsupport.AdContextInfo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.GE;
import com.google.android.gms.internal.ads.Je;
import com.google.android.gms.internal.ads.LE;
import com.google.android.gms.internal.ads.Qe;

public final class AdServiceProvider implements GE {
    public final LE contextSource;
    public final LE versionSource;

    public AdServiceProvider(Je contextSource, Qe versionSource) {
        this.contextSource = contextSource;
        this.versionSource = versionSource;
    }

    @Override
    public final Object f() {
        return new AdContextInfo((Context) this.contextSource.f(), (VersionInfoParcel) this.versionSource.f());
    }
}
