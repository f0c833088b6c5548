// Stand-in for WorkManager's WorkerWrapper: a running work that can be interrupted.
package work;

public class WorkerWrapper {
    public boolean interrupted;

    public void interrupt() {
        this.interrupted = true;
    }
}
