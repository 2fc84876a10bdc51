/*
 * Unchecked exception; each constructor forwards its message and/or cause to RuntimeException.
 */
package com.va.lottery.biometrics

class BiometricsRepoException : RuntimeException {
    constructor(msg: String?) : super(msg)
    constructor(msg: String?, cause: Throwable?) : super(msg, cause)
    constructor(cause: Throwable?) : super(cause)
}
