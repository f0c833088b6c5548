// Stand-in for kotlinx.coroutines' job-state symbols (private in the library).
package coroutines;

public final class JobStates {
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    // The library boxes a final state that is itself incomplete; ScopeCoroutine never does, so the state is as given.
    public static Object unboxState(Object state) {
        return state;
    }
}
