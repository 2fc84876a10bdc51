package app.ui.lambdas

// Accepts lobby feature flags and always yields null.
public object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null argument or one that is not LobbyFeatureFlags throws before the null is returned.
        p1 as LobbyFeatureFlags
        return null
    }
}
