package earnpoints

/** A tile of the earn points screen the member can act on: an offer or a challenge. */
interface EarnPointsAction
