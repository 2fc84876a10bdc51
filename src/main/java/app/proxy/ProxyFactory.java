/*
 * Wraps an InvocationHandler in a dynamic proxy that implements one given interface, and gives
 * null instead of a proxy when no handler is supplied.
 */
package app.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> interfaceType, 
                                    @Nullable InvocationHandler invocationHandler) {
        // A null handler returns null at once, so callers must check the result before use.
        if (invocationHandler == null) {
            return null;
        }
        // The proxy is defined in this class's loader, so interfaceType must be visible from it,
        // and every call on the proxy goes to the handler.
        return interfaceType.cast(Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(),
                new Class<?>[]{interfaceType},
                invocationHandler
        ));
    }
}
