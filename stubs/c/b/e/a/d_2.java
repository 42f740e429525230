// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (DrawerArrowDrawable).
package c.b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Three bars (the drawer icon) that turn into an arrow as the progress goes from 0 to 1. */
public class d_2 extends Drawable {
    public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    float progress;

    public d_2(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        a.setStyle(Paint.Style.STROKE);
        a.setStrokeWidth(size / 12f);
        a.setColor(0xFF000000);
    }

    /** setProgress */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float unit = bounds.width() / 6f;
        float left = bounds.left + unit;
        float right = bounds.right - unit;
        float middle = bounds.exactCenterY();
        // The outer bars keep their right ends up and down and bring their left ends to the middle.
        float edge = middle - 2 * unit * (1 - progress);
        float end = right - (right - left - 2 * unit) * progress;
        canvas.drawLine(left, middle, right, middle, a);
        canvas.drawLine(left, edge, end, middle - 2 * unit, a);
        canvas.drawLine(left, 2 * middle - edge, end, middle + 2 * unit, a);
    }

    @Override
    public void setAlpha(int alpha) {
        a.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        a.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
