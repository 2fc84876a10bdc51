/*
 * Fixed set of three claim-info screen states: loaded, empty and error. Each is a single shared
 * INSTANCE with no fields, so callers tell them apart by type or identity, not by data.
 */
package com.va.lottery.feature.ticket_scanner.claim_info;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ClaimInfoState {

  @StabilityInferred(parameters = 1)
  public static final class ClaimInfoLoadedState extends ClaimInfoState {
    public static final ClaimInfoLoadedState INSTANCE = new ClaimInfoLoadedState();
  }

  @StabilityInferred(parameters = 1)
  public static final class ClaimInfoEmptyState extends ClaimInfoState {
    public static final ClaimInfoEmptyState INSTANCE = new ClaimInfoEmptyState();
  }

  @StabilityInferred(parameters = 1)
  public static final class ClaimInfoErrorState extends ClaimInfoState {
    public static final ClaimInfoErrorState INSTANCE = new ClaimInfoErrorState();
  }
}
