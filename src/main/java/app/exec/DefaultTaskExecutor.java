/*
 * Holds a four-thread disk pool, a handler for the main thread that stays null until it is first
 * needed, and the lock that guards creating that handler. createHandler asks for an asynchronous
 * handler, whose messages are not held back by sync barriers, and falls back to an ordinary
 * handler when that cannot be had.
 */
package app.exec;

import androidx.core.os.HandlerCompat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.ExecutorBase;

public final class DefaultTaskExecutor extends ExecutorBase {
    public final Object lock = new Object();
    /**
     * A fixed pool starts its threads as tasks come in, up to four, and each thread comes from
     * DiskThreadFactory.
     */
    public final ExecutorService diskIo = Executors.newFixedThreadPool(4, new DiskThreadFactory());
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // From API 28 on, HandlerCompat can build the asynchronous handler directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerCompat.createAsync(looper);
        }
        // Older versions: try the hidden async constructor, else a plain handler.
        try {
            return Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
