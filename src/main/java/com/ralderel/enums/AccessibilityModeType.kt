/*
 * Defines three accessibility modes, each tagged with an integer code.
 */
package com.ralderel.enums

enum class AccessibilityModeType(type: Int)
{
    BOTH(0),
    MEMBERS_ONLY(1),
    ANONYMOUS_ONLY(2)
}
