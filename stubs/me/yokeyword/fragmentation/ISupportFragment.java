// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): the
// fragment contract SupportActivity dispatches the back press through.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** True when the fragment consumed the back press; false lets its parent, then the activity, handle it. */
    boolean onBackPressedSupport();
}
