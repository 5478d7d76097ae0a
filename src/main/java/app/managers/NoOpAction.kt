/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package app.managers

private val NoOpAction: () -> Unit = {}
