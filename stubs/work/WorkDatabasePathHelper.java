// Stand-in for WorkManager's WorkDatabasePathHelper: the log tag and the SQLite side files of the database.
package work;

public final class WorkDatabasePathHelper {
    public static final String TAG = "WM-WrkDbPathHelper";
    public static final String[] DATABASE_EXTRA_FILES = {"-journal", "-shm", "-wal"};
}
