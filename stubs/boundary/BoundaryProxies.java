// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass: a proxy of a boundary interface run by the provider's InvocationHandler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    // The provider answers with an InvocationHandler (its own ReflectiveInvocationHandler over its object), as the library expects.
    public static Object createProxy(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }
}
