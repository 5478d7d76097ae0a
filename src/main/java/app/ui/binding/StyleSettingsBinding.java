/*
 * Declares the shared shape of a settings layout binding. Seven check boxes, seven image views,
 * two guidelines and two text views are exposed as final public fields, alongside the Style that a
 * subclass binds. Subclasses pass the views in through the constructor and supply setStyle.
 * getStyle returns whatever the protected style field holds, which is null until a subclass
 * assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyleSettingsBinding extends ViewDataBinding {

    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CheckBox checkBox6;
    public final CheckBox checkBox7;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    public final TextView textView1;
    public final TextView textView2;

    /**
     * This field is read by getStyle; nothing in this class assigns it.
     */
    protected Style style;

    protected StyleSettingsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CheckBox checkBox1,
            CheckBox checkBox2,
            CheckBox checkBox3,
            CheckBox checkBox4,
            CheckBox checkBox5,
            CheckBox checkBox6,
            CheckBox checkBox7,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            AppCompatImageView imageView1,
            AppCompatImageView imageView2,
            AppCompatImageView imageView3,
            AppCompatImageView imageView4,
            AppCompatImageView imageView5,
            AppCompatImageView imageView6,
            AppCompatImageView imageView7,
            TextView textView1,
            TextView textView2
    ) {
        // The local field count tells ViewDataBinding how many observable objects this binding may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Subclasses decide how a new style is stored and whether a rebind is scheduled.
     */
    public abstract void setStyle(Style style);

    /**
     * Returns the protected style field as is, with no copy.
     */
    public Style getStyle() {
        return this.style;
    }
}
