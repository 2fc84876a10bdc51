/*
 * Pairs two byte arrays, a ciphertext and its initialization vector, as one Moshi-serializable
 * value.
 */
package com.va.lottery.data.crypto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
