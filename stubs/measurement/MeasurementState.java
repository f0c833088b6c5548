// Stand-in for Google Analytics measurement's app state: its app id and logger.
package measurement;

public class MeasurementState {
    public String appId;
    public MeasurementLogger logger;

    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
