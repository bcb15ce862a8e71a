// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): LoadAdError (shrunk name); a() is getCode().
package N0;

public class k_2 extends a_2 {

    public k_2(int code, String message) {
        super(code, message);
    }

    public int a() {
        return a;
    }
}
