// Stand-in for WorkManager's Data: the key-value progress of a work.
package work;

import java.util.Map;

public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = values;
    }
}
