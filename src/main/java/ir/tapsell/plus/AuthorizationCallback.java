/*
 * A TaskCallback binder; its transaction 1 completes the given TaskCompletion.
 */
package ir.tapsell.plus;

public final class AuthorizationCallback extends TaskCallback {
    public AuthorizationCallback(TaskCompletion completion) {
        super(completion);
    }
}
