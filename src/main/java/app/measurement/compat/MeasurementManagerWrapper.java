/*
 * Passes a platform android.adservices MeasurementManager to MeasurementManagerImplCommon, which
 * supplies every method, with lint's NewApi and ClassVerificationFailure checks suppressed for the
 * class.
 */
package app.measurement.compat;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerWrapper extends MeasurementManagerImplCommon {
    public MeasurementManagerWrapper(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
