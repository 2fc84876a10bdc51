/*
 * Wraps the fragment's composable content in a column that scrolls vertically, with only the top
 * inset of the given padding applied.
 */
package com.va.lottery.feature.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class MoreScreenContent(val fragment: MoreFragment) {

  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    Column(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(top = paddingValues.calculateTopPadding()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      fragment.ScreenContent()
    }
  }
}
