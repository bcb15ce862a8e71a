/*
 * Holds an ad break position as a kind and a value that is read according to that kind.
 */
package com.yandex.mobile.ads.instream

public class InstreamAdBreakPosition(
    public val positionType: Type,
    public val value: Long,
) {

    public enum class Type {
        PERCENTS,

        MILLISECONDS,

        POSITION
    }
}
