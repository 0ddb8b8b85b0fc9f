/*
 * Binds the Play services FIDO2 action and wraps the binder in Fido2Service.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class FidoServiceClient extends BaseServiceClient {
    public FidoServiceClient(Context context) {
        super(context, "com.google.android.gms.fido.fido2.regular.START", Fido2Service::new);
    }
}
