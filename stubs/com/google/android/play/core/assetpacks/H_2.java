// Stand-in for Play Core's asset-pack providers that need no dependencies, under a shrunk name.
package com.google.android.play.core.assetpacks;

public final class H_2 {

    public static final Object b = new Object();
    public static final Object c = new Object();
    public static final Object d = new Object();
    public static final Object e = new Object();

    private H_2() {
    }
}
