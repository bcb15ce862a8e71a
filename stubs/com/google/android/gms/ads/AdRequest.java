// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdRequest and its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public final String contentUrl;
    public final List<String> keywords;
    public final Bundle extras;

    AdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        keywords = builder.keywords;
        extras = builder.extras;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        String contentUrl;
        final Bundle extras = new Bundle();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        /**
         * The adapter class is ignored here and all extras merge into one bundle, unlike the SDK,
         * which keeps extras per adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
