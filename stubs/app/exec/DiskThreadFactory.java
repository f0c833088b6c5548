// Stand-in for the thread factory of androidx.arch.core's DefaultTaskExecutor: numbered disk-IO threads.
package app.exec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskThreadFactory implements ThreadFactory {
    public final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}
