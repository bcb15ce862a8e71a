/*
 * Builds one MediatedAdapterInfo per instance from the three constants in the companion object;
 * the network SDK version is reported as the literal unknown, not read from the SDK.
 */
package com.yandex.mobile.ads.mediation.base

/**
 * What the four AdMob adapters report of themselves to the mediation SDK.
 */
class AdMobAdapterInfoProvider {

    val adapterInfo: MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion(ADAPTER_VERSION)
        .setNetworkName(NETWORK_NAME)
        .setNetworkSdkVersion(NETWORK_SDK_VERSION)
        .build()

    companion object {
        private const val ADAPTER_VERSION = "1.0.0"
        private const val NETWORK_NAME = "admob"
        private const val NETWORK_SDK_VERSION = "unknown"
    }
}
