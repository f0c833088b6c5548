package startup;

import android.os.StrictMode;

/** The app's start-up settings, applied by the splash screen. */
public final class StartupConfig {

    // The app's requests may run on any thread.
    public static void apply() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }
}
