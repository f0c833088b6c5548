// Stand-in for WorkManager's Processor: the running workers by spec id, and the ids cancelled.
package work;

import log.Logger;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Tracks workers by spec id; interrupt flags a found worker, ignoring stopReason, and logs.
 */
public class Processor {
    public static final String TAG = "WM-Processor";
    public final Object lock = new Object();
    public final HashSet<String> cancelledIds = new HashSet<>();
    public final HashMap<String, WorkerWrapper> workers = new HashMap<>();

    public WorkerWrapper cleanUpWorker(String id) {
        return workers.remove(id);
    }

    public static boolean interrupt(String id, WorkerWrapper wrapper, int stopReason) {
        if (wrapper == null) {
            Logger.get().debug(TAG, "WorkerWrapper could not be found for " + id);
            return false;
        }
        wrapper.interrupt();
        Logger.get().debug(TAG, "WorkerWrapper interrupted for " + id);
        return true;
    }
}
