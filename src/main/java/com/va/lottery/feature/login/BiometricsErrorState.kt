package com.va.lottery.feature.login

/**
 * Why a biometric prompt or a stored-credential step failed. Every kind except Unhandled is a
 * single shared object, so those can be matched by identity or with `is`.
 */
sealed interface BiometricsErrorState {
  object Cancelled : BiometricsErrorState

  object LockedOut : BiometricsErrorState

  object RepositoryError : BiometricsErrorState

  object SecurityError : BiometricsErrorState

  object HardwareUnavailable : BiometricsErrorState

  /**
   * The only kind carrying data (the prompt's error code), and a new object is made for each
   * value. Match it with `is`.
   */
  data class Unhandled(val value: Int) : BiometricsErrorState

  object OptedOut : BiometricsErrorState
}
