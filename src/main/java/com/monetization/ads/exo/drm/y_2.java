package com.monetization.ads.exo.drm;

import android.widget.TextView;

/**
 * Gives an answer button the device's medium text appearance (API 23 and above).
 */
public final class y_2 {

    private y_2() {
    }

    public static void r(TextView textView) {
        textView.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
    }
}
