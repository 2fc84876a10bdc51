/*
 * Extends KoinHolder, so implementers expose both the container and a Koin Scope.
 */
package app.di;

import org.koin.core.scope.Scope;

public interface ScopeHolder extends KoinHolder {
    Scope getScope();
}
