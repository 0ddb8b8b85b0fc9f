/*
 * Binds the Play services sign-in action and wraps the binder in SignInService.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class SignInApiClient extends BaseServiceClient {
    public SignInApiClient(Context context) {
        super(context, "com.google.android.gms.auth.api.identity.service.signin.START", SignInService::new);
    }
}
