/*
 * A TaskCallback binder; an answer with status 0 completes its TaskCompletion.
 */
package ir.tapsell.plus;

public final class SavePasswordCallback extends TaskCallback {
    public SavePasswordCallback(TaskCompletion completion) {
        super(completion);
    }
}
