// Stand-in for Play Core's in-app update factory holder (shrunk name): caches the update component.
package com.google.android.play.core.appupdate;

public final class b_2 {

    public static d_2 a_5;

    private b_2() {
    }
}
