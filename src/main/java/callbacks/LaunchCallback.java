package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.media.AppData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * SplashActivity's callbacks: kind 15 takes the messaging token, which the login sends; kind 25
 * is told the answer to the permission request, and the app goes on either way.
 */
public final class LaunchCallback implements OnCompleteListener, ActivityResultCallback {
    public final int kind;

    public LaunchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppData.firebaseToken = (String) task.getResult();
        }
    }

    @Override
    public final void onActivityResult(Object result) {
    }
}
