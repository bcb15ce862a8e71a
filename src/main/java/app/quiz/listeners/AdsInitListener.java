/*
 * Serves as the ads SDK's initialization callback: when the SDK reports that setup has finished,
 * it writes a debug log line tagged YandexMobileAds.
 */
package app.quiz.listeners;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

public final class AdsInitListener implements InitializationListener {

    /**
     * Chooses the switch branch in onInitializationCompleted; cases 0 to 4 and the default all log
     * the same text, so any int value is accepted.
     */
    public final int gameIndex;

    public AdsInitListener(int gameIndex) {
        this.gameIndex = gameIndex;
    }

    @Override
    public final void onInitializationCompleted() {
        switch(gameIndex) {
            case 0: {
                Log.d("YandexMobileAds", "SDK initialized");
                break;
            }
            case 1: {
                Log.d("YandexMobileAds", "SDK initialized");
                break;
            }
            case 2: {
                Log.d("YandexMobileAds", "SDK initialized");
                break;
            }
            case 3: {
                Log.d("YandexMobileAds", "SDK initialized");
                break;
            }
            case 4: {
                Log.d("YandexMobileAds", "SDK initialized");
                break;
            }
            default: {
                Log.d("YandexMobileAds", "SDK initialized");
            }
        }
    }
}
