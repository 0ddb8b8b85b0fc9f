/*
 * Sign-in proxy; obtainData starts each parcel with DESCRIPTOR as the interface token.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class SignInService extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ISignInService";

    public SignInService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
