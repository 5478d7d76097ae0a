/*
 * Ranks MenuSetItem objects by ascending listOrder; a non-MenuSetItem argument fails the cast.
 */
package com.ralderel.fragments.rollerFragment

import com.ralderel.model.MenuSetItem

class MenuSetOrderComparatorThird : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val m1 = o1 as MenuSetItem
        val m2 = o2 as MenuSetItem
        return compareValues(m1.listOrder, m2.listOrder)
    }
}
