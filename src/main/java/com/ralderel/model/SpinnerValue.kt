package com.ralderel.model

class SpinnerValue(private val label: String, value: String) {
    /** The value behind the label (Java callers read it through getValue()). */
    val value: String

    init {
        this.value = value
    }

    /**
     * Returns only label; value is kept apart and read through getValue.
     */
    override fun toString(): String {
        return label
    }
}
