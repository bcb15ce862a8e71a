// Stand-in for androidx.core's "font retrieved" runnable under a shrunk name: hands the typeface to
// the font callback that the holder carries (kind 0).
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.compat.TaggedHolder;

public class mx implements Runnable {

    private final TaggedHolder holder;
    private final int kind;
    private final Typeface typeface;

    public mx(TaggedHolder holder, int kind, Typeface typeface) {
        this.holder = holder;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) holder.value;
        if (callback != null) callback.onFontRetrieved(typeface);
    }
}
