/*
 * Credential saving proxy; each parcel from obtainData begins with DESCRIPTOR as its interface
 * token.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class SavePasswordService extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService";

    public SavePasswordService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
