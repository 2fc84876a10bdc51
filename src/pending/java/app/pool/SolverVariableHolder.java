package app.pool;

import androidx.constraintlayout.core.SolverVariable;

/**
 * Holds two object pools and an array of solver variables.
 */
public final class SolverVariableHolder {

    /**
     * All three fields start null until a caller assigns them.
     */
    public ObjectPool first;

    public ObjectPool second;

    public SolverVariable[] solverVariables;
}
