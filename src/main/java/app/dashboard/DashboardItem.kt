package app.dashboard

/** A card in the dashboard's rewards and promotions row: a promotion or a loyalty reward. */
interface DashboardItem {
    val thumbnailUrl: String?
    val headerText: String?
    val subheaderText: String?
    val backgroundColor: String?
    val textColor: String?
    val buttonText: String?
}
