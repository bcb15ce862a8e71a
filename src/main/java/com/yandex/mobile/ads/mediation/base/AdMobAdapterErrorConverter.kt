/*
 * Maps AdMob load error codes and adapter-side failures to AdRequestError values. Known codes 0 to
 * 3 come from a fixed table, and anything else, including null, becomes an internal error.
 * Internal and request-parameter failures are also built directly with codes 1 and 2.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class AdMobAdapterErrorConverter {

    fun convertAdMobErrorCode(errorCode: Int?): AdRequestError {
        // A null code is simply a missed lookup, so it falls back to an internal error just like
        // an unknown code such as 7.
        val adRequestErrorCode = ERRORS[errorCode] ?: return convertToInternalError(MESSAGE_INTERNAL_ERROR)
        return adRequestErrorCode
    }

    fun convertToInternalError(message: String?) = AdRequestError(1, message)

    fun convertToRequestError(message: String?) = AdRequestError(2, message)

    companion object {

        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"

        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"

        private const val MESSAGE_INTERNAL_ERROR = "Internal error"

        private const val MESSAGE_INVALID_REQUEST = "Invalid request"

        private const val MESSAGE_NETWORK_ERROR = "Network error"

        private const val MESSAGE_NO_FILL = "No fill"

        // Each AdMob code maps to a value one higher; for example, 2 becomes 3 with the network
        // error message.
        private val ERRORS = mapOf(
            // Internal error.
            0 to AdRequestError(1, MESSAGE_INTERNAL_ERROR),
            // Invalid request.
            1 to AdRequestError(2, MESSAGE_INVALID_REQUEST),
            // Network error.
            2 to AdRequestError(3, MESSAGE_NETWORK_ERROR),
            // No fill.
            3 to AdRequestError(4, MESSAGE_NO_FILL)
        )
    }
}
