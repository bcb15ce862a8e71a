// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the view that shows a native ad's media.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)
