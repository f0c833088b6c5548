// Stand-in for Google Analytics measurement's logger: loggable levels are those android.util.Log allows for its tag.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final String tag;

    public MeasurementLogger(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }
}
