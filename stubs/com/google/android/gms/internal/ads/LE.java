// Stand-in for the Google Mobile Ads SDK's a provider of one dependency, under a shrunk name.
package com.google.android.gms.internal.ads;

public interface LE {
    Object f();
}
