/*
 * Sorts Projects objects by the position their projectId maps to in order, lowest first.
 */
package com.ralderel.fragments.rollerFragment

import com.ralderel.model.Projects

class ProjectOrderComparator(
    private val order: Map<Int, Int>
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val p1 = o1 as Projects
        val p2 = o2 as Projects
        val i1 = order[p1.projectId]
        val i2 = order[p2.projectId]
        return compareValues(i1, i2)
    }
}
