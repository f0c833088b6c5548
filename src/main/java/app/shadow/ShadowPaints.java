/*
 * Sets up the paints, the path and the gradient tables for drawing a fading shadow. The three
 * colours are black with alpha dropping toward zero. The corner paint is made first, with
 * dithering and a fill style, and the edge paint is then copied from it. Each colour array has one
 * slot for each entry in its position array, three for the start and four for the end.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] START_COLORS = new int[3];
    /**
     * The stops sit at 0, halfway and 1, and pair index by index with START_COLORS.
     */
    public static final float[] START_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] END_COLORS = new int[4];
    /**
     * The first two stops both sit at 0, so the gradient jumps from the first colour to the second
     * at its very start before blending on.
     */
    public static final float[] END_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint clearPaint;
    public final Paint startPaint;
    public final Path shadowPath;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPaints() {
        this.shadowPath = new Path();
        this.clearPaint = new Paint();
        this.startPaint = new Paint();
        // Opaque black with alphas 68, 20 and 0 fades the shadow to
        // transparent.
        this.startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 68);
        // Alpha 20 out of 255 gives the middle stop about 8% opacity.
        this.midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 20);
        this.endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 0);
        this.startPaint.setColor(startColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // The edge paint copies this fill setup.
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy is taken after setStyle, so the edge paint fills as well; setting the style
        // after this line would change only the corner paint.
        this.edgePaint = new Paint(paint);
    }
}
