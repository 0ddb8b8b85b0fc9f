/*
 * Cloud messaging proxy; obtainData writes DESCRIPTOR as each outgoing parcel's interface token.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class CloudMessagingService extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";

    public CloudMessagingService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
