/*
 * Reads typed mediation settings from two maps. serverExtras holds strings that are looked up in
 * fixed tables or parsed as integers. localExtras holds app-supplied objects that are cast with
 * as? to the expected type. Each getter returns null or a default instead of throwing when a key
 * is missing or holds the wrong type. Each call rereads its map, and the parser does not modify
 * either map.
 */
package com.yandex.mobile.ads.mediation.base

import android.location.Location
import android.view.Gravity

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    /**
     * Both ad-choices getters read the same server key. A value outside the four corner names,
     * such as "center", gives the default.
     */
    fun parseAdChoicesGravity(): Int {
        return AD_CHOICES_GRAVITIES[
            serverExtras[AD_CHOICES]
        ] ?: DEFAULT_AD_CHOICES_GRAVITY
    }

    fun parseAdChoicesPlacement(): Int {
        return AD_CHOICES_POSITIONS[
            serverExtras[AD_CHOICES]
        ] ?: DEFAULT_AD_CHOICES_POSITION
    }

    /**
     * The id is returned as given, and an empty string is rejected later by the banner adapter.
     */
    fun parseAdUnitId(): String? = serverExtras[AD_UNIT_ID]

    /**
     * Any object is accepted and converted to text, so an Int 25 yields "25".
     */
    fun parseAge(): String? = localExtras[AGE]?.toString()

    fun parseAgeRestrictedUser(): Boolean? = localExtras[AGE_RESTRICTED_USER] as? Boolean

    fun parseContentUrl(): String? = localExtras[CONTENT_URL] as? String

    fun parseKeywords(): List<String>? = localExtras[CONTEXT_TAGS] as? List<String>

    /**
     * Local sizes must already be Int values; a Long, or a String such as "320", gives null.
     */
    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    fun parseLocation(): Location? = localExtras[LOCATION] as? Location

    fun parseMediaAspectRatio(): Int {
        return MEDIA_ASPECT_RATIO_VALUES[
            serverExtras[MEDIA_ASPECT_RATIO]
        ] ?: DEFAULT_MEDIA_ASPECT_RATIO
    }

    fun parseServerAdHeight(): Int? {
        return try {
            // A non-numeric string such as "wide" makes toInt throw, and the exception is caught
            // and returned as null. A missing key gives null without any parsing.
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun parseServerAdWidth(): Int? {
        return try {
            serverExtras[AD_WIDTH]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    companion object {

        private const val AD_CHOICES = "ad_choices"

        private const val AD_HEIGHT = "height"

        private const val AD_UNIT_ID = "ad_unit_id"

        private const val AD_WIDTH = "width"

        private const val AGE = "age"

        private const val AGE_RESTRICTED_USER = "age_restricted_user"

        private const val ANY = "any"

        private const val BOTTOM_LEFT = "bottom_left"

        private const val BOTTOM_RIGHT = "bottom_right"

        private const val CONTENT_URL = "admob_content_url"

        private const val CONTEXT_TAGS = "context_tags"

        /**
         * This default is used when ad_choices is missing or is not one of the four corner names.
         */
        private const val DEFAULT_AD_CHOICES_GRAVITY = 53

        /**
         * This is the same value the positions table gives for top_right.
         */
        private const val DEFAULT_AD_CHOICES_POSITION = 1

        /**
         * Returned for a missing or unknown aspect ratio; it lies outside the 1 to 4 range used by
         * the table below.
         */
        private const val DEFAULT_MEDIA_ASPECT_RATIO = 0

        private const val LANDSCAPE = "landscape"

        private const val LOCATION = "location"

        private const val MEDIA_ASPECT_RATIO = "media_aspect_ratio"

        private const val PORTRAIT = "portrait"

        private const val SQUARE = "square"

        private const val TOP_LEFT = "top_left"

        private const val TOP_RIGHT = "top_right"

        private const val USER_CONSENT = "user_consent"

        private val AD_CHOICES_GRAVITIES = mapOf(
            TOP_LEFT to (Gravity.TOP or Gravity.LEFT),
            TOP_RIGHT to (Gravity.TOP or Gravity.RIGHT),
            BOTTOM_LEFT to (Gravity.BOTTOM or Gravity.LEFT),
            BOTTOM_RIGHT to (Gravity.BOTTOM or Gravity.RIGHT)
        )

        /**
         * The codes do not follow reading order: bottom_left is 3 and bottom_right is 2.
         */
        private val AD_CHOICES_POSITIONS = mapOf(
            TOP_LEFT to 0,
            TOP_RIGHT to 1,
            BOTTOM_LEFT to 3,
            BOTTOM_RIGHT to 2
        )

        private val MEDIA_ASPECT_RATIO_VALUES = mapOf(
            ANY to 1,
            LANDSCAPE to 2,
            PORTRAIT to 3,
            SQUARE to 4
        )
    }
}
