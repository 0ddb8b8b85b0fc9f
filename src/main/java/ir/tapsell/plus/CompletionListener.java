/*
 * TaskImpl calls it once, after completion, passing the finished task.
 */
package ir.tapsell.plus;

public interface CompletionListener {
    void onComplete(BaseTask task);
}
