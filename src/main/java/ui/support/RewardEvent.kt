package ui.support

/**
 * EventBus event type: BriviZoFragment waits for it after a won voucher game to open the voucher
 * the game awarded.
 */
class RewardEvent
