/*
 * Renders the survey answer widgets: a multi-select checkbox list, a free-text field and a
 * single-select radio list. Each one finds its current answer by matching response entries to the
 * question id. User input is reported through onResponse, and none of these functions changes the
 * response list itself. The caller owns surveyResponseList and must rebuild it from the onResponse
 * calls before a selection or typed text shows on screen. The checkbox and radio lists pass the
 * tapped option object, while the text field passes the new string.
 */
package app.survey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCheckbox
import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel

// Multiple Select Question
@Composable
fun ColumnScope.SurveyCheckboxOptionItem(
    question: SurveyQuestion.CheckboxQuestion,
    surveyResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each selected checkbox option is its own response entry with this question's id, so the
    // number of matching entries is the number of selections made.
    val selectedOptions = surveyResponseList.filter{
        it.id == question.id
    }
    // This is an equality test, so with a maximum of 3, three matching entries give true and two
    // give false.
    val isMaxReached = selectedOptions.size == question.maxNumberOfSelections

  question.options.forEach { option ->
      val checked = surveyResponseList.any {
          // An option is checked when any entry for this question holds the option's id as a
          // kotlinIntWrapper. Entries holding other value types never match.
          it.id == question.id && (it.value as? SurveyResponseItemValueApiModel.kotlinIntWrapper)?.value == option.id
      }
      // The whole row is clickable, so tapping the label reports the same option as tapping the
      // box. The caller decides what a repeated tap on a checked option means.
      Row(
          modifier = modifier
              .fillMaxWidth()
              .align(Alignment.CenterHorizontally)
              .clickable { onResponse(option) },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
      ) {
          // Once the limit is reached, only unchecked boxes are disabled, so a checked box can
          // still be tapped to change the selection.
          LoyaltyCheckbox(
              modifier = Modifier
                  .size(22.dp)
                  .align(Alignment.Top),
              checked = checked,
              onCheckedChange = { onResponse(option) },
              enabled = !(isMaxReached && checked.not()),
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text(
              modifier = Modifier
                  .fillMaxWidth()
                  .align(Alignment.CenterVertically),
              text = option.label,
              // Unchecked options are shown in the disabled color once the selection limit is reached
              style = AppTypography.titleMedium.bodySmall.copy(
                  color = when {
                      checked.not() && isMaxReached -> ColorPalette.paletteColor12 // color12 -> disable text color
                      else -> ColorPalette.paletteColor04 // color04 -> Text Primary
                  },
                  fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
              ),
          )
      }
      // A gap is added between options but not after the one equal to the last option.
      if (question.options.last() != option) {
          Spacer(modifier = Modifier.height(16.dp))
      }
  }
}

// Free Text Question
@Composable
fun SurveyFreeResponseItem(
    question: SurveyQuestion.TextQuestion,
    surveyResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (Any) -> Unit,
    modifier: Modifier,
) {
    // Only the first entry for this question is read. If there is no entry, or its value is not a
    // kotlinStringWrapper, the field shows an empty string.
    val currentContent = (surveyResponseList.firstOrNull {
        it.id == question.id
    }?.value as? SurveyResponseItemValueApiModel.kotlinStringWrapper)?.value ?: ""
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val shape = RoundedCornerShape(8.dp)
        // The field is controlled, so its value comes only from the response list. Keystrokes
        // appear only after the caller stores the string passed to onResponse.
        OutlinedTextField(
            modifier = Modifier
                .height(180.dp)
                .fillMaxWidth(),
            value = currentContent,
            onValueChange = { onResponse(it) },
            shape = shape,
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = ColorPalette.paletteColor46,
                focusedBorderColor = ColorPalette.paletteColor27,
                unfocusedBorderColor = ColorPalette.paletteColor27,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Remaining characters are maxNumberOfChar minus the current length. For example, a limit
        // of 200 with 35 characters typed shows 165.
        Text(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(R.string.incentive_characters_left, question.maxNumberOfChar - currentContent.length),
            style = AppTypography.titleMedium.labelMedium,
        )
    }
}

// Single Select Question
@Composable
fun ColumnScope.SurveyRadioButtonOptionItem(
    question: SurveyQuestion.RadioButtonQuestion,
    surveyResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the first entry for this question is read. The result is null when there is no entry or
    // its value is not a kotlinIntWrapper, and then no button shows as selected.
    val selectedOptionId = (surveyResponseList.firstOrNull {
        it.id == question.id
    }?.value as? SurveyResponseItemValueApiModel.kotlinIntWrapper)?.value

    question.options.forEach { option ->
        val checked = selectedOptionId == option.id
        Row(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .clickable { onResponse(option) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With onClick set to null, the button does not handle taps itself. Taps go through
            // the row's clickable, so pressing the label or the button reports the same option.
            RadioButton(
                modifier = Modifier
                    .align(Alignment.Top)
                    .size(28.dp),
                selected = checked,
                onClick = null,
                enabled = true,
                colors = RadioButtonDefaults.colors(
                    selectedColor = ColorPalette.paletteColor27,
                    unselectedColor = ColorPalette.paletteColor27,
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                text = option.label,
                // Only the weight marks the selected option
                style = AppTypography.titleMedium.bodySmall.copy(
                    fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
                ),
            )
        }
        // This matches the checkbox list: a gap is added between options, and none after the one
        // equal to the last option.
        if (question.options.last() != option) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
