// Stand-in for Google Analytics measurement's uploader, which handles an upload's answer.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface UploadHandler {
    void handleResponse(String appId, int status, IOException error, byte[] body, Map headers);
}
