/*
 * Binds a Style object to the settings screen. Three row labels take the style's paragraph font
 * color, and three divider views take its borders-and-dividers color. Each falls back to black
 * when the style or its color string is absent. Setting the style or invalidating sets bits in a
 * shared dirty mask under a lock, then requests a rebind. executeBindings later snapshots and
 * clears that mask, and recolors the views only when the style bit or the full-invalidation bit is
 * set. Only whole-object change notifications from the observed style lead to a rebind.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.model.Style;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id, each paired with its slot in the bindings array; slots 0 to
     * 6 hold the root and the other bound views that mapBindings finds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchSendVoucherByEmail, 7);
        sViewsWithIds.put(R.id.ivLocationSettings, 8);
        sViewsWithIds.put(R.id.ivDeleteAccount, 9);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Bit 0x1 means the style changed, and bit 0x2 means everything must be rebound. Starting at
     * -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 10-slot array, indexed by the
        // slots in sViewsWithIds plus those of the other bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding may register, matching the single
        // slot 0 used for the style. The casts hand the base class its views in its own parameter
        // order, which is why the array indices are not sequential.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[8],
                (SwitchCompat) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (View) bindings[6],
                (View) bindings[4],
                (View) bindings[2]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the tags removes the markers used to locate bound views once mapping is done.
        this.mboundView0.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvLocationSettings.setTag(null);
        this.tvSendVoucherByEmail.setTag(null);
        this.vDeleteAccount.setTag(null);
        this.vLocationSettings.setTag(null);
        this.vSwitchSendVoucherByEmail.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so the views get their fallback colors even if no style is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because bit 0x2 alone already makes executeBindings
            // handle every expression.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the "style" binding variable
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Returns false for any other id and leaves the binding's state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves the change listener from the previous style to the new one at slot 0. The dirty
        // bit is then set under the lock before the rebind is requested, so the next
        // executeBindings sees it.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding that the style variable changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to request a rebind; a notification for a single
     * property returns false and leaves the views as they are.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setStyle racing with this pass sets
            // a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Style style = mStyle;

        int deleteAccountTextColor = 0;
        int locationSettingsTextColor = 0;
        int sendVoucherByEmailTextColor = 0;
        int deleteAccountDividerColor = 0;
        int locationSettingsDividerColor = 0;
        int sendVoucherByEmailDividerColor = 0;

        // Example: right after construction the mask is 0x2, and 0x2 & 0x3 is nonzero. The style
        // is null, so both color strings stay null and all six views get black from resources.
        if ((dirtyFlags & 0x3L) != 0) {
            String bordersAndDividersColor = null;
            String paragraphFontColor = null;
            if (style != null) {
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
            }

            // colors missing from the style fall back to black
            if (paragraphFontColor == null) {
                sendVoucherByEmailTextColor = getColorFromResource(tvSendVoucherByEmail, android.R.color.black);
                locationSettingsTextColor = getColorFromResource(tvLocationSettings, android.R.color.black);
                deleteAccountTextColor = getColorFromResource(tvDeleteAccount, android.R.color.black);
            }
            else {
                // getColorForLayout turns the style's color string into an Integer; safeUnbox
                // yields 0 if that is null, which renders as a fully transparent color.
                int paragraphColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(paragraphFontColor) : null);
                sendVoucherByEmailTextColor = paragraphColor;
                locationSettingsTextColor = paragraphColor;
                deleteAccountTextColor = paragraphColor;
            }

            if (bordersAndDividersColor == null) {
                locationSettingsDividerColor = getColorFromResource(vLocationSettings, android.R.color.black);
                deleteAccountDividerColor = getColorFromResource(vDeleteAccount, android.R.color.black);
                sendVoucherByEmailDividerColor = getColorFromResource(vSwitchSendVoucherByEmail, android.R.color.black);
            }
            else {
                int dividerColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(bordersAndDividersColor) : null);
                locationSettingsDividerColor = dividerColor;
                deleteAccountDividerColor = dividerColor;
                sendVoucherByEmailDividerColor = dividerColor;
            }
        }

        // Applies the colors under the same condition used to compute them, so the views are only
        // touched when something they depend on has changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDeleteAccount.setTextColor(deleteAccountTextColor);
            this.tvLocationSettings.setTextColor(locationSettingsTextColor);
            this.tvSendVoucherByEmail.setTextColor(sendVoucherByEmailTextColor);
            // The dividers are plain views, so their color is applied as a ColorDrawable
            // background.
            ViewBindingAdapter.setBackground(this.vDeleteAccount, Converters.convertColorToDrawable(deleteAccountDividerColor));
            ViewBindingAdapter.setBackground(this.vLocationSettings, Converters.convertColorToDrawable(locationSettingsDividerColor));
            ViewBindingAdapter.setBackground(this.vSwitchSendVoucherByEmail, Converters.convertColorToDrawable(sendVoucherByEmailDividerColor));
        }
    }
}
