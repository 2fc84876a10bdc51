package com.va.lottery.feature.winning_numbers.search

import com.va.lottery.data.domain.game.DrawGameType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rule WinningNumbersSearchViewModel.search() checks before it asks the repository. */
class WinningNumbersSearchTypeTest {

    @Test
    fun aSearchWithoutNumbersOrPeriodIsRefused() {
        assertFalse(WinningNumbersSearchType.NUMBERS(emptyList(), emptyList(), 30, DrawGameType.POWERBALL).isComplete)
        assertFalse(WinningNumbersSearchType.NUMBERS(listOf("5", "12"), emptyList(), 0, DrawGameType.POWERBALL).isComplete)
        assertFalse(WinningNumbersSearchType.DRAW_NUMBER(" ").isComplete)
        assertTrue(WinningNumbersSearchType.NUMBERS(listOf("5", "12"), emptyList(), 30, DrawGameType.POWERBALL).isComplete)
    }

    @Test
    fun pickGamesNeedEveryDigit() {
        assertFalse(WinningNumbersSearchType.NUMBERS(listOf("1", "2"), emptyList(), 30, DrawGameType.PICK3).isComplete)
        assertTrue(WinningNumbersSearchType.NUMBERS(listOf("1", "2", "3"), emptyList(), 30, DrawGameType.PICK3).isComplete)
    }
}
