/*
 * Sorts Location objects by the position their id maps to in order, so a lower mapped value comes
 * first.
 */
package com.ralderel.fragments.rollerFragment

import com.ralderel.model.Location

class LocationOrderComparator(
    private val order: Map<Int, Int>
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val l1 = o1 as Location
        val l2 = o2 as Location
        val i1 = order[l1.id.toInt()]
        val i2 = order[l2.id.toInt()]
        return compareValues(i1, i2)
    }
}
