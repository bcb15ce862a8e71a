// Stand-in for androidx.collection's LruCache under a shrunk name: b() gets, c() puts.
package com.google.android.gms.internal.ads;

import android.util.LruCache;

public class c1_2 extends LruCache<Object, Object> {

    public c1_2(int maxSize) {
        super(maxSize);
    }

    public Object b(Object key) {
        return get(key);
    }

    public Object c(Object key, Object value) {
        return put(key, value);
    }
}
