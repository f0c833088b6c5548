// Stand-in for WorkManager's WorkerWrapper: a running work that is interrupted with a stop reason.
package work;

public class WorkerWrapper {
    public final String workSpecId;
    public boolean interrupted;
    public int stopReason;

    public WorkerWrapper(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    public void interrupt(int stopReason) {
        this.interrupted = true;
        this.stopReason = stopReason;
    }
}
