package com.google.android.gms.internal.ads;

/**
 * String helper the games call to build view names such as "button_1".
 */
public final class Dn {

    private Dn() {
    }

    public static String j(int number, String prefix) {
        return prefix + number;
    }
}
