package com.ralderel.fragments.rollerFragment

import com.ralderel.model.News

// Orders news by send date, newest first.
class NewsDateComparator : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val n1 = o1 as News
        val n2 = o2 as News
        // Arguments are swapped for descending order, so null send dates end up last.
        return compareValues(n2.sendDate, n1.sendDate)
    }
}
