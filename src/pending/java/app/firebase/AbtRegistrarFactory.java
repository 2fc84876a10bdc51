/*
 * Firebase component factory that passes the container to a static method on AbtRegistrar and
 * returns its result.
 */
package app.firebase;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtRegistrarFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }
}
