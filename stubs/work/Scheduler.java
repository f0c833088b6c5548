// Stand-in for a WorkManager Scheduler: it records the spec ids it is told to cancel.
package work;

import java.util.ArrayList;

public class Scheduler {
    public final ArrayList<String> cancelledIds = new ArrayList<>();

    public void cancel(String workSpecId) {
        cancelledIds.add(workSpecId);
    }
}
