/*
 * A TaskCallback binder that also carries a MessagingRpc alongside its TaskCompletion.
 */
package ir.tapsell.plus;

public final class RegisterCallback extends TaskCallback {
    public final MessagingRpc rpc;

    public RegisterCallback(MessagingRpc rpc, TaskCompletion completion) {
        super(completion);
        this.rpc = rpc;
    }
}
