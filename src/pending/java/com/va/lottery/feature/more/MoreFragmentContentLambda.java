/*
 * Draws MoreFragment's top app bar as a Compose content lambda. The runtime calls invoke with a
 * Composer and a change mask. The lambda may skip itself. Otherwise it remembers two callbacks
 * built around the fragment and passes them to LotteryTopAppBar. Each callback is rebuilt only
 * when the fragment instance changes or nothing has been remembered yet, so recompositions reuse
 * the same objects.
 */
package com.va.lottery.feature.more;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import actions.IndexedAction;
import actions.IndexedCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;
import kotlin.Unit;

public final class MoreFragmentContentLambda implements Function2 {
  /**
   * The instance that both remembered callbacks are keyed on and built from.
   */
  public final MoreFragment fragment;

  public MoreFragmentContentLambda(MoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object composer, Object changedObject) {
    Composer composer_ = (Composer) composer;
    // Function2 passes its arguments untyped, so both are cast: the first to Composer and the
    // second to an int mask.
    int changed = ((Number) changedObject).intValue();
    // Skip this group when nothing changed and the composer allows skipping
    if ((changed & 3) == 2) {
      if (composer_.getSkipping()) {
        composer_.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }

    // Trace calls happen only while a trace is active. This start is matched by traceEventEnd near
    // the end.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1068319055, changed, -1,
          "com.va.lottery.feature.more.MoreFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreFragment.kt:63)");
    }

    // Each remembered callback sits in its own replace group, so its slot lines up across
    // recompositions.
    composer_.startReplaceGroup(-1479761132);
    boolean result1 = composer_.changedInstance(fragment);
    Object rememberedValue = composer_.rememberedValue();
    // The callback is rebuilt if the fragment instance changed or the slot still holds the empty
    // marker, as on first composition. Otherwise the stored callback is kept.
    if (result1 || rememberedValue == Composer.Companion.getEmpty()) {
      rememberedValue = new IndexedAction(fragment, 4);
      composer_.updateRememberedValue(rememberedValue);
    }
    // The slot stores Object, so the value is cast back to the Function0 the app bar takes.
    Function0 onBackAction = (Function0) rememberedValue;
    composer_.endReplaceGroup();

    composer_.startReplaceGroup(-1479757412);
    boolean result2 = composer_.changedInstance(fragment);
    rememberedValue = composer_.rememberedValue();
    // The same rule as the first group, applied in a separate group to the second callback.
    if (result2 || rememberedValue == Composer.Companion.getEmpty()) {
      rememberedValue = new IndexedCallback(fragment, 4);
      composer_.updateRememberedValue(rememberedValue);
    }
    Function0 onProfileAction = (Function0) rememberedValue;
    composer_.endReplaceGroup();

    // Only onBackAction and onProfileAction are supplied by this lambda. The other literal
    // arguments and the trailing masks are passed as they are.
    LotteryTopAppBarKt.LotteryTopAppBar(
        true,
        false,
        null,
        null,
        null,
        onBackAction,
        onProfileAction,
        null,
        null,
        null,
        composer_,
        6, 0x39e);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    // The skip path above returns Unit.INSTANCE too.
    return Unit.INSTANCE;
  }
}
