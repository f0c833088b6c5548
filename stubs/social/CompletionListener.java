// Stand-in for Facebook's WebDialog.OnCompleteListener.
package social;

import android.os.Bundle;

import errors.ServiceException;

public interface CompletionListener {
    void onComplete(Bundle values, ServiceException error);
}
