/*
 * A TabLayout that post-processes each child after the parent turns it into a tab. It copies the
 * child's TagKeys.tabTag tag onto the tab's view. For TextResourceTabItem children, it also sets
 * the tab text from a string resource.
 */
package app.tabs2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.tags.TagKeys
import com.google.android.material.tabs.TabLayout

class ResourceTabLayout
:
    TabLayout
{

    constructor(context: Context, attrs: AttributeSet?)
            :super(context, attrs)

    // This must run after super, which creates the tab, so the new tab is at tabCount - 1.
    override fun addView(child: View) {
        super.addView(child)
        onTabViewAdded(child, tabCount - 1)
    }

    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        // The parent appends the tab regardless of index, so it is the last one.
        onTabViewAdded(child, tabCount - 1)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        onTabViewAdded(child, tabCount - 1)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        onTabViewAdded(child, tabCount - 1)
    }

    // A child without the tag still overwrites the tab view's tag with null.
    private fun copyTagToTab(subViewChild: View?, index: Int) {
        getTabAt(index)?.view?.setTag(TagKeys.tabTag, subViewChild?.getTag(TagKeys.tabTag))
    }

    private fun onTabViewAdded(child: View?, index: Int) {
        copyTagToTab(child, index)
        applyTabText(child, index)
    }

    // Tab items declared with a text resource get that text on their tab
    private fun applyTabText(child: View?, index: Int) {
        (child as? TextResourceTabItem)?.textResourceId?.let { textId ->
            getTabAt(index)?.setText(context.resources.getText(textId))
        }
    }
}
