/*
 * Sorts Prize objects by the position their id maps to in order, lowest first.
 */
package com.ralderel.fragments.rollerFragment

import com.ralderel.model.Prize

class PrizeOrderComparator(
    private val order: Map<Int, Int>
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val p1 = o1 as Prize
        val p2 = o2 as Prize
        val i1 = order[p1.id]
        val i2 = order[p2.id]
        return compareValues(i1, i2)
    }
}
