/*
 * A TaskCallback binder; transaction 1 with status 0 completes its TaskCompletion.
 */
package ir.tapsell.plus;

public final class Fido2Callback extends TaskCallback {
    public Fido2Callback(TaskCompletion completion) {
        super(completion);
    }
}
