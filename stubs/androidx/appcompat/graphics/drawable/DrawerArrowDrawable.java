// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (DrawerArrowDrawable).
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Three bars (the drawer icon) that turn into an arrow as the progress goes from 0 to 1. */
public class DrawerArrowDrawable extends Drawable {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    float progress;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size / 12f);
        // Color is fixed to opaque black and size to 24dp, where the library's drawable reads its
        // color and sizes from the theme.
        mPaint.setColor(0xFF000000);
    }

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
        canvas.drawLine(left, middle, right, middle, mPaint);
        canvas.drawLine(left, edge, end, middle - 2 * unit, mPaint);
        canvas.drawLine(left, 2 * middle - edge, end, middle + 2 * unit, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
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
