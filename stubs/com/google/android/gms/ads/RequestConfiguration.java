// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): RequestConfiguration:
// child-directed tag, under-age tag, maximum content rating, test device ids.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    /**
     * Public in this stub; the SDK builds a RequestConfiguration through its Builder.
     */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }
}
