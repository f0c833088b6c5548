/*
 * Holds a key together with its WorkData progress as two immutable public fields.
 */
package notification;

import work.WorkData;

public final class ProgressTag {
    public final String key;
    public final WorkData progress;

    public ProgressTag(String key, WorkData progress) {
        this.key = key;
        this.progress = progress;
    }
}
