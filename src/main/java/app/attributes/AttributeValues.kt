package app.attributes

import android.util.AttributeSet

object AttributeValues {
    /**
     * The resource ids of the attributes in attrs whose names are in names, in the order they
     * appear; an attribute not given as a resource reference is left out.
     */
    fun readAttributes(attrs: AttributeSet, names: Set<String>): Map<String, Int> {
        val values = LinkedHashMap<String, Int>()
        for (i in 0 until attrs.attributeCount) {
            val resId = attrs.getAttributeResourceValue(i, 0)
            if (attrs.getAttributeName(i) in names && resId != 0) values[attrs.getAttributeName(i)] = resId
        }
        return values
    }
}
