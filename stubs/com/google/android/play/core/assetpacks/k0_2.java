// Stand-in for Play Core's asset-pack module under its shrunk name: holds the build info it is made from.
package com.google.android.play.core.assetpacks;

public class k0_2 {

    public final Object[] dependencies;

    public k0_2(Object a) {
        dependencies = new Object[] {a};
    }
}
