// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdError (shrunk name); a is the error code.
package N0;

public class a_2 {

    public final int a;
    public final String message;

    public a_2(int code, String message) {
        this.a = code;
        this.message = message;
    }
}
