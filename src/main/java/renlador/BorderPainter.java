/*
 * Holds an anti-aliased, stroke-style Paint together with a Path and a RectF for the given
 * BorderDrawer. The fields are final, so they always refer to the objects created in the
 * constructor.
 */
package renlador;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class BorderPainter {
    public final Paint paint;
    public final Path path;
    public final RectF rect;
    public final BorderDrawer drawer;

    public BorderPainter(BorderDrawer borderDrawer) {
        this.drawer = borderDrawer;
        this.paint = new Paint();
        this.path = new Path();
        this.rect = new RectF();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }
}
