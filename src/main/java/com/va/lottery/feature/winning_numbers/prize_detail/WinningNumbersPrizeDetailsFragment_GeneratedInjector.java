package com.va.lottery.feature.winning_numbers.prize_detail;

/**
 * The fragment component injects a WinningNumbersPrizeDetailsFragment through this; its Hilt base casts the generated
 * component to it.
 */
public interface WinningNumbersPrizeDetailsFragment_GeneratedInjector {
    void injectWinningNumbersPrizeDetailsFragment(WinningNumbersPrizeDetailsFragment fragment);
}
