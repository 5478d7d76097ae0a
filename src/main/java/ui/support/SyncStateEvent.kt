package ui.support

/**
 * Posted on [EventBus] when a sync pass is restarted from a retry action.
 */
data class SyncStateEvent(val isRestarted: Boolean)
