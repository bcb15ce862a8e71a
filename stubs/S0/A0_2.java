// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the settings manager (shrunk name) that holds
// the global request configuration. No remote settings service runs here, so its client f stays null.
package S0;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class A0_2 {

    private static final A0_2 INSTANCE = new A0_2();

    public Object g = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    public final Object d = new Object();
    public Object f;

    public static A0_2 e() {
        return INSTANCE;
    }
}
