// Stand-in for the Yandex Mobile Ads SDK (the ad service that hosts this adapter; not rebuilt): the error a load reports.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String?)
