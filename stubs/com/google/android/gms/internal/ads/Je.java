// Stand-in for the Google Mobile Ads SDK's context provider, under a shrunk name.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Je implements LE {

    private final Context context;

    public Je(Context context) {
        this.context = context;
    }

    @Override
    public Object f() {
        return context;
    }
}
