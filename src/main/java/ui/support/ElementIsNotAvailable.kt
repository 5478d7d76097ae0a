/*
 * Carries the id of an object that is not available; the id may be null.
 */
package ui.support

data class ElementIsNotAvailable(val objectId: Long?)
