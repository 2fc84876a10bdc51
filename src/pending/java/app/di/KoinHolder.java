/*
 * Gives access to a KoinContainer; ScopeHolder builds on it by adding a Koin Scope.
 */
package app.di;

import app.di.core.KoinContainer;

public interface KoinHolder {
    KoinContainer getKoin();
}
