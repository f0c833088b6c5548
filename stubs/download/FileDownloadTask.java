// Stand-in for Facebook's FileDownloadTask: downloads a URL into a file, then hands the file to the handler.
package download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import ml.ModelFileHandler;

public class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
    public final String uri;
    public final File destination;
    public final ModelFileHandler handler;

    public FileDownloadTask(String uri, File destination, ModelFileHandler handler) {
        this.uri = uri;
        this.destination = destination;
        this.handler = handler;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try (InputStream in = new URL(uri).openStream(); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            destination.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            handler.onFileReady(destination);
        }
    }
}
