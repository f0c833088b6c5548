// Stand-in for Facebook's StartActivityDelegate: launches for a result, and names its activity.
package login;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    void launchForResult(int requestCode, Intent intent);

    Activity getActivity();
}
