// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the RewardItem implementation (shrunk name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Vo implements RewardItem {

    private final int amount;
    private final String type;

    public Vo(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
