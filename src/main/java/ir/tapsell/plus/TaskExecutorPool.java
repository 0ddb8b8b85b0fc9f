/*
 * Main-thread executor: each command is posted to a main-looper Handler, so it runs later in
 * posting order, and not inline even when called on the main thread.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Posts each command to the main looper. */
public final class TaskExecutorPool implements Executor {
    public static final TaskExecutorPool DEFAULT = new TaskExecutorPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainHandler.post(command);
    }
}
