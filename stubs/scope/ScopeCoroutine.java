// Stand-in for kotlinx.coroutines' ScopeCoroutine: a job that completes once and waits while children run.
package scope;

import coroutines.JobStates;

public class ScopeCoroutine {
    public int activeChildren;
    public boolean completing;
    public Object state;

    public Object makeCompletingOnce(Object proposedUpdate) {
        if (completing) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposedUpdate);
        }
        completing = true;
        state = proposedUpdate;
        return activeChildren > 0 ? JobStates.COMPLETING_WAITING_CHILDREN : proposedUpdate;
    }
}
