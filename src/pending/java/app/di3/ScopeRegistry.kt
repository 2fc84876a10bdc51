/*
 * Holds scopes by key and the qualifiers seen so far, and builds the root scope at construction,
 * stored under "_root_".
 */
package app.di3

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.Scope

/**
 * Scope registry
 */
class ScopeRegistry(_koin: K5.a_2) {

    val koin = _koin
    val scopes = ConcurrentHashMap<String, Scope>()
    val knownQualifiers = hashSetOf<R5.a_2>()
    val rootScope: Scope

    init {
        knownQualifiers.add(rootQualifier)
        // rootScope
        rootScope = Scope(rootQualifier, _koin)
        scopes["_root_"] = rootScope
    }

    /**
     * This is a companion value, so every registry shares the same root qualifier.
     */
    companion object RootScopeAccess {
        val rootQualifier = R5.b_2(0)
    }
}
