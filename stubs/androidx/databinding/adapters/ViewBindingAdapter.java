/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): the adapters
 * library's ViewBindingAdapter (android:background).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
