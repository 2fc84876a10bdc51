/*
 * Declares the single call that injects dependencies into a LotteryApplication.
 */
package app.di4;

import com.va.lottery.LotteryApplication;

public interface ApplicationInjector {
  void injectApplication(LotteryApplication arg0);
}
