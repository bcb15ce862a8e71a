// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdRequest (shrunk name).
package N0;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest$Builder;

import java.util.List;

public class e {

    public final String contentUrl;
    public final List<String> keywords;
    public final Bundle extras;

    public e(AdRequest$Builder builder) {
        contentUrl = builder.contentUrl;
        keywords = builder.a.a;
        extras = builder.extras;
    }
}
