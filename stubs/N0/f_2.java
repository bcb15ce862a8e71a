// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): AdSize (shrunk name), in dp.
package N0;

public class f_2 {

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
