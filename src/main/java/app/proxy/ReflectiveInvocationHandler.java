package app.proxy;


import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    /**
     * Calls made on the proxy are forwarded to this delegate object.
     */
    public ReflectiveInvocationHandler(Object delegate) {
        this.target = delegate;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object receiver = this.target;
        ClassLoader classLoader = receiver.getClass().getClassLoader();
        // Resolves the same method through the target's class loader and calls it there.
        try {
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(receiver, objArr);
        } catch (InvocationTargetException e) {
            // Rethrows the called method's own exception, so callers see it as if they had called
            // the method directly.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures surface as an unchecked exception that names the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
