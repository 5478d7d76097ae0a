// Stand-in for RoundedImageView (com.rishabhharit.roundedimageview, not served by any registry):
// an ImageView clipped to rounded corners (app:cornerRadius, in px or dp; default 0).
package com.rishabhharit.roundedimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is read only once, as the raw attribute text; a resource or theme reference
        // does not parse and gives no rounding, whereas the library resolves it through its styled
        // attributes.
        float radius = attrs == null ? 0f : parseDimension(attrs.getAttributeValue(RES_AUTO, "cornerRadius"));
        if (radius > 0f) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }

    private float parseDimension(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            String v = value.trim();
            if (v.endsWith("dip") || v.endsWith("dp")) {
                float n = Float.parseFloat(v.substring(0, v.length() - (v.endsWith("dip") ? 3 : 2)));
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, getResources().getDisplayMetrics());
            }
            if (v.endsWith("px")) {
                return Float.parseFloat(v.substring(0, v.length() - 2));
            }
            // Units other than dp, dip and px, such as sp, fail to parse here and give no
            // rounding.
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
