// Stand-in for Code Scanner (com.budiyev.android:code-scanner, not served by any registry): the
// preview area. There is no camera here, so it only draws the viewfinder frame (colour,
// thickness and aspect ratio as set) centred over its children.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float frameRatioWidth = 1f;
    private float frameRatioHeight = 1f;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setFrameThickness(int thickness) {
        framePaint.setStrokeWidth(thickness);
        invalidate();
    }

    public void setFrameAspectRatio(float ratioWidth, float ratioHeight) {
        frameRatioWidth = ratioWidth;
        frameRatioHeight = ratioHeight;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The frame takes 75% of the smaller side, at the set aspect ratio.
        float size = 0.75f * Math.min(w, h);
        float frameW = size;
        float frameH = size * frameRatioHeight / frameRatioWidth;
        if (frameH > size) {
            frameH = size;
            frameW = size * frameRatioWidth / frameRatioHeight;
        }
        float left = (w - frameW) / 2f;
        float top = (h - frameH) / 2f;
        canvas.drawRect(left, top, left + frameW, top + frameH, framePaint);
    }
}
