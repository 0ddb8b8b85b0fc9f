package ir.tapsell.plus;

/** Turns a finished task into the result of the task that follows it. */
public interface ResultContinuation {
    Object unwrapResult(BaseTask task);
}
