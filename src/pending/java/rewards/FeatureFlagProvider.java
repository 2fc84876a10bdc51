package rewards;

import com.va.lottery.feature_flags.FeatureFlags;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * With $r8$classId 0, invoke returns Unit.INSTANCE. Any other id reads
 * FeatureFlags.current() again on every call.
 */
public final class /* synthetic */ FeatureFlagProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public /* synthetic */ FeatureFlagProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return FeatureFlags.current();
        }
    }
}
