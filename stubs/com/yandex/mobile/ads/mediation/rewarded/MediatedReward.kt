// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the reward a rewarded ad gives.
package com.yandex.mobile.ads.mediation.rewarded

class MediatedReward(val amount: Int, val type: String)
