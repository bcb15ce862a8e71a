package com.yandex.mobile.ads.mediation.rewarded;

import com.google.android.gms.internal.ads.Vo;

import reward.EarnedReward;

public final class AdMobRewardProvider {
    /**
     * Returns null when reward is null or i() is null; non-Vo rewards throw ClassCastException.
     */
    public final MediatedReward getMediatedReward(EarnedReward reward) {
        MediatedReward mediatedReward = null;
        if ((reward != null ? ((Vo) reward).i() : null) != null) {
            return new MediatedReward(((Vo) reward).h(), ((Vo) reward).i());
        }
        return mediatedReward;
    }
}
