package app.ui.mycard

/**
 * Host of a MyCardFragment (the roller, RollerFragment): the fragment keeps it to open the voucher
 * and prize lists from the card (MyCardFragment casts it to RollerFragment for those calls).
 */
interface CardInterface
