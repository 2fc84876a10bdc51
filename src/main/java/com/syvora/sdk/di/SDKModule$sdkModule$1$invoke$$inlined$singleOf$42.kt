/*
 * Produces a FileDownloadControllerImpl for Koin, taking one constructor dependency from the scope
 * and failing with Koin's exception if that type is unregistered.
 */
package com.syvora.sdk.di

import com.syvora.sdk.device.FileDownloadControllerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FileDownloadControllerDefinition : Function2<Scope, ParametersHolder,
    FileDownloadControllerImpl> {
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): FileDownloadControllerImpl =
      FileDownloadControllerImpl(p1.get())
}
