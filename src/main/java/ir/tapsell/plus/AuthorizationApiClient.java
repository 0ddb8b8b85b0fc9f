/*
 * Binds the Play services authorization action and wraps the binder in an AuthorizationService
 * proxy.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class AuthorizationApiClient extends BaseServiceClient {
    public AuthorizationApiClient(Context context) {
        super(context, "com.google.android.gms.auth.api.identity.service.authorization.START", AuthorizationService::new);
    }
}
