/*
 * Paints a profile-details layout from a Style, falling back to a resource color whenever a color
 * string is null. The header font color goes to four text views, the paragraph font color to one,
 * and the background color to the scroll view. setSectionStyle and the observer callback
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then resolves and applies the colors.
 * hasPendingBindings reports any set bit, so the library knows a pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public class ProfileDetailsBindingImpl extends AbstractSectionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 19 of the array built by mapBindings. Slots 0 to 5 have no
     * entry because the root and the five text views are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clPhone, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeePhone, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMail, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeeMail, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clSkype, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeeSkype, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clTeams, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeeTeams, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.barrierContact, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvUserFieldList, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.listProjects, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.listLocations, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.listVacations, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clSections, 19);
    }

    private long mDirtyFlags;

    public ProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count: the root and five tagged text views in slots 0 to 5, plus 14
        // id-mapped views in slots 6 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the base class keep one observable-field slot, which updateRegistration(0,
        // ...) uses for the style.
        super(bindingComponent, root, 1,
                (Barrier) bindings[14],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[12],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[13],
                (RecyclerView) bindings[17],
                (RecyclerView) bindings[16],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[15],
                (NestedScrollView) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );
        // invalidateAll below overwrites this with bit 2 and schedules the first binding pass.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footnoteText.setTag(null);
        // Links the root view to this binding so the binding can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything. executeBindings tests mask 3, so either this bit or
            // the style bit 1 triggers the full color pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, bit 1 or bit 2, means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the Style registered in setSectionStyle. Other slots
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style sectionStyle, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 1. Notifications for single
        // properties return false and leave the views unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setSectionStyle(Style sectionStyle) {
        // Moves the property-change listener from the previous Style to this one, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, sectionStyle);
        this.sectionStyle = sectionStyle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Reports property id 26 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a style change arriving mid-pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String sectionsSecondaryBackground = null;
        boolean sectionsSecondaryBackgroundIsNull = false;
        Style sectionStyle = this.sectionStyle;
        boolean sectionsPrimaryIsNull = false;
        String sectionsPrimary = null;
        boolean sectionsPrimaryIsNullSectionsPrimaryAlphaIsNull = false;
        String sectionsPrimaryAlpha = null;
        int sectionsPrimaryValueAndroidColorBlack = 0;
        int sectionsSecondaryBackgroundValueAndroidColorTransparent = 0;
        int sectionsPrimaryValueAndroidColorBlackSectionsPrimaryAndroidColorBlack = 0;
        int sectionsPrimarySectionsSecondaryBackgroundSectionsSecondaryBackgroundAlpha = 0;
        int sectionsSecondaryBackgroundValueAndroidColorTransparentSectionsSecondaryBackgroundAlpha = 0;
        int labelTextColor = 0;
        if ((dirtyFlags & 3L) != 0) {
            // A null style leaves all three strings null, so every view takes its fallback color.
            if (sectionStyle != null) {
                sectionsPrimary = sectionStyle.getHeaderFontColor();
                sectionsSecondaryBackground = sectionStyle.getBackgroundColor();
                sectionsPrimaryAlpha = sectionStyle.getParagraphFontColor();
            }
            sectionsPrimaryIsNull = sectionsPrimary == null;
            sectionsSecondaryBackgroundIsNull = sectionsSecondaryBackground == null;
            sectionsPrimaryIsNullSectionsPrimaryAlphaIsNull = sectionsPrimaryAlpha == null;
            // The higher bits record which branch each color takes, so only the needed lookups run below
            if ((dirtyFlags & 3L) != 0) {
                // A present header color sets bits 16, 64, 1024 and 4096, which sum to the 5200
                // mask tested before the header lookup; an absent one sets the null-branch bits
                // instead.
                if (sectionsPrimaryIsNull) {
                    dirtyFlags |= 32L | 128L | 2048L | 8192L;
                } else {
                    dirtyFlags |= 16L | 64L | 1024L | 4096L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                // A present background color sets 256, which gates the background lookup; an
                // absent one sets 512.
                if (sectionsSecondaryBackgroundIsNull) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                // A present paragraph color sets 4, which gates its lookup; an absent one sets 8.
                dirtyFlags |= sectionsPrimaryIsNullSectionsPrimaryAlphaIsNull ? 8L : 4L;
            }
        }
        int sectionsPrimaryAlphaSectionsSecondaryBackgroundBackgroundColor = 0;
        int sectionsPrimaryValueAndroidColorBlack1 = 0;
        int sectionsSecondaryBackgroundValueAndroidColorTransparent1 = 0;
        if ((dirtyFlags & 4L) != 0) {
            if (sectionStyle != null) {
                // getColorForLayout turns the paragraph color string into an int color, and it
                // runs only when that string is non-null.
                sectionsPrimaryAlphaSectionsSecondaryBackgroundBackgroundColor = sectionStyle.getColorForLayout(sectionsPrimaryAlpha);
            }
        }

        if ((dirtyFlags & 256L) != 0) {
            if (sectionStyle != null) {
                sectionsSecondaryBackgroundValueAndroidColorTransparent1 = sectionStyle.getColorForLayout(sectionsSecondaryBackground);
            }
        }

        // 5200 is 16+64+1024+4096, so this single lookup serves every header-colored view.
        if ((dirtyFlags & 5200L) != 0) {
            if (sectionStyle != null) {
                sectionsPrimaryValueAndroidColorBlack1 = sectionStyle.getColorForLayout(sectionsPrimary);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // valueText takes the paragraph font color. Example: a style with only the header
            // color set gives bits 1, 16, 64, 1024, 4096, 512 and 8. Only the header lookup runs,
            // valueText falls back to black and the scroll view to the transparent resource.
            sectionsPrimarySectionsSecondaryBackgroundSectionsSecondaryBackgroundAlpha = sectionsPrimaryIsNullSectionsPrimaryAlphaIsNull
                    ? ViewDataBinding.getColorFromResource(this.valueText, android.R.color.black)
                    : sectionsPrimaryAlphaSectionsSecondaryBackgroundBackgroundColor;
            // Subtitle, title, label and footnote all take the header font color, with black as
            // the fallback.
            sectionsPrimaryValueAndroidColorBlackSectionsPrimaryAndroidColorBlack = sectionsPrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black)
                    : sectionsPrimaryValueAndroidColorBlack1;
            sectionsPrimaryValueAndroidColorBlack = sectionsPrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black)
                    : sectionsPrimaryValueAndroidColorBlack1;
            // The scroll view background falls back to R.color.transparent rather than black.
            sectionsSecondaryBackgroundValueAndroidColorTransparent = sectionsSecondaryBackgroundIsNull
                    ? ViewDataBinding.getColorFromResource(this.scrollView, pl.selvario.mylbpro.R.color.transparent)
                    : sectionsSecondaryBackgroundValueAndroidColorTransparent1;
            labelTextColor = sectionsPrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.labelText, android.R.color.black)
                    : sectionsPrimaryValueAndroidColorBlack1;
            sectionsSecondaryBackgroundValueAndroidColorTransparentSectionsSecondaryBackgroundAlpha = sectionsPrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.footnoteText, android.R.color.black)
                    : sectionsPrimaryValueAndroidColorBlack1;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The int color is wrapped as a ColorDrawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(sectionsSecondaryBackgroundValueAndroidColorTransparent));
            this.titleText.setTextColor(sectionsPrimaryValueAndroidColorBlack);
            this.subtitleText.setTextColor(sectionsPrimaryValueAndroidColorBlackSectionsPrimaryAndroidColorBlack);
            this.valueText.setTextColor(sectionsPrimarySectionsSecondaryBackgroundSectionsSecondaryBackgroundAlpha);
            this.labelText.setTextColor(labelTextColor);
            this.footnoteText.setTextColor(sectionsSecondaryBackgroundValueAndroidColorTransparentSectionsSecondaryBackgroundAlpha);
        }
    }
}
