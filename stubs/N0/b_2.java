// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdListener of the banner view (shrunk name).
package N0;

public abstract class b_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(k_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
