package com.va.lottery.feature.winning_numbers.history;

/**
 * The fragment component injects a WinningNumbersHistoryFragment through this; its Hilt base casts the generated
 * component to it.
 */
public interface WinningNumbersHistoryFragment_GeneratedInjector {
    void injectWinningNumbersHistoryFragment(WinningNumbersHistoryFragment fragment);
}
