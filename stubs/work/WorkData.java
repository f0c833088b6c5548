// Stand-in for WorkManager's Data, the progress of a work (only its type is named here).
package work;

public final class WorkData {
}
