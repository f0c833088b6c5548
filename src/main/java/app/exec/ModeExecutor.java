package app.exec;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 runs on the shared disk pool; any other mode runs inline.
        switch (this.mode) {
            case 0:
                // This goes through the singleton, so the first mode-0 task creates
                // AppTaskExecutor and its four-thread pool.
                AppTaskExecutor.getInstance().delegate.diskIo.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
