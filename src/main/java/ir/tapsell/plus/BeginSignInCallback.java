/*
 * A TaskCallback binder whose transaction 1 completes the given TaskCompletion.
 */
package ir.tapsell.plus;

public final class BeginSignInCallback extends TaskCallback {
    public BeginSignInCallback(TaskCompletion completion) {
        super(completion);
    }
}
