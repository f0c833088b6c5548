// Stand-in for Facebook's model-file callback: runs the tasks waiting for the model file.
package ml;

import java.io.File;
import java.util.ArrayList;

public class ModelFileHandler {
    public final ArrayList<Runnable> tasks;

    public ModelFileHandler(ArrayList<Runnable> tasks) {
        this.tasks = tasks;
    }

    public void onFileReady(File file) {
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
