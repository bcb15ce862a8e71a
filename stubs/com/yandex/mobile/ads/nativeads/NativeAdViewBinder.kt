// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the app's native ad view and its asset views.
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class NativeAdViewBinder(
    val nativeAdView: View,
    val titleView: TextView? = null,
    val bodyView: TextView? = null,
    val callToActionView: TextView? = null,
    val iconView: ImageView? = null,
    val mediaView: MediaView? = null,
)
