/*
 * Binds the Play services credential saving action and wraps the binder in SavePasswordService.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class SavePasswordClient extends BaseServiceClient {
    public SavePasswordClient(Context context) {
        super(context, "com.google.android.gms.auth.api.identity.service.credentialsaving.START", SavePasswordService::new);
    }
}
