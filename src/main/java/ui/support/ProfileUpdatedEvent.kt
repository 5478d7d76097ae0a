package ui.support

/**
 * Posted on EventBus after the guest's profile is saved; profile screens then re-read the guest
 * from the database.
 */
class ProfileUpdatedEvent
