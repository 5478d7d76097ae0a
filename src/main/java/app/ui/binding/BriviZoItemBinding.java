/*
 * Binds an item layout of fourteen mapped views and keeps two of its text views coloured from the
 * shared Style. The public constructor finds the views through mapBindings and hands them to the
 * parent. invalidateAll(), onFieldChange() and onChangeStyle() only set bits in pendingFlags and
 * ask for a rebind. executeBindings() later takes those bits out and recolours the two texts.
 * Every read and write of pendingFlags happens under the instance lock, so a change made during a
 * pass sets fresh bits for the next one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

public class BriviZoItemBinding extends LottieCardBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts emptyMapping;

    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 2 are absent because the root and
     * the two texts untagged in the constructor are found through their binding tags instead.
     */
    @NonNull
    private static final SparseIntArray itemIdToViewId;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a style change and 0x2 a full rebind; zero means nothing is pending.
     */
    private long pendingFlags;

    static {
        emptyMapping = null;
        itemIdToViewId = new SparseIntArray();
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.rlContainer, 3);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.cvMain, 4);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.clGameNotStarted, 5);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.btnNotStarted, 6);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.clGameStarted, 7);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.ivStartedBg, 8);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.progressAnimation, 9);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.textAnimation, 10);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.tvInfo, 11);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.tvTimeLeft, 12);
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.btnStart, 13);
    }

    public BriviZoItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The size 14 covers slots 0 to 13: the root, the two tagged texts and the eleven ids
        // above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                14,
                emptyMapping,
                itemIdToViewId));
    }

    private BriviZoItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                   final View root,
                                   final Object[] bindings) {
        // The 1 reserves one observed field, the style at local id 0, which is why onFieldChange()
        // handles only that id; the array slots must line up with the parent's parameter order.
        super(bindingComponent,
                root,
                1,
                (LottieAnimationView) bindings[6],
                (LottieAnimationView) bindings[13],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[7],
                (CardView) bindings[4],
                (AppCompatImageView) bindings[8],
                (LottieAnimationView) bindings[9],
                (ConstraintLayout) bindings[3],
                (LottieAnimationView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[12]);
        // Every bit set marks everything dirty; invalidateAll() below narrows this to 2, so the
        // first executeBindings() pass recolours both texts.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the style, is observed; any other id returns false and nothing is
        // rebound.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int valueTextColor = 0;
        int subtitleTextColor = 0;
        boolean black = false;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a style change that lands
            // during this pass sets new bits and gets its own pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final Style style = this.style;
        String briviZoButtonFontColor = null;
        int colorForLayout = 0;
        // 0x1 comes from a style change and 0x2 from invalidateAll(); either one recomputes both colours.
        if ((dirtyFlags & 3L) != 0L) {
            if (style != null) {
                briviZoButtonFontColor = style.getBriviZoButtonFontColor();
            }
            // Without a configured button font colour the texts fall back to black.
            black = (briviZoButtonFontColor == null);
            if ((dirtyFlags & 3L) != 0L) {
                // The extra bits record the branch taken: 0x8 and 0x20 for black, 0x4 and 0x10 for
                // a configured colour; the 0x14 test below reads them.
                if (black) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: a non-null font colour adds 0x4 and 0x10, so the 0x14 mask matches and
        // getColorForLayout runs on a style that must be non-null. With no colour only 0x8 and
        // 0x20 are added, the test fails, and colorForLayout stays 0 without being used.
        if ((dirtyFlags & 0x14L) != 0L && style != null) {
            colorForLayout = style.getColorForLayout(briviZoButtonFontColor);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // getColorFromResource resolves android.R.color.black through each text view's own
            // context.
            subtitleTextColor = (black ? androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black) : colorForLayout);
            valueTextColor = (black ? androidx.databinding.ViewDataBinding.getColorFromResource(this.valueText, android.R.color.black) : colorForLayout);
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.subtitleText.setTextColor(subtitleTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
    }

    private boolean onChangeStyle(final Style style, final int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole object; property-level
        // changes are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORed in so that a pending full-rebind bit is kept.
            pendingFlags |= 1L;
        }
        return true;
    }
}
