package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

/**
 * Holds the views of the fragment_settings layout and a Style variable. The views are three
 * images, a SwitchCompat, four labels and four plain views. The static inflate methods build the
 * layout with no parent and return the matching concrete binding, whose setStyle implementation
 * receives the Style; getStyle reads back the protected field.
 */
public abstract class SettingsBinding2 extends ViewDataBinding {
    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView imageView3;

    /**
     * This class binds no checked state or listener on the switch; callers handle both.
     */
    public final SwitchCompat switchCompat;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * view1 to view4 are typed as plain View, so only base View methods are available without a
     * cast.
     */
    public final View view1;

    public final View view2;

    public final View view3;

    public final View view4;

    protected Style style;

    protected SettingsBinding2(Object _bindingComponent,View _root,int _localFieldCount,
        AppCompatImageView imageView1,AppCompatImageView imageView2,AppCompatImageView imageView3,
        SwitchCompat switchCompat,TextView textView1,TextView textView2,TextView textView3,
        TextView textView4,View view1,View view2,View view3,View view4) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.imageView3 = imageView3;;
        this.switchCompat = switchCompat;;
        this.textView1 = textView1;;
        this.textView2 = textView2;;
        this.textView3 = textView3;;
        this.textView4 = textView4;;
        this.view1 = view1;;
        this.view2 = view2;;
        this.view3 = view3;;
        this.view4 = view4;;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set, and delegates to
     * the two-argument form.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so no parent layout params are applied
     * and the caller must attach binding.getRoot() itself.
     */
    @Deprecated
    public static SettingsBinding2 inflate(LayoutInflater inflater,Object component) {
        return inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }
}
