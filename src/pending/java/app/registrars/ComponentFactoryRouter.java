/*
 * Firebase component factory whose type, fixed at construction, chooses which registrar builds the
 * instance from the container.
 */
package app.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class ComponentFactoryRouter implements ComponentFactory {
    public final int type;

    public ComponentFactoryRouter(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Type 0 uses TransportRegistrar, 1 uses ExecutorsRegistrar, and every other value,
        // negative included, uses FirebaseInstallationsRegistrar.
        switch (type) {
            case 0:
                return TransportRegistrar.c(container);
            case 1:
                return ExecutorsRegistrar.d(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }
}
