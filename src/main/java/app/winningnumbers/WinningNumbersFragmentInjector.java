/*
 * Declares one method that takes a WinningNumbersFragment; what happens to it is left to
 * implementations.
 */
package app.winningnumbers;

import com.va.lottery.feature.winning_numbers.WinningNumbersFragment;

public interface WinningNumbersFragmentInjector {

    void bindFragment(WinningNumbersFragment fragment);
}
