// Stand-in for kotlinx.coroutines' ScopeCoroutine: a job that completes once (it starts no children, so it never waits for them).
package scope;

public class ScopeCoroutine {
    public boolean completing;

    public Object makeCompletingOnce(Object proposedUpdate) {
        if (completing) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposedUpdate);
        }
        completing = true;
        return proposedUpdate;
    }
}
