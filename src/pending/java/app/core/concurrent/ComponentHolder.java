/*
 * Holds one ServiceComponent, fixed at construction, in a public final field.
 */
package app.core.concurrent;

import app.components.ServiceComponent;

public final class ComponentHolder {
    public final ServiceComponent component;

    public ComponentHolder(ServiceComponent serviceComponent) {
        this.component = serviceComponent;
    }
}
