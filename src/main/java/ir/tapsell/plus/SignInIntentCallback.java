/*
 * A TaskCallback binder; a nonzero status on transaction 1 fails its task.
 */
package ir.tapsell.plus;

public final class SignInIntentCallback extends TaskCallback {
    public SignInIntentCallback(TaskCompletion completion) {
        super(completion);
    }
}
