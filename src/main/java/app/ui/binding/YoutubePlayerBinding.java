/*
 * Binds a layout that holds a YouTube player view and colors the root ConstraintLayout's
 * background from an observable Style. When the Style or its background string is null, it falls
 * back to the app's transparent color. The Style can be set directly or through setVariable; both
 * paths go through setStyle, which registers the Style as local field 0 and schedules a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralderel.model.Style;

public class YoutubePlayerBinding extends YoutubeFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // The player view is found by id and goes into slot 1 of the two-element array from
        // mapBindings; slot 0, the root, is found by its tag.
        viewIdMap.put(pl.selvario.mylbpro.R.id.youtube_player_view, 1);
    }

    public YoutubePlayerBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private YoutubePlayerBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass paints the transparent fallback before any Style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 26, the same id setStyle announces, is accepted, and its value is cast
        // to Style; any other id returns false, which tells the caller nothing was set.
        if (26 == variableId) {
            setStyle((Style) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock, so a change made during binding
            // sets the field again and schedules another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String styleBackgroundColor = null;
        int colorForLayoutStylebackgroundColor = 0;
        Style style = this.mStyle;
        java.lang.Boolean styleBackgroundColorIsNull = false;
        int rootLayoutBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read style.backgroundColor
            styleBackgroundColor = (style != null) ? style.getBackgroundColor() : null;
            // read style.backgroundColor == null
            styleBackgroundColorIsNull = (styleBackgroundColor == null);
            // On the local copy, 0x4 records a present background string and 0x8 an absent one; a
            // null Style always ends in 0x8.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleBackgroundColorIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // getColorForLayout runs only when 0x4 is set, so it never receives a null string from
        // this path.
        if ((dirtyFlags & 0x4L) != 0) {
            // read style.getColorForLayout(style.backgroundColor)
            colorForLayoutStylebackgroundColor = (style != null) ? style.getColorForLayout(styleBackgroundColor) : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A missing color leaves the root see-through, using the app's transparent resource,
            // instead of painting white or black.
            rootLayoutBackgroundColor = styleBackgroundColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.transparent) : colorForLayoutStylebackgroundColor;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The chosen color becomes a ColorDrawable and replaces the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Local field 0 is the slot whose notifications reach onFieldChange; a new Style replaces
        // the previous registration.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces id 26 and then schedules executeBindings to repaint the background.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
