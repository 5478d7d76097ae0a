/*
 * Exposes the views of a voucher list item: three images, a LinearLayout container, two
 * RelativeLayout groups, four text views and an AppCompat title. It also declares bindable voucher
 * and style fields for an implementing subclass to fill. No setters are declared here, so the way
 * the voucher is shown lives entirely in that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public abstract class VoucherItemBinding11 extends ViewDataBinding {

    @Bindable
    protected Voucher voucher;
    @Bindable
    protected Style style;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageThird;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    /**
     * Typed as AppCompatTextView, unlike the four plain TextView fields, so AppCompat text
     * features are available on the title without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected VoucherItemBinding11(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageFirst
        , androidx.appcompat.widget.AppCompatImageView imageSecond
        , androidx.appcompat.widget.AppCompatImageView imageThird
        , LinearLayout container
        , RelativeLayout layoutFirst
        , RelativeLayout layoutSecond
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.container = container;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.titleText = titleText;
    }
}
