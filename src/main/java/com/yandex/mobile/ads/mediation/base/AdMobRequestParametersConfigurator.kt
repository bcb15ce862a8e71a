/*
 * Turns parsed mediation data into an AdMob AdRequest. The content URL, keywords, and a
 * non-personalized-ads extra go into the request builder. The age-restricted flag instead goes
 * into a shared RequestConfiguration that is replaced under a lock. configureRequestParameters is
 * the only public entry point; it runs these steps in a fixed order and then builds the request.
 */
package com.yandex.mobile.ads.mediation.base

import S0.A0_2
import S0.Z_2

import W0.h_2

import android.os.Bundle
import android.os.RemoteException

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.internal.client.zzff

class AdMobRequestParametersConfigurator(
    private val mediationDataParser: AdMobMediationDataParser,
) {

    // Rebuilds the shared request configuration with the child-directed tag and pushes it to the ads client.
    private fun configureAgeRestrictedUser() {
        val ageRestrictedUser = mediationDataParser.parseAgeRestrictedUser()

        // A null flag keeps the unspecified tag -1, true maps to 1, and false maps to 0.
        var tagForChildDirectedTreatment = if (ageRestrictedUser == null) {
            -1
        } else {
            if (ageRestrictedUser) {
                1
            } else {
                0
            }
        }

        val requestConfiguration = A0_2.e().g as RequestConfiguration
        val configurationItems = ArrayList<String>()
        var currentTagForChildDirectedTreatment = requestConfiguration.tagForChildDirectedTreatment
        // Stored values outside -1..1 are logged and reset to -1; for example, a stored 5 becomes
        // -1. The reset value is only used as a fallback at the check further down.
        if (currentTagForChildDirectedTreatment != -1 &&
            currentTagForChildDirectedTreatment != 0 &&
            currentTagForChildDirectedTreatment != 1
        ) {
            h_2.g("Invalid value passed to setTagForChildDirectedTreatment: $currentTagForChildDirectedTreatment")
            currentTagForChildDirectedTreatment = -1
        }
        var tagForUnderAgeOfConsent = requestConfiguration.tagForUnderAgeOfConsent
        // The under-age tag is copied into the new configuration unchanged, except that
        // out-of-range values become -1.
        if (tagForUnderAgeOfConsent != -1 && tagForUnderAgeOfConsent != 0 && tagForUnderAgeOfConsent != 1) {
            h_2.g("Invalid value passed to setTagForUnderAgeOfConsent: $tagForUnderAgeOfConsent")
            tagForUnderAgeOfConsent = -1
        }
        var maxAdContentRating: String? = requestConfiguration.maxAdContentRating
        // A null or empty rating becomes null. Only G, PG, T, or MA are kept; any other value is
        // logged and dropped.
        if (maxAdContentRating != null && "" != maxAdContentRating) {
            if ("G" != maxAdContentRating &&
                "PG" != maxAdContentRating &&
                "T" != maxAdContentRating &&
                "MA" != maxAdContentRating
            ) {
                h_2.g("Invalid value passed to setMaxAdContentRating: $maxAdContentRating")
                maxAdContentRating = null
            }
        } else {
            maxAdContentRating = null
        }
        configurationItems.clear()
        // The stored test device ids are copied into the new list so the replacement configuration
        // keeps them.
        val currentItems = requestConfiguration.testDeviceIds
        if (currentItems != null) {
            configurationItems.addAll(currentItems)
        }
        if (tagForChildDirectedTreatment != -1 && tagForChildDirectedTreatment != 0 && tagForChildDirectedTreatment != 1) {
            h_2.g("Invalid value passed to setTagForChildDirectedTreatment: $tagForChildDirectedTreatment")
            tagForChildDirectedTreatment = currentTagForChildDirectedTreatment
        }
        // Apart from the cleanup above, the new configuration keeps the old under-age tag, rating,
        // and device ids, and replaces only the child-directed tag.
        val newRequestConfiguration = RequestConfiguration(
            tagForChildDirectedTreatment,
            tagForUnderAgeOfConsent,
            maxAdContentRating,
            configurationItems
        )

        val settingManager = A0_2.e()
        // The swap and the comparison happen under the same lock, so the old tags being compared
        // are exactly the ones being replaced.
        synchronized(settingManager.d) {
            val currentRequestConfiguration = settingManager.g as RequestConfiguration
            settingManager.g = newRequestConfiguration
            // The client is notified only when it exists and one of the two tags actually differs.
            // A difference in rating alone is not pushed here.
            val client = settingManager.f as Z_2?
            if (client != null &&
                (currentRequestConfiguration.tagForChildDirectedTreatment != tagForChildDirectedTreatment ||
                    currentRequestConfiguration.tagForUnderAgeOfConsent != tagForUnderAgeOfConsent)
            ) {
                // A RemoteException is logged and swallowed, while the stored configuration has
                // already been replaced.
                try {
                    client.U1(zzff(newRequestConfiguration))
                } catch (e: RemoteException) {
                    h_2.e("Unable to set request configuration parcel.", e)
                }
            }
        }
    }

    private fun configureKeywords(requestBuilder: AdRequest.Builder) {
        // Keywords are added in list order, duplicates included. A missing or non-list value adds
        // none.
        mediationDataParser.parseKeywords()?.let { keywords ->
            for (keyword in keywords) {
                requestBuilder.addKeyword(keyword)
            }
        }
    }

    fun configureRequestParameters(): AdRequest {
        val requestBuilder = AdRequest.Builder()

        configureContentUrl(requestBuilder)
        configureKeywords(requestBuilder)
        configureUserConsent(requestBuilder)
        // This step takes no builder; it updates the shared configuration rather than this
        // request.
        configureAgeRestrictedUser()

        return requestBuilder.build()
    }

    private fun configureContentUrl(requestBuilder: AdRequest.Builder) {
        mediationDataParser.parseContentUrl()?.let { contentUrl ->
            requestBuilder.setContentUrl(contentUrl)
        }
    }

    private fun configureUserConsent(requestBuilder: AdRequest.Builder) {
        val userConsent = mediationDataParser.parseUserConsent()
        // Only an explicit false adds the extra; true or null add nothing.
        if (userConsent == false) {
            val adMobBundle = Bundle().apply {
                putString(NON_PERSONALIZED_ADS, "1")
            }
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, adMobBundle)
        }
    }

    companion object {

        private const val NON_PERSONALIZED_ADS = "npa"
    }
}
