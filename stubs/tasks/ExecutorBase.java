// Stand-in for androidx.arch.core's TaskExecutor: the common base of the app's executors (nothing is called through it).
package tasks;

public abstract class ExecutorBase {
}
