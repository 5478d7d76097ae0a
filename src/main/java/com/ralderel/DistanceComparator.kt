/*
 * Orders locations by ascending distance, comparing the two values with compareValues.
 */
package com.ralderel

import com.ralderel.model.Location

class DistanceComparator: Comparator<Location> {
    override fun compare(lhs: Location, rhs: Location): Int {
        return compareValues(lhs.distance, rhs.distance)
    }
}
