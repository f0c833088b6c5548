// Stand-in for androidx.lifecycle's MethodCallsLogger: the call-type bits already used, per observer method name.
package lifecycle;

import java.util.HashMap;

public class StateFlags {
    public final HashMap<String, Integer> calledMethods = new HashMap<>();
}
