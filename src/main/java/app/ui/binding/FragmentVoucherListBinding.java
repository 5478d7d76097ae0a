/*
 * Declares the root, image and recycler views of the fragment_voucher_list layout, plus a Style
 * variable whose setter a subclass supplies. inflate() passes the default binding component to
 * inflateWithComponent(), which inflates the layout without a parent and casts the binding it gets
 * back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentVoucherListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No getter exists in this class, so the value can be read only from subclasses and this
     * package.
     */
    protected Style style;

    protected FragmentVoucherListBinding(@NonNull final Object bindingComponent,
                                         @NonNull final View root,
                                         final int localFieldCount,
                                         @NonNull final ConstraintLayout rootLayout,
                                         @NonNull final AppCompatImageView image,
                                         @NonNull final RecyclerView recyclerView) {
        super(bindingComponent,
                root,
                localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.recyclerView = recyclerView;
    }

    public abstract void setStyle(@Nullable final Style style);

    @NonNull
    public static FragmentVoucherListBinding inflate(@NonNull final LayoutInflater inflater) {
        // If no default component was set, null is passed on.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the layout is bound to a different binding type; the
     * returned root is not attached, so the caller must add it.
     */
    @Deprecated
    @NonNull
    public static FragmentVoucherListBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
                                                                  @Nullable final Object bindingComponent) {
        return (FragmentVoucherListBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_voucher_list,
                null,
                false,
                bindingComponent);
    }
}
