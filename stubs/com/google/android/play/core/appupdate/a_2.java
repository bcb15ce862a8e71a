// Stand-in for Play Core's AppUpdateInfo (shrunk name): a is updateAvailability(), a(options) is
// non-null when the options' update type is allowed.
package com.google.android.play.core.appupdate;

public final class a_2 {

    public final int a;
    public final String packageName;

    a_2(int availability, String packageName) {
        this.a = availability;
        this.packageName = packageName;
    }

    public Object a(j_2 options) {
        return a == 2 || a == 3 ? options : null;
    }
}
