// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the RewardItem implementation (shrunk name):
// h() is the amount, i() the type.
package com.google.android.gms.internal.ads;

import f1.b_2;

public class Vo implements b_2 {

    private final int amount;
    private final String type;

    public Vo(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int h() {
        return amount;
    }

    public String i() {
        return type;
    }
}
