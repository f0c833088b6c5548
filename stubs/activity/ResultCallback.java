// Stand-in for androidx.activity's ActivityResultCallback.
package activity;

public interface ResultCallback {
    void onResult(Object result);
}
