/*
 * Builds an edge path from width and degree.
 */
package cardview;

import app.tasks.DragCallback;

public final class ArcEdgeTreatment extends DragCallback {
    @Override
    public final void buildPath(V1.t_2 shapePath, float degree, float width) {
        shapePath.d(width * degree, 180.0F, 90.0F);
        double size = width;
        double x = Math.sin(Math.toRadians(90.0F));
        double scale = degree;
        // sin(90°)=1 and sin(0°)=0, so the point is (width*degree, 0), e.g. (5, 0) for width 10,
        // degree 0.5.
        double endX = size * x * scale;
        double y = Math.sin(Math.toRadians(0.0F));
        shapePath.c((float) (endX), (float) (size * y * scale));
    }
}
