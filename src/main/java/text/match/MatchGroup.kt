/*
 * Holds a matched text value together with the index range it covers.
 */
package text.match

data class MatchGroup(val value: String, val range: IntRange)
