package com.ralderel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background of a form field: a 1dp line of the given colour along the bottom edge, inset by
 * {@code inset} pixels on the left and right, and nothing else.
 */
public class EditTextBottomLineDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int inset;

    public EditTextBottomLineDrawable(Context context, int inset, int color) {
        this.inset = inset;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float y = b.bottom - paint.getStrokeWidth() / 2f;
        canvas.drawLine(b.left + inset, y, b.right - inset, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
