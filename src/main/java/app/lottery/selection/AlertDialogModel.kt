/*
 * Dialog content: title, body, button text and a click action, all with defaults.
 */
package app.lottery.selection

class AlertDialogModel(
    val title: String = "",
    val body: String = "",
    val button: String = "",
    val onClick: () -> Unit = {},
)
