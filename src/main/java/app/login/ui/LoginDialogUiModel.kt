/*
 * Holds the title and body text for a login dialog.
 */
package app.login.ui

data class LoginDialogUiModel(
    val title: String,
    val body: String,
)
