/*
 * Rounds the sharp corners of an animated shape by an animated radius, replacing each such corner
 * with a short cubic arc. roundCorners first calls ensureShapeCapacity, which counts two output
 * curves for each corner it will round and one for every other corner. That method reuses a cached
 * ShapeData of the needed size, and roundCorners then overwrites it curve by curve. The same
 * cached object is returned on each call, so a result is valid only until the next call. floorMod
 * wraps negative indexes around to the end of a curve list.
 */
package app.shape;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import curve.CubicCurve;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.RoundedCorners;
import model.ShapeData;

/**
 * Bo góc cho shape.
 */
public class RoundedCornersModifier implements EditorState, KeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final KeyframeAnimation<Float, Float> radius;
    /**
     * Reused across frames, and rebuilt only when the needed curve count changes.
     */
    @Nullable public ShapeData cachedShape;

    public RoundedCornersModifier(LottieDrawable drawable, BaseLayer layer, RoundedCorners roundedCorners) {
        this.drawable = drawable;
        roundedCorners.getName();
        this.radius = roundedCorners.getCornerRadius().createAnimation();
        layer.addAnimation(this.radius);
        this.radius.addUpdateListener(this);
    }

    @Override public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override public void setContents(List<StickerLoader> contentsBefore, List<StickerLoader> contentsAfter) {
    }

    /**
     * Thuật toán bo góc dựa trên đường cong Bezier bậc 3 (Cubic Bezier Curve).
     */
    @Override public ShapeData roundCorners(ShapeData shape) {
        List<CubicCurve> vertices = shape.getCurves();
        if (vertices.size() <= 2) {
            // Not a polygon.
            return shape;
        }

        float radius = this.radius.getValue();
        if (radius == 0) {
            // Radius of 0 means no rounding, no need for a path modifier
            return shape;
        }

        ShapeData newShape = ensureShapeCapacity(shape);
        newShape.setInitialPoint(shape.getInitialPoint().x, shape.getInitialPoint().y);
        List<CubicCurve> newVertices = newShape.getCurves();
        boolean isPolystar = shape.isClosed();

        // i = index trên mảng vertices trơn
        // j = index trên bộ mảng vẽ newVertices
        for (int i = 0, j = 0; i < vertices.size(); i++) {
            // For curve i, the corner being considered is the end vertex of the previous curve p.
            // The vertex of pp is the point before that corner, and the vertex of cn is the point
            // after it.
            CubicCurve cn = vertices.get(i);
            CubicCurve p = vertices.get(floorMod(i - 1, vertices.size()));
            CubicCurve pp = vertices.get(floorMod(i - 2, vertices.size()));

            // On an open shape the first curve has no previous curve, so the initial point serves
            // as the corner.
            PointF roundCorner = (i == 0 && !isPolystar) ? shape.getInitialPoint() : p.getVertex();
            PointF prevPoint = (i == 0 && !isPolystar) ? roundCorner : p.getControlPoint2();
            PointF nextPoint = cn.getControlPoint1();
            PointF prevPrevPoint = pp.getVertex();
            PointF nextRoundCorner = cn.getVertex();
            // The two end corners of an open shape are never rounded.
            boolean isCollinear = !shape.isClosed() && (i == 0 || i == vertices.size() - 1);

            // Only a sharp corner is rounded: both the incoming and the outgoing handle must sit
            // exactly on the vertex.
            if (prevPoint.equals(roundCorner) && nextPoint.equals(roundCorner) && !isCollinear) {
                float distPrevLong = roundCorner.x - prevPrevPoint.x;
                float distPrevShort = roundCorner.y - prevPrevPoint.y;
                float distNextLong = nextRoundCorner.x - roundCorner.x;
                float distNextShort = nextRoundCorner.y - roundCorner.y;
                float distPrev = (float) Math.hypot(distPrevLong, distPrevShort);
                float distNext = (float) Math.hypot(distNextLong, distNextShort);

                // Each ratio is capped at 0.5, so an arc never starts past the middle of its edge.
                // Example: corner (0,0), previous point (100,0), next point (0,50) and radius 20
                // give ratios 0.2 and 0.4, so the arc ends are (20,0) and (0,20).
                float roundPrevRatio = Math.min(radius / distPrev, .5f);
                float roundNextRatio = Math.min(radius / distNext, .5f);
                // x2, y2, x3, y3 được lấy theo tỉ lệ bán kính góc bo. new = b*ratio + a*(1-ratio))
                float x2 = roundCorner.x + (prevPrevPoint.x - roundCorner.x) * roundPrevRatio;
                float y2 = roundCorner.y + (prevPrevPoint.y - roundCorner.y) * roundPrevRatio;
                float x3 = roundCorner.x + (nextRoundCorner.x - roundCorner.x) * roundNextRatio;
                float y3 = roundCorner.y + (nextRoundCorner.y - roundCorner.y) * roundNextRatio;
                // The arc's handles are pulled 0.5519 of the way from each arc end toward the
                // corner. In the example they land at about (8.96,0) and (0,8.96).
                float x4 = x2 - ((x2 - roundCorner.x) * 0.5519f);
                float y4 = y2 - ((y2 - roundCorner.y) * 0.5519f);
                float x5 = x3 - ((x3 - roundCorner.x) * 0.5519f);
                float y5 = y3 - ((y3 - roundCorner.y) * 0.5519f);

                // The curve before j is made to end straight at the arc start. Curve j becomes the
                // arc ending at (x3,y3), and the curve after it gets its first handle on that
                // point.
                CubicCurve cpP = newVertices.get(floorMod(j - 1, newVertices.size()));
                CubicCurve cn2 = newVertices.get(j);
                cpP.setControlPoint2(x2, y2);
                cpP.setVertex(x2, y2);
                if (i == 0) {
                    // When the first corner is rounded, the path must begin at the arc start
                    // rather than at the original initial point.
                    newShape.setInitialPoint(x2, y2);
                }
                cn2.setControlPoint1(x4, y4);
                j++;
                CubicCurve cp2 = newVertices.get(j);
                cn2.setControlPoint2(x5, y5);
                cn2.setVertex(x3, y3);
                cp2.setControlPoint1(x3, y3);
                j++;
            } else {
                // j - 1 là đỉnh vừa thêm ở lượt lặp trước.
                CubicCurve cpP = newVertices.get(floorMod(j - 1, newVertices.size()));
                CubicCurve cn2 = newVertices.get(j);
                // An unrounded corner is copied with its original handles and vertex.
                cpP.setControlPoint2(p.getControlPoint2().x, p.getControlPoint2().y);
                cpP.setVertex(p.getVertex().x, p.getVertex().y);
                cn2.setControlPoint1(cn.getControlPoint1().x, cn.getControlPoint1().y);
                // An unrounded corner uses one output curve, so j moves by one. Together with the
                // step of two above, this must match the count from ensureShapeCapacity, or j runs
                // past the list.
                j++;
            }
        }
        return newShape;
    }

    /**
     * Ensures that the cached {@link ShapeData} and its curves
     * can hold all of the points that will be needed for {@link #roundCorners(ShapeData)}.
     */
    @NonNull
    public final ShapeData ensureShapeCapacity(ShapeData shape) {
        List<CubicCurve> vertices = shape.getCurves();
        boolean isPolystar = shape.isClosed();
        int vertexCount = 0;
        // This counting test must stay identical to the rounding test in roundCorners, because
        // that loop advances j by the same 1 or 2 per corner.
        for (int i = vertices.size() - 1; i >= 0; i--) {
            CubicCurve cn = vertices.get(i);
            CubicCurve p = vertices.get(floorMod(i - 1, vertices.size()));

            PointF roundCorner = (i == 0 && !isPolystar) ? shape.getInitialPoint() : p.getVertex();
            PointF prevPoint = (i == 0 && !isPolystar) ? roundCorner : p.getControlPoint2();
            PointF nextPoint = cn.getControlPoint1();
            boolean isCollinear = !shape.isClosed() && (i == 0 || i == vertices.size() - 1);
            if (prevPoint.equals(roundCorner) && nextPoint.equals(roundCorner) && !isCollinear) {
                // 2 points to draw the round.
                vertexCount += 2;
            } else {
                vertexCount++;
            }
        }
        if (cachedShape == null || cachedShape.getCurves().size() != vertexCount) {
            // Need to rebuild
            List<CubicCurve> newVertices = new ArrayList<>(vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                newVertices.add(new CubicCurve());
            }
            // The new shape starts at a placeholder point, and roundCorners sets the real initial
            // point on every call.
            cachedShape = new ShapeData(new PointF(), false, newVertices);
        }
        // The closed flag is refreshed on every call, even when the cache is reused.
        cachedShape.setClosed(isPolystar);
        return cachedShape;
    }

    /**
     * Rounds toward negative infinity rather than toward zero. Example: for floorDiv(-1, 4), Java
     * division gives 0; the signs differ and 0*4 != -1, so the result becomes -1. y must be
     * non-zero.
     */
    public static int floorDiv(int x, int y) {
        int floorDiv = x / y;
        if ((x ^ y) < 0 && floorDiv * y != x) {
            floorDiv -= 1;
        }
        return floorDiv;
    }

    /**
     * For a positive y the result is always in [0, y). For example, floorMod(-1, 4) = -1 - 4*(-1)
     * = 3, which turns index -1 into the last element.
     */
    public static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    public KeyframeAnimation<Float, Float> getRadius() {
        return radius;
    }
}
