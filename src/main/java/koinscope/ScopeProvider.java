/*
 * Declares a single getter for a Koin Scope, with no other members.
 */
package koinscope;

import org.koin.core.scope.Scope;

public interface ScopeProvider {
    Scope getScope();
}
