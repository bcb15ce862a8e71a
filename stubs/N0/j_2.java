// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): FullScreenContentCallback of rewarded ads
// (shrunk name).
package N0;

public abstract class j_2 {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
