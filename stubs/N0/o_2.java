// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): RequestConfiguration (shrunk name):
// child-directed tag, under-age tag, maximum content rating, test device ids.
package N0;

import java.util.List;

public class o_2 {

    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public o_2(int a, int b, String c, List<String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
