/*
 * Binding base for a header row, keeping a back icon, an end icon, a title text, the header
 * RelativeLayout and a body LinearLayout as public final fields. The constructor only stores them;
 * there is no bound variable, so nothing here triggers a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final LinearLayout bodyLayout;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final AppCompatImageView endIcon;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backIcon, LinearLayout bodyLayout, RelativeLayout headerLayout,
            TextView titleText, AppCompatImageView endIcon) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.endIcon = endIcon;
    }
}
