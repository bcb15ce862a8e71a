// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): NativeAd as the media helpers see it (shrunk
// name); f() is its media content.
package b1;

public abstract class e {

    public static final class MediaContent {

        private final float aspectRatio;
        private final boolean video;

        public MediaContent(float aspectRatio, boolean video) {
            this.aspectRatio = aspectRatio;
            this.video = video;
        }

        /** getAspectRatio. */
        public float a() {
            return aspectRatio;
        }

        /** hasVideoContent. */
        public boolean b() {
            return video;
        }
    }

    public abstract MediaContent f();
}
