package com.ralderel.fragments.rollerFragment

import com.ralderel.model.News

// Falls back to descending news id when the wrapped comparator ties.
class NewsIdTieBreakComparator(
    private val comparator: Comparator<Any>
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val value = comparator.compare(o1, o2)
        if (value == 0) {
            // The cast happens only on a tie, so pairs the wrapped comparator separates are never
            // cast.
            val n1 = o1 as News
            val n2 = o2 as News
            return compareValues(n2.id, n1.id)
        }
        return value
    }
}
