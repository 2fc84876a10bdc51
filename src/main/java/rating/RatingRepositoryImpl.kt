package rating

import app.util.random.DataStore
import tutorial.TutorialRepository

/** Keeps the first-run hint flags in the datastore, so each hint shows once per install. */
class RatingRepositoryImpl(
    private val datastore: DataStore,
) : TutorialRepository {
    override fun shouldShowScannerTutorial(): Boolean =
        !datastore.scannerTutorialShown && !datastore.scannerLinkTapped

    override fun markScannerTutorialShown() {
        datastore.scannerTutorialShown = true
    }

    override fun shouldShowBottomMenuTutorial(): Boolean = !datastore.bottomMenuTutorialShown

    override fun markBottomMenuTutorialShown() {
        datastore.bottomMenuTutorialShown = true
    }

    override fun markLinkTapped() {
        datastore.scannerLinkTapped = true
    }

    override fun showTutorial() {
        datastore.scannerLinkTapped = true
    }
}
