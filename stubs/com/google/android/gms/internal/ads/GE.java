// Stand-in for the Google Mobile Ads SDK's a provider the ads SDK injects, under a shrunk name.
package com.google.android.gms.internal.ads;

public interface GE {
    Object f();
}
