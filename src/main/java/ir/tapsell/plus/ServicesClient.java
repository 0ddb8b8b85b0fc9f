/*
 * Holds a context together with a BaseServicesAvailability, whose getAvailability takes such a
 * context.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ServicesClient {
    public final Context context;
    public final BaseServicesAvailability availability;

    public ServicesClient(Context context, BaseServicesAvailability availability) {
        this.context = context;
        this.availability = availability;
    }
}
