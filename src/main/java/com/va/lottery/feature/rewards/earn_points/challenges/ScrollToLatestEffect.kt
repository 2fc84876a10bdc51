/*
 * Animates a pager to the last survey item's index once completed is true, and checks again on
 * every key change.
 */
package com.va.lottery.feature.rewards.earn_points.challenges

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.survey.SurveyItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScrollToLatestEffect(key: Any?, completed: Boolean?, pagerState: PagerState, challenges: List<SurveyItem>) {
    LaunchedEffect(key1 = key, block = {
        if (completed == true)  {
          // The page comes from the item's index field and not its position in the list; for items
          // with indices 0, 1, 2 the pager goes to page 2. An empty list throws
          // NoSuchElementException.
          val index = challenges.last().index
            pagerState.animateScrollToPage(index)
        }
    })
}
