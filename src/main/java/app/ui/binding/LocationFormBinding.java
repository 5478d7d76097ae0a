/*
 * Binds a contact form layout to a ContactUsFragment and a Style: it points the submit button at
 * the fragment and colours four edit texts and a text view from the style's secondary font colour.
 * setStyle and onStyleChanged set bit 0x1 of mDirtyFlags, setViewModel sets 0x2 and invalidateAll
 * sets 0x4, and each then asks for a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Only a style passed through setStyle is
 * observed, so only its property changes reach onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contact.ContactUsFragment;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class LocationFormBinding extends DetailFormBinding {

    private final RelativeLayout rootLayout;
    /**
     * Pending-work bits, guarded by this object's lock; the all-ones start value is replaced by 4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Created on the first bind that has a non-null view model and reused afterwards, so a rebind
     * only changes which fragment it targets.
     */
    private PresenterClickListener mListenerClickHandlerSubmit;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llForm, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.imageLocation, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.imageSubject, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.imageComments, 11);
    }

    public LocationFormBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 is the root RelativeLayout, 1–6 are the bound views and 7–11 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    private LocationFormBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // The 1 is the number of observable locals, the single Style kept under local id 0; the
        // slot index in each cast decides which base-class field receives which view, so changing
        // one binds a different view or fails the cast.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[1]
        );

        // Tags are cleared on the bound views once mapBindings has located them, and the root is
        // then tagged so this binding can be found from its view.
        button.setTag(null);
        editText1.setTag(null);

        editText2.setTag(null);
        editText3.setTag(null);
        editText4.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);

        // Called last so the pass it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs: bit 4 lies inside both masks that executeBindings tests
            // (0x6 and 0x5), so the next pass sets the listener and all five colours.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object
            , int fieldId) {
        // Only local id 0, the Style registered in setStyle, is observed; any other id reports no
        // change.
        switch (localFieldId) {

            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only property id 0 sets the style bit; notifications under any other id report no
        // change.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both fields are read once into locals, so the whole pass works from a single view model
        // and a single style.
        ContactUsFragment viewModel = this.viewModel;
        Style style = this.style;

        String styleSecondaryFontColor = null;

        android.view.View.OnClickListener viewModelClickHandlerSubmit = null;
        int styleSecondaryFontColorR0 = 0;
        int styleSecondaryFontColorX0 = 0;

        int stylePageBackgroundColorBy = 0;
        int styleSecondaryFontColorO0 = 0;
        boolean styleSecondaryFontColorStyleIsColorBlack = false;

        // Holds the resolved colour; it stays 0 unless the style is present and its colour string
        // is non-null.
        int baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0 = 0;

        // Entered for bit 0x2 (view model) or 0x4 (invalidateAll); with a null view model the
        // handler stays null, and the button's listener is cleared further down.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                if (mListenerClickHandlerSubmit == null) {
                    mListenerClickHandlerSubmit = new PresenterClickListener();
                }
                viewModelClickHandlerSubmit = mListenerClickHandlerSubmit.bind(viewModel);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            if (style != null) {

                styleSecondaryFontColor = style.getSecondaryFontColor();
            }

            // A null style leaves the string null, so a missing style and a missing colour both
            // fall back to black.
            styleSecondaryFontColorStyleIsColorBlack = (styleSecondaryFontColor) == (null);
            // The branch bits record which case was taken: 0x10, 0x40, 0x100, 0x400 and 0x1000 for
            // black, and 0x8, 0x20, 0x80, 0x200 and 0x800 for a resolved colour.
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleSecondaryFontColorStyleIsColorBlack) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // 0xaa8 is 0x8|0x20|0x80|0x200|0x800, the five non-null bits, so getColorForLayout runs
        // once and only when the colour string is non-null.
        if ((dirtyFlags & 0xaa8L) != 0) {

            if (style != null) {
                baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0 = style.getColorForLayout(styleSecondaryFontColor);
            }
        }
        // Each view gets the black platform resource when the string is null and otherwise the
        // single resolved int; for example, a non-null secondary colour sends the same value to
        // all five views.
        if ((dirtyFlags & 0x5L) != 0) {

            if (styleSecondaryFontColorStyleIsColorBlack) {
                styleSecondaryFontColorR0 = getColorFromResource(editText4, android.R.color.black);
            } else {
                styleSecondaryFontColorR0 = baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0;
            }
            if (styleSecondaryFontColorStyleIsColorBlack) {
                styleSecondaryFontColorX0 = getColorFromResource(textView, android.R.color.black);
            } else {
                styleSecondaryFontColorX0 = baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0;
            }
            if (styleSecondaryFontColorStyleIsColorBlack) {
                stylePageBackgroundColorBy = getColorFromResource(editText1, android.R.color.black);
            } else {
                stylePageBackgroundColorBy = baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0;
            }
            if (styleSecondaryFontColorStyleIsColorBlack) {
                styleSecondaryFontColorO0 = getColorFromResource(editText2, android.R.color.black);
            } else {
                styleSecondaryFontColorO0 = baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0;
            }
            // For editText3 the shared color is overwritten with black only in the null case;
            // otherwise it already holds the resolved color applied below.
            if (styleSecondaryFontColorStyleIsColorBlack) {
                baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0 = getColorFromResource(editText3, android.R.color.black);
            }
        }
        // Runs even when the handler is null, which removes any listener set by an earlier pass.
        if ((dirtyFlags & 0x6L) != 0) {

            button.setOnClickListener(viewModelClickHandlerSubmit);
        }
        // Colours are applied only after all of them are computed, under the style or
        // full-invalidate bits.
        if ((dirtyFlags & 0x5L) != 0) {

            editText1.setTextColor(stylePageBackgroundColorBy);
            editText2.setTextColor(styleSecondaryFontColorO0);
            editText3.setTextColor(baseStyleGetColorForLayoutStyleSecondaryFontColorJvStyleSecondaryFontColorColor0);
            editText4.setTextColor(styleSecondaryFontColorR0);
            textView.setTextColor(styleSecondaryFontColorX0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the 4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.contact.ContactUsFragment Presenter) {

        // The fragment is not observed, so unlike setStyle no registration is made; only bit 0x2
        // is raised.
        this.viewModel = Presenter;
        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Registers under local id 0, replacing any earlier style's registration, so later
        // property changes of this style come back through onFieldChange.
        updateRegistration(0, style);

        this.style = style;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Adapter that forwards button clicks to submitMessage on the bound fragment.
     */
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        private app.contact.ContactUsFragment value;
        public PresenterClickListener bind(app.contact.ContactUsFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the button gets no listener at all rather than
            // one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The instance is handed out only after a non-null fragment is stored, so this call
            // always has a target.
            this.value.submitMessage(view);
        }
    }
}
