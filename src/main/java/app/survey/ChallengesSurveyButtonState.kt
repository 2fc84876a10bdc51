/*
 * Holds whether a survey button is enabled, its click action and an integer text value.
 */
package app.survey

data class ChallengesSurveyButtonState(
    val isEnabled: Boolean,
    val action: () -> Unit,
    val text: Int
)
