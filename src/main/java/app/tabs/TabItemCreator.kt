/*
 * Builds TabItem views during inflation by reading the "text" or "android:text" attribute, passing
 * it into a TextResourceTabItem, and storing the read values as a view tag keyed by
 * TabTags.ATTRIBUTES.
 */
package app.tabs

import android.content.Context
import android.util.AttributeSet
import app.attributes.AttributeValues
import app.tabs2.TextResourceTabItem
import app.tags.TabTags
import com.google.android.material.tabs.TabItem

object TabItemCreator : ViewCreator<TabItem> {

    override val tagName: String = TabItem::class.simpleName.toString()
    private val TAB_ATTRS = setOf("text", "android:text")

    override fun createView(context: Context, attrs: AttributeSet?): TabItem {
        val attributeValues = attrs?.let { AttributeValues.readAttributes(it, TAB_ATTRS) }
        // Takes the value of the first entry read; a null attrs gives a null text and a null tag.
        val text = attributeValues?.toList()?.firstOrNull()?.second

        val tabItem = TextResourceTabItem(context, attrs, text)
        tabItem.setTag(TabTags.ATTRIBUTES, attributeValues)

        return tabItem
    }
}
