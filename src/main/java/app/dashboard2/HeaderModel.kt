/*
 * Title and subtitle pair; either one may be null.
 */
package app.dashboard2

data class HeaderModel(val title: String?, val subtitle: String?)
