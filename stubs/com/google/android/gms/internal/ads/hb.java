// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the NativeAd implementation (shrunk name).
// a is its binder (c() star rating, -1 when none; z() store; h() advertiser; y() destroy), b its images.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class hb extends NativeAd {

    public final class Binder {
        public double c() throws RemoteException {
            return starRating;
        }

        public String z() throws RemoteException {
            return store;
        }

        public String h() throws RemoteException {
            return advertiser;
        }

        public void y() throws RemoteException {
            destroyed = true;
        }
    }

    public final Binder a = new Binder();
    public final List<NativeAd.Image> b;
    private final String headline, body, callToAction, price, store, advertiser;
    private final double starRating;
    private final AdListener listener;
    public boolean destroyed;

    public hb(String headline, String body, String callToAction, String price, String store, String advertiser,
              double starRating, List<NativeAd.Image> images, AdListener listener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.b = images;
        this.listener = listener;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public NativeAd.Image getIcon() {
        // The icon here is the first of the images, or null when there are none, whereas the SDK
        // gives the icon as its own asset.
        return b.isEmpty() ? null : b.get(0);
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return b;
    }

    @Override
    public MediaContent getMediaContent() {
        // This always gives 16:9 with no video for every ad, whereas the SDK reports each ad's own
        // media.
        return new MediaContent() {
            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }
        };
    }

    @Override
    public String getPrice() {
        return price;
    }


    /** destroy, as the ad view holding it calls it. */
    public void j() throws RemoteException {
        a.y();
    }

    public void click() {
        if (!destroyed && listener != null) listener.onAdClicked();
    }

    public void impression() {
        if (!destroyed && listener != null) listener.onAdImpression();
    }
}
