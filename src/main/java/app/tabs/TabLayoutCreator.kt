/*
 * Supplies the ViewCreator matched by TabLayout's simple class name, and it always builds a
 * ResourceTabLayout from the given context and attributes.
 */
package app.tabs

import android.content.Context
import android.util.AttributeSet
import app.tabs2.ResourceTabLayout
import com.google.android.material.tabs.TabLayout

object TabLayoutCreator : ViewCreator<TabLayout> {

    override val tagName: String = TabLayout::class.simpleName.toString()

    override fun createView(context: Context, attrs: AttributeSet?): TabLayout {
        return ResourceTabLayout(context, attrs)
    }
}
