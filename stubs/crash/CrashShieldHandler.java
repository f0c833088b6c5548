// Stand-in for Facebook's CrashShieldHandler: an object (or class) whose code has thrown is flagged as crashing.
package crash;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(new HashSet<>());

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        crashingObjects.add(o);
    }
}
