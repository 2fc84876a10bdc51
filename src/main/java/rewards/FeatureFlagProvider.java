package rewards;

import com.va.lottery.feature_flags.FeatureFlags;

import core.VoidResult;

import app.function.NoArgFunction;

/**
 * With $r8$classId 0, invoke returns VoidResult.INSTANCE. Any other id reads
 * FeatureFlags.current() again on every call.
 */
public final class /* synthetic */ FeatureFlagProvider implements NoArgFunction {
    public final /* synthetic */ int $r8$classId;
    public /* synthetic */ FeatureFlagProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                return VoidResult.INSTANCE;
            default:
                return FeatureFlags.current();
        }
    }
}
