/*
 * Keeps a mutable list of values that always starts empty and prints as the class name followed by
 * a copy of that list made with Kotlin's toList.
 */
package app.koin.definition;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefinitionParameters {
    public final List<Object> values;

    public DefinitionParameters() {
        // Delegates with null, which the other constructor ignores.
        this(null);
    }

    // the argument is not used; the list always starts empty
    public DefinitionParameters(Object initial) {
        List<Object> list = new ArrayList<>();
        this.values = list;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + CollectionsKt.toList(this.values);
    }
}
