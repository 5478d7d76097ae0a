/*
 * Binds a dialog layout to an ActivityDialog and a Style. setDialog and setStyle store the value,
 * raise a dirty bit and request a rebind. executeBindings later applies only the parts whose bits
 * are set. The dialog supplies the OK button's click handler. The style supplies the title text
 * color and the root background, each falling back to a resource color when the style leaves it
 * null. The style is also registered as observed slot 0, so changes to its own fields mark it
 * dirty too.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.R;

public class ActivityDialogBindingImpl extends ActivityDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view and container are mapped by id here. Slots 0–2 (root, title, OK
        // button) are not in this table and are cast from the bindings array in the private
        // constructor.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.flContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mDialogOnOkClickAndroidViewViewOnClickListener;

    public ActivityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btOk.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The 0x5 and 0x6 tests in executeBindings both
                // match it, so a full rebind refreshes both the colors and the click handler.
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setDialog((com.ralderel.dialogs.ActivityDialog) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ralderel.dialogs.ActivityDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the style as observed local field 0, so its change notices reach onFieldChange
        // and set bit 0x1.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.dialogs.ActivityDialog dialog = mDialog;
        com.ralderel.model.Style style = mStyle;

        int titleTextColor = 0;
        int rootBackgroundColor = 0;
        int styleHeaderFontColorForLayout = 0;
        int styleBackgroundColorForLayout = 0;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleHeaderFontColor = null;
        android.view.View.OnClickListener dialogOnOkClickAndroidViewViewOnClickListener = null;
        boolean headerFontColorIsNull = false;
        boolean backgroundColorIsNull = false;

        // 0x6 matches a new dialog (0x2) or invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null dialog the listener stays null, and the button's handler is cleared
            // below.
            if (dialog != null) {
                // read dialog::onOkClick
                dialogOnOkClickAndroidViewViewOnClickListener = (((mDialogOnOkClickAndroidViewViewOnClickListener == null) ? (mDialogOnOkClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnOkClickAndroidViewViewOnClickListener).setValue(dialog));
            }
        }

        // 0x5 matches a new or changed style (0x1) or invalidate-all (0x4). A null style leaves
        // both color strings null, so both fallbacks apply.
        if ((dirtyFlags & 0x5L) != 0) {

            if (style != null) {
                styleHeaderFontColor = style.getHeaderFontColor();
                styleBackgroundColor = style.getBackgroundColor();
            }

            headerFontColorIsNull = (styleHeaderFontColor) == (null);
            backgroundColorIsNull = (styleBackgroundColor) == (null);
            // Bits 0x10 and 0x8 record whether the header color is missing or present, and 0x40
            // and 0x20 do the same for the background. They live only in this local copy and gate
            // the lookups below. For example, dirtyFlags 0x1 with the header set and the
            // background null becomes 0x1|0x8|0x40, so only the header color is resolved.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerFontColorIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(backgroundColorIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // background color is set: resolve it through the style
        if ((dirtyFlags & 0x20L) != 0) {
            // safeUnbox turns a null result into 0, which as a color is fully transparent.
            styleBackgroundColorForLayout = safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        // header font color is set: resolve it through the style
        if ((dirtyFlags & 0x8L) != 0) {
            styleHeaderFontColorForLayout = safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The fallbacks are black for the title and the transparent resource for the
            // background.
            titleTextColor = headerFontColorIsNull ? getColorFromResource(tvTitle, android.R.color.black) : styleHeaderFontColorForLayout;
            rootBackgroundColor = backgroundColorIsNull ? getColorFromResource(mboundView0, R.color.transparent) : styleBackgroundColorForLayout;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Setting a null listener removes any earlier one.
            this.btOk.setOnClickListener(dialogOnOkClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralderel.dialogs.ActivityDialog value;
        /**
         * Returns null for a null dialog, so the result can be passed straight to
         * setOnClickListener without adding a handler.
         */
        public OnClickListenerImpl setValue(com.ralderel.dialogs.ActivityDialog value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOkClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
