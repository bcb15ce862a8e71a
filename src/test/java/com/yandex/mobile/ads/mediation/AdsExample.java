/*
 * The same class also holds the helpers that the adapter tests import statically. Any listener
 * interface can be turned into a proxy that writes its calls to a list, and adapters are made by
 * name under PACKAGE. The helper idle drains the main looper, where the loads post their results.
 * The example test runs the four adapters in turn on one Activity and one calls list. print
 * empties that list after each adapter, so each block of output shows only that adapter's calls.
 */
package com.yandex.mobile.ads.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter;
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.yandex.mobile.ads.mediation.rewarded.MediatedReward;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Does the hosting ads SDK's part and no more: creates each AdMob adapter by class name, loads it
 * with server extras, shows the full-screen ones and prints the listener calls
 * that come back. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    /**
     * Prefix for names given to create, so "banner.AdMobBannerAdapter" resolves to the adapter
     * class in the banner subpackage.
     */
    static final String PACKAGE = "com.yandex.mobile.ads.mediation.";

    /** A listener that writes down each call it gets, as "name(arguments)". */
    static <T> T recorder(Class<T> type, List<String> calls) {
        // The proxy implements only the given interface, and every recorded method returns null,
        // so it fits listener interfaces whose methods return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // equals, hashCode and toString are sent on to the list itself, so they are never
            // recorded as calls.
            if (method.getDeclaringClass() == Object.class) return method.invoke(calls, args);
            StringBuilder call = new StringBuilder(method.getName()).append('(');
            // Arguments are joined with ", "; for a method with no arguments args is null, so the
            // call records as, for example, "onAdImpression()".
            for (int i = 0; args != null && i < args.length; i++) call.append(i > 0 ? ", " : "").append(describe(args[i]));
            calls.add(call.append(')').toString());
            return null;
        }));
    }

    /**
     * Errors become "code description", for example "2 Invalid ad request parameters"; rewards
     * become "amount type"; text views become their quoted text; native ads become their quoted
     * title. Anything else goes through String.valueOf, so null becomes "null".
     */
    static String describe(Object arg) {
        if (arg instanceof AdRequestError) return ((AdRequestError) arg).getCode() + " " + ((AdRequestError) arg).getDescription();
        if (arg instanceof MediatedReward) return ((MediatedReward) arg).getAmount() + " " + ((MediatedReward) arg).getType();
        // AdView extends TextView, so a loaded banner is described by its text, for example view
        // "Ad unit 300x250".
        if (arg instanceof TextView) return "view \"" + ((TextView) arg).getText() + "\"";
        if (arg instanceof MediatedNativeAd) return "ad \"" + ((MediatedNativeAd) arg).getMediatedNativeAdAssets().getTitle() + "\"";
        return String.valueOf(arg);
    }

    static Object create(String className) throws Exception {
        // The class needs a no-argument constructor; any reflection exception passes up to the
        // calling test.
        return Class.forName(PACKAGE + className).getDeclaredConstructor().newInstance();
    }

    static void idle() {
        // Runs every task queued on the main looper, which includes the load results posted
        // through MobileAds.post; without this call no load completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void example() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> unit = Map.of("ad_unit_id", "example-unit");
        List<String> calls = new ArrayList<>();

        MediatedBannerAdapter banner = (MediatedBannerAdapter) create("banner.AdMobBannerAdapter");
        banner.loadBanner(activity, recorder(MediatedBannerAdapter.MediatedBannerAdapterListener.class, calls),
                Map.of(), Map.of("ad_unit_id", "example-unit", "width", "320", "height", "50"));
        // This second load leaves out ad_unit_id, so the failure path prints next to the
        // successful load.
        banner.loadBanner(activity, recorder(MediatedBannerAdapter.MediatedBannerAdapterListener.class, calls),
                Map.of(), Map.of("width", "320", "height", "50"));
        idle();
        print("banner", calls);

        MediatedInterstitialAdapter interstitial = (MediatedInterstitialAdapter) create("interstitial.AdMobInterstitialAdapter");
        interstitial.loadInterstitial(activity, recorder(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener.class, calls),
                Map.of(), unit);
        idle();
        // The interstitial is shown only after idle, because it is not loaded before the looper
        // runs.
        interstitial.showInterstitial();
        print("interstitial", calls);

        MediatedNativeAdapter nativeAdapter = (MediatedNativeAdapter) create("nativeads.AdMobNativeAdapter");
        nativeAdapter.loadAd(activity, recorder(MediatedNativeAdapterListener.class, calls),
                Map.of("context_tags", Arrays.asList("quiz")), unit);
        idle();
        print("native", calls);

        MediatedRewardedAdapter rewarded = (MediatedRewardedAdapter) create("rewarded.AdMobRewardedAdapter");
        rewarded.loadRewardedAd(activity, recorder(MediatedRewardedAdapterListener.class, calls), Map.of(), unit);
        idle();
        rewarded.showRewardedAd();
        print("rewarded", calls);
    }

    private static void print(String adapter, List<String> calls) {
        for (String call : calls) System.out.println(adapter + ": " + call);
        // Clearing the list leaves the next adapter's block to print only its own calls.
        calls.clear();
    }
}
