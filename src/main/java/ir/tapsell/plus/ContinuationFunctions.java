package ir.tapsell.plus;

public enum ContinuationFunctions implements ResultContinuation {
    /** Hands on the finished task's result, or its failure. */
    FORWARD;

    @Override
    public Object unwrapResult(BaseTask task) {
        return task.getResult();
    }
}
