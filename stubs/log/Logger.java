// Stand-in for WorkManager's Logger: writes to android.util.Log.
package log;

import android.util.Log;

public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Never filtered by WorkManager's minimum logging level.
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
