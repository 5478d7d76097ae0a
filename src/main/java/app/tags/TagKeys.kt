package app.tags

import com.ralderel.R

/**
 * View tag key that a tab item's tag is kept under, on the item and on its tab view.
 */
object TagKeys {
    val tabTag: Int = R.id.tab_tag
}
