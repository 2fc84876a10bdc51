/*
 * On invoke, sets the shared MutableState to true and, for the online credit card type only,
 * launches a coroutine in the stored scope that runs a block built around the onConfirm action.
 * All four fields are fixed at construction, so each instance acts on one card type.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

public final class RedeemPointsConfirmAction implements M4.a_2 {
  public final RedeemPointsCardType cardType;

  public final CoroutineScope scope;

  public final MutableState state;

  public final M4.a_2 onConfirm;

  public RedeemPointsConfirmAction(RedeemPointsCardType cardType, CoroutineScope coroutineScope,
      MutableState mutableState, M4.a_2 onConfirm) {
    this.cardType = cardType;
    this.scope = coroutineScope;
    this.state = mutableState;
    this.onConfirm = onConfirm;
  }

  @Override
  public final Object invoke() {
    Boolean isOpen = true;
    // The state is set before the card type check, so every card type gets the true value, even
    // those that launch nothing.
    state.setValue(isOpen);
    RedeemPointsCardType onlineCredit = RedeemPointsCardType.ONLINE_CREDIT;
    // Only online credit redemptions launch the follow-up coroutine.
    if (cardType == onlineCredit) {
      RedeemPointsTransactionComposableKt$RedeemPointsTransactionComposable$4$1$1$1 block = new RedeemPointsTransactionComposableKt$RedeemPointsTransactionComposable$4$1$1$1(onConfirm,
              null);
      // launch returns without waiting, so invoke does not wait for the block to finish.
      BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    // Unit.INSTANCE is returned on both paths.
    return Unit.INSTANCE;
  }
}
