package tutorial

/** The first-run hints: the ticket-scanner hint and the bottom-menu hint, each shown once. */
interface TutorialRepository {
    /** True until the hint was shown once or the player found the scanner on their own. */
    fun shouldShowScannerTutorial(): Boolean

    fun markScannerTutorialShown()

    fun shouldShowBottomMenuTutorial(): Boolean

    fun markBottomMenuTutorialShown()

    /** The player opened the scanner from the top bar's link. */
    fun markLinkTapped()

    /** The player opened the scanner from the header's scanner button. */
    fun showTutorial()
}
