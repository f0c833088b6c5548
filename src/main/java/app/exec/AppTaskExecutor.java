/*
 * Provides one lazily made executor for the whole process. Disk work goes to its delegate's thread
 * pool, and posted runnables go to a main-looper handler that is created on the first post.
 */
package app.exec;

import android.os.Looper;

import tasks.ExecutorBase;

public final class AppTaskExecutor extends ExecutorBase {
    /**
     * Mode 0 sends every task to the singleton's disk pool, so the first task run through it also
     * creates the singleton.
     */
    public static final ModeExecutor diskIoExecutor = new ModeExecutor(0);
    public static volatile AppTaskExecutor instance;
    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor();

    /**
     * Uses double-checked locking: once the volatile field is set, callers skip the lock, and the
     * lock ensures only one instance is ever built.
     */
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    /**
     * The handler is created on the first post under the delegate's lock, and every later post
     * reuses it.
     */
    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor defaultTaskExecutor = this.delegate;
        if (defaultTaskExecutor.mainHandler == null) {
            synchronized (defaultTaskExecutor.lock) {
                if (defaultTaskExecutor.mainHandler == null) {
                    defaultTaskExecutor.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        defaultTaskExecutor.mainHandler.post(runnable);
    }
}
