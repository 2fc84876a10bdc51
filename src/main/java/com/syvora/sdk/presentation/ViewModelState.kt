/*
 * Marker type that bounds the state parameter of the view model classes.
 */
package com.syvora.sdk.presentation

interface ViewModelState
