/*
 * Declares a named type with no members of its own.
 */
package com.syvora.sdk.presentation

interface ChromeClient
