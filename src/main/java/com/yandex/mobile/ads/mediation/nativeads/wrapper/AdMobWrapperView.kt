package com.yandex.mobile.ads.mediation.nativeads.wrapper

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame that takes a wrapped ad view's place in its parent.
 */
internal class AdMobWrapperView(context: Context) : FrameLayout(context)
