/*
 * Wraps a context; forContext is the only way to create one, because the constructor is private.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ServicesHelper {
    public final Context context;

    private ServicesHelper(Context context) {
        this.context = context;
    }

    public static ServicesHelper forContext(Context context) {
        return new ServicesHelper(context);
    }
}
