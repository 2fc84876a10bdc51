package com.syvora.sdk.domain

interface UseCase<I, O> {
    operator fun invoke(input: I): O
}

// Runs a use case that takes no input
operator fun <O> UseCase<in Unit, out O>.invoke(): O = invoke(Unit)
