package dashboard.buttons

/**
 * **DashboardButtonItem: Button Item Descriptor for Dashboard Button Row**
 *
 * Represents a single button entry used inside the `DashboardButtonRow` composable.
 * Each button includes its label text, associated drawable icon, click behavior,
 * test tag identifier, and optional accessibility description.
 *
 * ### Parameters:
 * @param text  Descriptive label for the button shown under its icon.
 * @param iconRes  Drawable resource ID for the button’s icon.
 * @param onClick  Action invoked when the button is tapped.
 * @param testTag  Identifier for automated UI testing frameworks.
 * @param contentDescription  Accessibility description for screen readers and assistive services.
 *
 * ### Output:
 * Produces an immutable object modeling a single interactive dashboard button,
 * consumed by `DashboardButtonRow` for rendering within a horizontal layout.
 *
 * ### Behavior:
 * - Encapsulates configuration for a single dashboard button.
 * - `onClick` executes when the associated `DashboardButton` is pressed.
 * - `testTag` enables UI testing via instrumentation.
 * - `contentDescription` is optional and may be `null`.
 */
data class DashboardButtonItem(
    val text: String,
    val iconRes: Int,
    val onClick: () -> Unit,
    val testTag: String,
    val contentDescription: String?
)
