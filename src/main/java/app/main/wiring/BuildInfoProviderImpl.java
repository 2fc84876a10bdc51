/*
 * Implements BuildInfoProvider without adding any members.
 */
package app.main.wiring;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BuildInfoProviderImpl implements BuildInfoProvider {


}
