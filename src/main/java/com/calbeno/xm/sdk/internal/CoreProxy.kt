package com.calbeno.xm.sdk.internal

import com.calbeno.xm.sdk.common.environment.Environment

/**
 * Internal access to the core for the launch arguments.
 */
internal object CoreProxy {
    fun setEnvironment(environment: Environment.EnvTypes) {
        Environment.instance().setEnvironment(environment)
    }
}
