// Stand-in for Facebook's model directory helper (Utils.getMlDir): the directory the model files live in.
package ml;

import java.io.File;

public final class ModelFiles {
    // The library keeps it under the application's files directory; the app or a test may point this there.
    public static File filesDir = new File(System.getProperty("java.io.tmpdir"));

    // Null when the directory can not be made.
    public static File getModelDir() {
        File dir = new File(filesDir, "models");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }
}
