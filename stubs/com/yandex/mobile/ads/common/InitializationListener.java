// Stand-in for the Yandex Mobile Ads SDK's initialisation callback (outside code, not rebuilt).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
