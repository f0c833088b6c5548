package notification;

import work.WorkData;

/**
 * Pairs a key with its WorkData progress. Both stay fixed after construction.
 */
public final class ProgressTag {
    public final String key;
    public final WorkData progress;

    public ProgressTag(String str, WorkData progress) {
        this.key = str;
        this.progress = progress;
    }
}
