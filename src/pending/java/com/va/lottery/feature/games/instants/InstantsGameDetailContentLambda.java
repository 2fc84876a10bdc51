/*
 * Renders the body of the instant game detail sheet. When the detail state holds no model yet, it
 * draws only LoadingIndicator. Otherwise it reads the favorite flag, builds up to six click
 * callbacks bound to the fragment, and passes them with the model to
 * InstantsGameDetailBottomContent. Each callback is remembered in its own replace group and
 * re-created only on the first composition or when composer.changedInstance reports a different
 * fragment instance. The route and event callbacks exist only when the model has a banner URL or a
 * logo URL; otherwise null is passed in their place.
 */
package com.va.lottery.feature.games.instants;

import app.ui.actions.ActionDispatcher;
import app.ui.model.CallbackAction;
import app.ui.model.EventAction;
import app.ui.model.InstantGameDetailUiModel;
import app.ui.model.InstantsGameDetailBottomContentKt;
import app.ui.model.LazyAction;
import app.ui.model.MultiActionInvoker;
import app.ui.model.RouteAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstantsGameDetailContentLambda implements Function2<Composer, Integer, Unit> {
  public final State<InstantGameDetailUiModel> $detailState;

  public final InstantsGameDetailFragment $fragment;

  public final State<Boolean> $isFavorite;

  public InstantsGameDetailContentLambda(State<InstantGameDetailUiModel> detailState,
      InstantsGameDetailFragment fragment, State<Boolean> isFavorite) {
    this.$detailState = detailState;
    this.$fragment = fragment;
    this.$isFavorite = isFavorite;
  }

  /**
   * Boxed entry point from Function2; it unboxes the change flags and delegates to the int
   * overload.
   */
  @Override
  public Unit invoke(Composer composer, Integer changed) {
    invoke(composer, changed.intValue());
    return Unit.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public final void invoke(Composer composer, int changed) {
    // When the low two bits of changed equal 2 and the composer allows skipping, the previous
    // output is kept. For example, changed = 6 gives 6 & 3 = 2, so the body is skipped.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-845981425, changed, -1, "com.va.lottery.feature.games.instants.InstantsGameDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InstantsGameDetailFragment.kt:115)");
    }
    // This single read decides between the detail branch and the loading indicator; the later
    // reads inside the branch fetch the state again.
    InstantGameDetailUiModel detail = this.$detailState.getValue();
    // This outer group is opened on both paths and closed after the if, so start and end stay
    // balanced whether or not detail is null.
    composer.startReplaceGroup(-1222257889);
    if (detail != null) {
      boolean isFavorite = this.$isFavorite.getValue().booleanValue();
      composer.startReplaceGroup(-1222243348);
      InstantGameDetailUiModel bannerDetail = this.$detailState.getValue();
      String bannerUrl = bannerDetail != null ? bannerDetail.bannerUrl : null;
      InstantsGameDetailFragment fragment = this.$fragment;
      Function0<Unit> routeAction = null;
      // Without a banner URL, routeAction stays null and its inner group is never opened, so its
      // remembered slot only exists while a banner is present.
      if (bannerUrl != null) {
        composer.startReplaceGroup(694333749);
        boolean routeChanged = composer.changedInstance(fragment);
        Object rememberedRoute = composer.rememberedValue();
        // On the first composition the slot holds the Empty sentinel, so a RouteAction is stored.
        // Later recompositions reuse that instance unless the fragment instance has changed.
        if (routeChanged || rememberedRoute == Composer.Companion.getEmpty()) {
          rememberedRoute = new RouteAction(fragment, 0);
          composer.updateRememberedValue(rememberedRoute);
        }
        routeAction = (Function0<Unit>) rememberedRoute;
        composer.endReplaceGroup();
      }
      composer.endReplaceGroup();
      composer.startReplaceGroup(-1222209178);
      Function0<Unit> eventAction = null;
      InstantGameDetailUiModel logoDetail = this.$detailState.getValue();
      // The event callback follows the same pattern as the route callback, but it is keyed on
      // logoUrl instead of bannerUrl.
      if ((logoDetail != null ? logoDetail.logoUrl : null) != null) {
        composer.startReplaceGroup(694367950);
        boolean eventChanged = composer.changedInstance(this.$fragment);
        Object rememberedEvent = composer.rememberedValue();
        if (eventChanged || rememberedEvent == Composer.Companion.getEmpty()) {
          rememberedEvent = new EventAction(this.$fragment, 0);
          composer.updateRememberedValue(rememberedEvent);
        }
        eventAction = (Function0<Unit>) rememberedEvent;
        composer.endReplaceGroup();
      }
      composer.endReplaceGroup();
      // The remaining four callbacks are always created when detail is non-null; each keeps its
      // own group so its remembered slot stays at a stable position.
      composer.startReplaceGroup(694321822);
      boolean multiChanged = composer.changedInstance(this.$fragment);
      Object rememberedMulti = composer.rememberedValue();
      if (multiChanged || rememberedMulti == Composer.Companion.getEmpty()) {
        rememberedMulti = new MultiActionInvoker(this.$fragment, 0);
        composer.updateRememberedValue(rememberedMulti);
      }
      Function0<Unit> multiAction = (Function0<Unit>) rememberedMulti;
      composer.endReplaceGroup();
      composer.startReplaceGroup(694326239);
      boolean callbackChanged = composer.changedInstance(this.$fragment);
      Object rememberedCallback = composer.rememberedValue();
      if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
        rememberedCallback = new CallbackAction(this.$fragment, 0);
        composer.updateRememberedValue(rememberedCallback);
      }
      Function0<Unit> callbackAction = (Function0<Unit>) rememberedCallback;
      composer.endReplaceGroup();
      composer.startReplaceGroup(694360144);
      InstantsGameDetailFragment dispatchFragment = this.$fragment;
      boolean dispatchChanged = composer.changedInstance(dispatchFragment);
      Object rememberedDispatch = composer.rememberedValue();
      if (dispatchChanged || rememberedDispatch == Composer.Companion.getEmpty()) {
        rememberedDispatch = new ActionDispatcher(dispatchFragment, 1);
        composer.updateRememberedValue(rememberedDispatch);
      }
      Function0<Unit> dispatchAction = (Function0<Unit>) rememberedDispatch;
      composer.endReplaceGroup();
      composer.startReplaceGroup(694384327);
      boolean lazyChanged = composer.changedInstance(this.$fragment);
      Object rememberedLazy = composer.rememberedValue();
      if (lazyChanged || rememberedLazy == Composer.Companion.getEmpty()) {
        rememberedLazy = new LazyAction(this.$fragment, 0);
        composer.updateRememberedValue(rememberedLazy);
      }
      Function0<Unit> lazyAction = (Function0<Unit>) rememberedLazy;
      composer.endReplaceGroup();
      // The argument order (multi, callback, route, event, dispatch, lazy) differs from the order
      // the callbacks are created in; keep it matched to the callee's parameters when editing.
      InstantsGameDetailBottomContentKt.InstantsGameDetailBottomContent(detail, isFavorite, multiAction, callbackAction, routeAction, eventAction, dispatchAction, lazyAction, composer, 0);
    }
    composer.endReplaceGroup();
    // This check runs after the outer group closes, so the loading indicator sits outside the
    // detail group and replaces the content entirely until a model arrives.
    if (detail == null) {
      LoyaltyReusableComposablesKt.LoadingIndicator(composer, 0);
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
