package com.yandex.mobile.ads.mediation.rewarded;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdMobRewardProvider {
    /**
     * Returns null when reward is null or its type is null.
     */
    public final MediatedReward getMediatedReward(RewardItem reward) {
        MediatedReward mediatedReward = null;
        if ((reward != null ? reward.getType() : null) != null) {
            return new MediatedReward(reward.getAmount(), reward.getType());
        }
        return mediatedReward;
    }
}
