/*
 * Builds ClaimInfoViewModel objects from a repository provider. get asks the provider for a
 * repository on each call and passes it to newInstance, so every get returns a new view model. The
 * create overloads accept either Dagger or javax.inject providers and adapt the latter.
 */
package com.va.lottery.feature.ticket_scanner.claim_info;

import dagger.internal.Provider;
import dagger.internal.Providers;

import app.prironia.PriroNiaRepository;

public final class ClaimInfoViewModel_Factory implements Provider<ClaimInfoViewModel> {
  private final Provider<PriroNiaRepository> priroNiaRepositoryProvider;

  public ClaimInfoViewModel_Factory(
      Provider<PriroNiaRepository> priroNiaRepositoryProvider) {
    this.priroNiaRepositoryProvider = priroNiaRepositoryProvider;
  }

  @Override
  public ClaimInfoViewModel get() {
    return newInstance(priroNiaRepositoryProvider.get());
  }

  public static ClaimInfoViewModel_Factory create(
      javax.inject.Provider<PriroNiaRepository> priroNiaRepositoryProvider) {
    return new ClaimInfoViewModel_Factory(Providers.asDaggerProvider(priroNiaRepositoryProvider));
  }

  public static ClaimInfoViewModel_Factory create(
      Provider<PriroNiaRepository> priroNiaRepositoryProvider) {
    return new ClaimInfoViewModel_Factory(priroNiaRepositoryProvider);
  }

  public static ClaimInfoViewModel newInstance(PriroNiaRepository priroNiaRepository) {
    return new ClaimInfoViewModel(priroNiaRepository);
  }
}
