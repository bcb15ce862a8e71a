/*
 * Holds shadow state for a BorderDrawer. The elevation starts at a dimension read from the host
 * view's resources and is also kept as baseElevation. The alpha starts at 0.5, ninePatch starts as
 * null and shadowOffset starts at 0.
 */
package renlador;

import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BorderShadowDrawer {
    public final float baseElevation;
    public float elevation;
    public int color;
    public final Paint paint;
    public final Rect rect;
    public NinePatch ninePatch;
    public float shadowOffset;
    public float shadowAlpha;
    public final BorderDrawer host;

    public BorderShadowDrawer(BorderDrawer host) {
        this.host = host;
        this.baseElevation = host.view.getContext().getResources().getDimension(2131099778);
        this.elevation = this.baseElevation;
        this.color = -16777216;
        this.paint = new Paint();
        this.rect = new Rect();
        this.shadowAlpha = 0.5f;
    }
}
