/*
 * Runs the AdMob mediation adapters for banner, interstitial, native and rewarded ads through the
 * hosting SDK's adapter interfaces, and checks the text of every listener call against the
 * expected order. Each adapter is built from its class name, then loaded with a map of local
 * extras and a map of server extras. The recording listeners from AdsExample append each call to
 * the shared calls list. Loads post their results to the main looper, so a test must call idle
 * before it asserts on a load's outcome. JUnit builds a new test object for each method, so calls
 * starts empty in every test, and some tests clear it midway so that a later phase is checked on
 * its own.
 */
package com.yandex.mobile.ads.mediation;

import static com.yandex.mobile.ads.mediation.AdsExample.create;
import static com.yandex.mobile.ads.mediation.AdsExample.idle;
import static com.yandex.mobile.ads.mediation.AdsExample.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import S0.A0_2;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdaptersTest {

    /**
     * Server extras that hold only the ad unit id; banner loads that need a size add width and
     * height to this map or to the local extras.
     */
    private static final Map<String, String> UNIT = Map.of("ad_unit_id", "unit");
    /**
     * Shared by every recorder in a test; each entry is a method name with its described
     * arguments, for example onAdFailedToLoad(2 Invalid ad request parameters).
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // A started Activity to load with; the interstitial and rewarded tests expect a load given
        // only the application context to fail with code 2.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a new banner adapter for each call, loads it and drains the main looper, so the
     * load's result is already in calls when this returns.
     */
    private MediatedBannerAdapter loadBanner(Map<String, Object> local, Map<String, String> server) throws Exception {
        MediatedBannerAdapter banner = (MediatedBannerAdapter) create("banner.AdMobBannerAdapter");
        banner.loadBanner(activity, recorder(MediatedBannerAdapter.MediatedBannerAdapterListener.class, calls), local, server);
        idle();
        return banner;
    }

    /**
     * The listener here is written out by hand instead of using a recorder, so that onAdLoaded
     * keeps the loaded view for clicking later, not just its text.
     */
    @Test
    public void bannerLoadsTheSizedViewAndReportsItsClicks() throws Exception {
        List<TextView> views = new ArrayList<>();
        MediatedBannerAdapter banner = (MediatedBannerAdapter) create("banner.AdMobBannerAdapter");
        banner.loadBanner(activity, new MediatedBannerAdapter.MediatedBannerAdapterListener() {
            public void onAdClicked() { calls.add("onAdClicked()"); }
            public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) { calls.add("failed"); }
            public void onAdImpression() { calls.add("onAdImpression()"); }
            public void onAdLeftApplication() { calls.add("onAdLeftApplication()"); }
            public void onAdLoaded(android.view.View view) { views.add((TextView) view); }
        }, Map.of(), Map.of("ad_unit_id", "unit", "width", "320", "height", "50"));
        idle();
        // The banner's text is built from the unit and the size, so "320x50" proves that the
        // server extras' width and height reached the ad view.
        assertEquals("Ad unit 320x50", views.get(0).getText().toString());
        views.get(0).performClick();
        // The impression was already reported during the load; the single click then gives
        // onAdClicked followed by onAdLeftApplication.
        assertEquals(List.of("onAdImpression()", "onAdClicked()", "onAdLeftApplication()"), calls);
        // The adapter reports impressions itself, so the hosting SDK is told not to track them
        // automatically.
        assertFalse(banner.shouldTrackImpressionAutomatically());
        assertEquals("admob", banner.getAdapterInfo().getNetworkName());

        calls.clear();
        // After onInvalidate, clicking the same view must reach no listener at all.
        banner.onInvalidate();
        views.get(0).performClick();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void bannerSizesComeFromTheServerOrTheLocalExtrasAndMustFitTheScreen() throws Exception {
        // Only the first of these four loads succeeds, with Integer local extras of 300 by 250.
        // "50dp" is not a plain number, 5000 is wider than the Robolectric screen, and Long values
        // in local extras are rejected, so each of the other three fails with code 2.
        loadBanner(Map.of("width", 300, "height", 250), UNIT);
        loadBanner(Map.of(), Map.of("ad_unit_id", "unit", "width", "50dp", "height", "50"));
        loadBanner(Map.of(), Map.of("ad_unit_id", "unit", "width", "5000", "height", "50"));
        loadBanner(Map.of("width", 300L, "height", 250L), UNIT);
        assertEquals(List.of("onAdLoaded(view \"Ad unit 300x250\")", "onAdImpression()",
                "onAdFailedToLoad(2 Invalid ad request parameters)", "onAdFailedToLoad(2 Invalid ad request parameters)",
                "onAdFailedToLoad(2 Invalid ad request parameters)"), calls);
    }

    @Test
    public void loadErrorsMapToTheMediationErrors() throws Exception {
        // AdMob codes 0 to 3 should map to 1 Internal error, 2 Invalid request, 3 Network error
        // and 4 No fill; an unlisted code such as 7 falls back to 1 Internal error.
        int[] codes = {0, 1, 2, 3, 7};
        for (int code : codes) {
            // failNextLoad affects only the next load served, so it is set again before each load.
            MobileAds.failNextLoad(code);
            loadBanner(Map.of(), Map.of("ad_unit_id", "unit", "width", "320", "height", "50"));
        }
        assertEquals(List.of("onAdFailedToLoad(1 Internal error)", "onAdFailedToLoad(2 Invalid request)",
                "onAdFailedToLoad(3 Network error)", "onAdFailedToLoad(4 No fill)", "onAdFailedToLoad(1 Internal error)"), calls);
    }

    @Test
    public void interstitialLoadsInAnActivityAndShowsThere() throws Exception {
        MediatedInterstitialAdapter interstitial = (MediatedInterstitialAdapter) create("interstitial.AdMobInterstitialAdapter");
        MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener =
                recorder(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener.class, calls);
        // A load with the application context and a load without an ad unit id both fail with code
        // 2 and leave the adapter unloaded.
        interstitial.loadInterstitial(RuntimeEnvironment.getApplication(), listener, Map.of(), UNIT);
        interstitial.loadInterstitial(activity, listener, Map.of(), Map.of());
        assertFalse(interstitial.isLoaded());
        interstitial.loadInterstitial(activity, listener, Map.of(), UNIT);
        idle();
        assertTrue(interstitial.isLoaded());
        // The first show reports shown and then the impression; the second show is expected to
        // come back as onInterstitialFailedToLoad with 1 Internal error.
        interstitial.showInterstitial();
        interstitial.showInterstitial();
        assertEquals(List.of("onInterstitialFailedToLoad(2 Invalid ad request parameters)",
                "onInterstitialFailedToLoad(2 Invalid ad request parameters)", "onInterstitialLoaded()",
                "onInterstitialShown()", "onAdImpression()", "onInterstitialFailedToLoad(1 Internal error)"), calls);

        calls.clear();
        // AdMob code 3 maps to 4 No fill here, just as in the banner mapping.
        MobileAds.failNextLoad(3);
        interstitial.loadInterstitial(activity, listener, Map.of(), UNIT);
        idle();
        assertEquals(List.of("onInterstitialFailedToLoad(4 No fill)"), calls);
    }

    @Test
    public void nativeAdsAreContentOrAppInstallAdsAndBindToTheAppsView() throws Exception {
        MediatedNativeAdapter adapter = (MediatedNativeAdapter) create("nativeads.AdMobNativeAdapter");
        List<MediatedNativeAd> ads = new ArrayList<>();
        MediatedNativeAdapterListener recording = recorder(MediatedNativeAdapterListener.class, calls);
        // Wraps the recorder so that every MediatedNativeAd passed to the listener is also kept in
        // ads, in load order, for binding later; a call with no arguments or with another first
        // argument only passes through.
        MediatedNativeAdapterListener listener = (MediatedNativeAdapterListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {MediatedNativeAdapterListener.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof MediatedNativeAd) ads.add((MediatedNativeAd) args[0]);
                    return method.invoke(recording, args);
                });
        // The load without an ad unit id is recorded first although it is made last, because it
        // fails at once, while the two valid loads wait on the looper until idle. The content URL
        // gives a content ad, and the context tags give an app install ad.
        adapter.loadAd(activity, listener, Map.of("admob_content_url", "https://example.org/page"), UNIT);
        adapter.loadAd(activity, listener, Map.of("context_tags", Arrays.asList("quiz", "anime")), UNIT);
        adapter.loadAd(activity, listener, Map.of(), Map.of());
        idle();
        assertEquals(List.of("onAdFailedToLoad(2 Invalid ad request parameters)", "onContentAdLoaded(ad \"Ad unit\")",
                "onAppInstallAdLoaded(ad \"Ad unit\")"), calls);
        // The content ad's body is its URL and it has no price; the app install ad's body is the
        // tags joined by ", " and its rating reads "5.0".
        assertEquals("https://example.org/page", ads.get(0).getMediatedNativeAdAssets().getBody());
        assertNull(ads.get(0).getMediatedNativeAdAssets().getPrice());
        assertEquals("quiz, anime", ads.get(1).getMediatedNativeAdAssets().getBody());
        assertEquals("5.0", ads.get(1).getMediatedNativeAdAssets().getRating());

        calls.clear();
        LinearLayout parent = new LinearLayout(activity);
        TextView adView = new TextView(activity);
        TextView cta = new TextView(activity);
        parent.addView(adView);
        NativeAdViewBinder binder = new NativeAdViewBinder(adView, null, null, cta, null, null);
        // Binding wraps adView in place: the parent's child becomes a FrameLayout with id 1997,
        // holding a NativeAdView that in turn holds adView.
        ads.get(1).bindNativeAd(binder);
        FrameLayout frame = (FrameLayout) parent.getChildAt(0);
        assertEquals(1997, frame.getId());
        NativeAdView adMobView = (NativeAdView) frame.getChildAt(0);
        assertEquals(adView, adMobView.getChildAt(0));
        // The NativeAdView itself does not take clicks, so clicks arrive only through bound views
        // such as cta.
        assertFalse(adMobView.isClickable());
        cta.performClick();
        // A click on cta yields impression, click and leave-application, in that order.
        assertEquals(List.of("onAdImpression()", "onAdClicked()", "onAdLeftApplication()"), calls);
        ads.get(1).unbindNativeAd(binder);
        // Unbinding puts adView back as the parent's direct child.
        assertEquals(adView, parent.getChildAt(0));

        // When the ad view is itself a FrameLayout, binding puts the NativeAdView inside it with
        // id 2309. The ad_choices value "bottom_left" in the server extras becomes that view's
        // BOTTOM|LEFT gravity; ads.get(2) is the third ad stored, because the failed load stored
        // none.
        FrameLayout frameAdView = new FrameLayout(activity);
        adapter.loadAd(activity, listener, Map.of(), Map.of("ad_unit_id", "unit", "ad_choices", "bottom_left"));
        idle();
        ads.get(2).bindNativeAd(new NativeAdViewBinder(frameAdView, null, null, null, null, null));
        NativeAdView inside = frameAdView.findViewById(2309);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) inside.getLayoutParams()).gravity);
        ads.get(2).unbindNativeAd(new NativeAdViewBinder(frameAdView, null, null, null, null, null));
        // Unbinding removes the NativeAdView, which leaves the frame empty.
        assertEquals(0, frameAdView.getChildCount());
    }

    @Test
    public void rewardedAdsLoadShowAndReward() throws Exception {
        MediatedRewardedAdapter rewarded = (MediatedRewardedAdapter) create("rewarded.AdMobRewardedAdapter");
        MediatedRewardedAdapterListener listener = recorder(MediatedRewardedAdapterListener.class, calls);
        // The load with the application context fails with code 2; only the load with the Activity
        // succeeds.
        rewarded.loadRewardedAd(RuntimeEnvironment.getApplication(), listener, Map.of(), UNIT);
        rewarded.loadRewardedAd(activity, listener, Map.of(), UNIT);
        idle();
        assertTrue(rewarded.isLoaded());
        rewarded.showRewardedAd();
        // Showing the ad reports shown, then the impression, then the reward, described as amount
        // and then type: "1 coin".
        assertEquals(List.of("onRewardedAdFailedToLoad(2 Invalid ad request parameters)", "onRewardedAdLoaded()",
                "onRewardedAdShown()", "onAdImpression()", "onRewarded(1 coin)"), calls);
        // onInvalidate drops the loaded ad, so isLoaded turns false.
        rewarded.onInvalidate();
        assertFalse(rewarded.isLoaded());
    }

    @Test
    public void requestsCarryTheUsersChoices() throws Exception {
        // The age_restricted_user flag sets the child-directed tag in the global request
        // configuration, read back from A0_2's g. true gives 1, false gives 0, and leaving the
        // flag out resets the tag to -1 even after an earlier load set it to 0.
        loadBanner(Map.of("age_restricted_user", true), Map.of("ad_unit_id", "unit", "width", "320", "height", "50"));
        assertEquals(1, ((RequestConfiguration) A0_2.e().g).getTagForChildDirectedTreatment());
        loadBanner(Map.of("age_restricted_user", false), Map.of("ad_unit_id", "unit", "width", "320", "height", "50"));
        assertEquals(0, ((RequestConfiguration) A0_2.e().g).getTagForChildDirectedTreatment());
        loadBanner(Map.of(), Map.of("ad_unit_id", "unit", "width", "320", "height", "50"));
        assertEquals(-1, ((RequestConfiguration) A0_2.e().g).getTagForChildDirectedTreatment());
    }
}
