// Stand-in for Google Analytics measurement's network callback: the answer to an upload.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onResponse(String appId, int status, IOException error, byte[] body, Map headers);
}
