/*
 * Completes the next task in a chain: onComplete hands work to the executor, which applies the
 * continuation to the finished task and gives next its return value or its thrown exception.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

/** Runs a continuation on the executor and completes the next task with its return or exception. */
public final class ContinuationListener implements CompletionListener {
    private final Executor executor;
    private final ResultContinuation continuation;
    private final TaskImpl next;

    public ContinuationListener(Executor executor, ResultContinuation continuation, TaskImpl next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(BaseTask task) {
        executor.execute(() -> {
            Object result;
            try {
                // With FORWARD, a failed task's getResult throws IllegalStateException, so next
                // fails with that exception.
                result = continuation.unwrapResult(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            next.setResult(result);
        });
    }
}
