/*
 * FIDO2 proxy on the bound binder, tagging each parcel from obtainData with DESCRIPTOR.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class Fido2Service extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.fido.fido2.internal.regular.IFido2AppService";

    public Fido2Service(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
