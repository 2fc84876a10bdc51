/*
 * Stateless Firebase component factory; each create call hands the container to
 * TransportRegistrar.b and returns its result unchanged.
 */
package app.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.b(container);
    }
}
