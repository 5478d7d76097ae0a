package app.tags

import com.ralderel.R

/**
 * View tag key under which a tab item keeps the attribute values it was declared with.
 */
object TabTags {
    val ATTRIBUTES: Int = R.id.tab_attributes
}
