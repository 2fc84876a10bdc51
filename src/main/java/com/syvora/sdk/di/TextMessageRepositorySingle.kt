/*
 * Supplies Koin with a TextMessageRepositoryImpl that takes no constructor arguments.
 */
package com.syvora.sdk.di

import com.syvora.sdk.data.TextMessageRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TextMessageRepositorySingle : Function2<Scope, ParametersHolder, TextMessageRepositoryImpl> {
    /**
     * Each invocation returns a freshly built instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TextMessageRepositoryImpl = TextMessageRepositoryImpl()
}
