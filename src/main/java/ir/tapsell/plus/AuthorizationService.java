/*
 * Authorization proxy on the bound binder; obtainData writes DESCRIPTOR as the interface token
 * before each transact.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class AuthorizationService extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IAuthorizationService";

    public AuthorizationService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
