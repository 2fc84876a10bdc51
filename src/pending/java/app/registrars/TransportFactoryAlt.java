/*
 * Same shape as TransportFactory but delegates to TransportRegistrar.a; it keeps no state and
 * returns that call's result.
 */
package app.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportFactoryAlt implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
