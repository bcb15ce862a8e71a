// Stand-in for Play Core's AppUpdateOptions (shrunk name): a() gives the immediate-update options.
package com.google.android.play.core.appupdate;

public final class j_2 {

    private j_2() {
    }

    public static j_2 a() {
        return new j_2();
    }
}
