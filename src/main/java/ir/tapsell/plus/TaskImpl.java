package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task that completes once, with a result or an exception, and then tells its listeners. */
public class TaskImpl extends BaseTask {
    public final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    private void complete(Object value, Exception error) {
        synchronized (this) {
            complete = true;
            result = value;
            exception = error;
        }
        flushIfComplete();
    }

    /** Once the task is complete, calls each listener and drops it. */
    public void flushIfComplete() {
        List<CompletionListener> toCall;
        synchronized (this) {
            if (!complete) {
                return;
            }
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toCall) {
            listener.onComplete(this);
        }
    }

    /** A task that completes, on the executor, with what the continuation makes of this one. */
    public TaskImpl continueWith(Executor executor, ResultContinuation continuation) {
        TaskImpl next = new TaskImpl();
        synchronized (this) {
            listeners.add(new ContinuationListener(executor, continuation, next));
        }
        flushIfComplete();
        return next;
    }
}
