package app.events

/**
 * Posted on ui.support.EventBus when the server reports a newer release than this build.
 */
data class UpdateRequiredEvent(val isUpdateRequired: Boolean)
