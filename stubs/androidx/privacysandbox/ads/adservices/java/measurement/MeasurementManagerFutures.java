package androidx.privacysandbox.ads.adservices.java.measurement;

import android.content.Context;
import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ad-services measurement manager, a device service that can't run here: it
 * accepts a trigger URI over https and refuses any other.
 */
public final class MeasurementManagerFutures {
    private MeasurementManagerFutures() {
    }

    public static MeasurementManagerFutures from(Context context) {
        return new MeasurementManagerFutures();
    }

    public ListenableFuture<Object> registerTriggerAsync(Uri trigger) {
        if ("https".equals(trigger.getScheme())) {
            return Futures.immediateFuture(null);
        }
        return Futures.immediateFailedFuture(new IllegalArgumentException("Trigger URI must use https: " + trigger));
    }
}
