// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: a proxy of a boundary interface over the raw object.
package boundary;

import app.proxy.ReflectiveInvocationHandler;

import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    public static Object createProxy(Class<?> boundaryInterface, Object delegate) {
        if (delegate == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[]{boundaryInterface}, new ReflectiveInvocationHandler(delegate));
    }
}
