package ir.tapsell.plus;

/** Hands on the finished task's result, or its failure, for the owner that made it. */
public final class ContinuationAdapter implements ResultContinuation {
    public ContinuationAdapter(Object owner, int kind) {
    }

    @Override
    public Object unwrapResult(BaseTask task) {
        return ContinuationFunctions.FORWARD.unwrapResult(task);
    }
}
