// Stand-in for Facebook's NativeProtocol.createProtocolResultIntent: the result intent of a dialog.
package social;

import android.content.Intent;
import android.os.Bundle;

import errors.ServiceException;

public final class ProtocolIntents {
    public static Intent createResultIntent(Intent requestIntent, Bundle results, ServiceException error) {
        Intent result = new Intent();
        result.putExtra("call_id", requestIntent.getStringExtra("call_id"));
        if (results != null) {
            result.putExtra("results", results);
        }
        if (error != null) {
            // The error goes in as its message text only, unlike Facebook's bundled error.
            result.putExtra("error", error.getMessage());
        }
        return result;
    }
}
