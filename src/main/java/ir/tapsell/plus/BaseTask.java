package ir.tapsell.plus;

public abstract class BaseTask {
    public abstract boolean isSuccessful();

    /** The task's result; throws IllegalStateException when the task failed or hasn't finished. */
    public abstract Object getResult();
}
