// Stand-in for WorkManager's WorkManagerImpl: its database, processor and schedulers.
package work;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Only holds the database, processor and schedulers passed to its constructor.
 */
public class WorkManagerImpl {
    public final WorkDatabase workDatabase;
    public final Processor processor;
    public final List<Scheduler> schedulers;

    public WorkManagerImpl(WorkDatabase workDatabase, Processor processor, List<Scheduler> schedulers) {
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.schedulers = schedulers;
    }
}
