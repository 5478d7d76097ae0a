/*
 * Binds a News item and a Style to a row layout. setNews and setStyle store the value, set a dirty
 * bit and request a rebind; executeBindings later reads the bits to refresh only the affected
 * views. The news decides which image and layout are visible, and the style supplies the subtitle
 * text colour, with black as the fallback. Style is registered as an observable at local slot 0,
 * so a whole-object change reported through onFieldChange also marks it dirty; News is not
 * registered. Reads and writes of mDirtyFlags are made under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderel.model.News;
import com.ralderel.model.Style;

public class NewsItemBindingImpl extends NewsItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that take no expressions their slots 5 to 8 in the bindings array; slots 0
     * to 4 hold the bound views and are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivHolder, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivYoutube, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clContent, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvName, 8);
    }

    // bit 0x1: style, 0x2: news, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 9 slots, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]

                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );

        // Clears the tags on the bound views once mapping has found them, then attaches this
        // binding to the root.
        this.imageRight.setTag(null);
        this.imageTop.setTag(null);
        this.layoutLeft.setTag(null);
        this.layoutRight.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone passes both the 0x6 news
                // test and the 0x5 style test in executeBindings, so every view is refreshed.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the Style registered in setStyle; any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only a change reported for the whole object marks the style dirty. A property-level
            // notice (non-zero fieldId) returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called while views are
            // being updated sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newsIsAddedToday = false;
        String newsPictureGuid = null;

        boolean newsPictureGuidJavaLangObjectNull = false;
        int imageRightVisibility = 0;
        int imageTopVisibility = 0;
        int layoutLeftVisibility = 0;
        News news = this.news;
        int subtitleTextColor = 0;
        String styleHeaderFontColor = null;
        boolean styleHeaderFontColorRGBAJavaLangStringNull = false;
        int headerFontColorRGBA = 0;
        Style style = this.style;

        // Runs after setNews (0x2) or a full rebind (0x4), but not after setStyle alone, since 0x1
        // & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null news both values keep their defaults, so imageRight and imageTop
                // become GONE and layoutLeft VISIBLE.
                if (news != null) {
                    // read News.isAddedToday
                    newsIsAddedToday = news.isAddedToday();
                    // read News.pictureGuid
                    newsPictureGuid = news.pictureGuid;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(newsIsAddedToday) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read News.isAddedToday ? View.VISIBLE : View.GONE
                imageRightVisibility = ((newsIsAddedToday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read News.pictureGuid != null
                newsPictureGuidJavaLangObjectNull = (newsPictureGuid) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(newsPictureGuidJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read News.pictureGuid != null ? View.GONE : View.VISIBLE
                layoutLeftVisibility = ((newsPictureGuidJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read News.pictureGuid != null ? View.VISIBLE : View.GONE
                imageTopVisibility = ((newsPictureGuidJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for 0x1 or 0x4; setNews alone gives 0x2 & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {


                if (style != null) {
                    // read Style.HeaderFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }


                // read Style.HeaderFontColor == null
                styleHeaderFontColorRGBAJavaLangStringNull = (styleHeaderFontColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorRGBAJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x20 is added just above only when the header colour string is non-null, so the
        // conversion is skipped for a missing colour and for a null style.
        if ((dirtyFlags & 0x20L) != 0 && style != null) {
                // read Style.HeaderFontColor.RGBA()
                headerFontColorRGBA = style.getColorForLayout(styleHeaderFontColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.imageRight.setVisibility(imageRightVisibility);
            this.imageTop.setVisibility(imageTopVisibility);
            this.layoutLeft.setVisibility(layoutLeftVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing colour falls back to Android's black resource. For example, a style whose
            // getHeaderFontColor() returns null leaves the subtitle black.
            if (styleHeaderFontColorRGBAJavaLangStringNull) {
                subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black);
            }
            else {
                subtitleTextColor = headerFontColorRGBA;
            }
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Registers the style at slot 0 so that its later change notices reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNews(News News) {
        // News is only stored, not registered, so edits inside the same News object are not seen
        // until setNews is called again.
        this.news = News;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
