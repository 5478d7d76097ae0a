/*
 * Styles a PIN entry screen from an observable Style: setStyle or a change on the style sets bit 0
 * of mDirtyFlags, invalidateAll sets bit 2, and executeBindings snapshots and clears the flags,
 * then recomputes. The logo is shown only when the style has a background image guid. The prompt
 * text takes the paragraph colour, two other texts take the header colour and the root takes the
 * background colour, each falling back to a resource colour when the style lacks that value or is
 * null. Views the layout does not bind are located by id and handed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralderel.model.Style;

public class PinEntryBinding extends OtpLoginBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (value 4) alone marks a full rebind; every later test uses mask 5, so
                // either the style bit 0 or this bit refreshes all views.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps changes made during this pass flagged
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        String paragraphFontColor = null;
        String headerFontColor;
        String backgroundColor;
        boolean noParagraphFontColor;
        boolean noHeaderFontColor;
        boolean noBackgroundColor;
        int logoVisibility;

        // With a null style every value stays null, so the logo is hidden and all colours come
        // from resources.
        if ((dirtyFlags & 5) != 0) {
            String backgroundImageGuid = null;
            if (style != null) {
                backgroundImageGuid = style.getBackgroundImageGuid();
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                paragraphFontColor = style.getParagraphFontColor();
            } else {
                headerFontColor = null;
                backgroundColor = null;
            }
            // Each null test picks one of two bits so the masks below know whether a style colour
            // must be resolved; for instance a background image guid that is present adds 128 and
            // makes the logo visible.
            boolean noBackgroundImage = backgroundImageGuid == null;
            noHeaderFontColor = headerFontColor == null;
            noBackgroundColor = backgroundColor == null;
            noParagraphFontColor = paragraphFontColor == null;
            if ((dirtyFlags & 5) != 0) {
                if (noBackgroundImage) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                // A header colour that is present adds 32 and 2048, which together are 0x820, the
                // mask for headerColor. Example: flags 4 with only a header colour set become
                // 4|256|32|2048|1024|16 = 3380, so headerColor is resolved while textView1 and the
                // root get resource colours.
                if (noHeaderFontColor) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (noBackgroundColor) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (noParagraphFontColor) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            logoVisibility = noBackgroundImage ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the view updates below are guarded by the
            // same mask 5.
            headerFontColor = null;
            backgroundColor = null;
            logoVisibility = View.VISIBLE;
            noParagraphFontColor = false;
            noHeaderFontColor = false;
            noBackgroundColor = false;
        }

        // style colours are only read when the style actually defines them
        int paragraphColor = (dirtyFlags & 8) != 0 && style != null ? style.getColorForLayout(paragraphFontColor) : 0;
        // Each style colour is resolved only if its present bit (8 for paragraph, 512 for
        // background) was set and a style exists; otherwise 0 is used, and the fallback choice
        // below then takes the resource colour.
        int styleBackgroundColor = (dirtyFlags & 512) != 0 && style != null ? style.getColorForLayout(backgroundColor) : 0;
        int headerColor = (dirtyFlags & 0x820) != 0 && style != null ? style.getColorForLayout(headerFontColor) : 0;

        if ((dirtyFlags & 5) != 0) {
            int enterPinColor = noParagraphFontColor ? getColorFromResource(this.textView1, android.R.color.black) : paragraphColor;
            int invalidPinColor = noHeaderFontColor ? getColorFromResource(this.textView4, android.R.color.black) : headerColor;
            // The root background falls back to the defaultMainPageBackgroundColor resource, while
            // text falls back to black.
            int rootBackgroundColor = noBackgroundColor ? getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.defaultMainPageBackgroundColor) : styleBackgroundColor;
            int forgotPinColor = noHeaderFontColor ? getColorFromResource(this.textView3, android.R.color.black) : headerColor;

            this.logoImage.setVisibility(logoVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            this.textView1.setTextColor(enterPinColor);
            this.textView3.setTextColor(forgotPinColor);
            this.textView4.setTextColor(invalidPinColor);
        }
    }
    // bit 0: style changed, bit 2: full rebind; higher bits record which colour branch was taken
    private  long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
                    }
        return false;
    }

    static {
        // Ids for views located by id, placed in slots 5 to 12 of the 13-slot bindings array; slot
        // 0 is the root.
        viewsWithIds.put(pl.selvario.mylbpro.R.id.vIsTest, 5);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.animationPinLottie, 6);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.llContent, 7);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.otpPin, 8);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.layoutIncorrect, 9);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.tvIncorrectPin, 10);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.btBack, 11);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.btSend, 12);
    }
    private final RelativeLayout rootLayout;

    public PinEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private PinEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, the style; slots 1 to 4 are filled from the
        // layout rather than by id.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (com.ralderel.compontent.CustomButton) bindings[11]
                , (com.ralderel.compontent.CustomButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.mukesh.OtpView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                );
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStyle(com.ralderel.model.Style Style) {
        // Registers the style as local field 0 so its later property changes reach onChangeStyle
        // through onFieldChange, then flags bit 0 and schedules a rebind.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0, the catch-all change id, sets the style bit; returning true tells the
        // framework to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
