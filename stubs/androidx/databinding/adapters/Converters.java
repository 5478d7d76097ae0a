/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): the adapters
 * library's Converters, turning a colour int into a Drawable or a ColorStateList.
 */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
