// Stand-in for Facebook's model-file callback: keeps the ready file and runs the tasks waiting for it.
package ml;

import java.io.File;
import java.util.ArrayList;

public class ModelFileHandler {
    public final ArrayList<Runnable> tasks;
    public File file;

    public ModelFileHandler(ArrayList<Runnable> tasks) {
        this.tasks = tasks;
    }

    public void onFileReady(File file) {
        this.file = file;
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
