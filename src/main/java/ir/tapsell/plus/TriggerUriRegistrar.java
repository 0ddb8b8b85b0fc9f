/*
 * Registers queued triggers with the ad services measurement API, with one registration in flight
 * at a time. registerNextTrigger must run on the service's worker looper: it polls the queue, sets
 * registering, and has the future's callback, a TypedHolder, delivered back on that looper.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures;

import com.google.android.gms.measurement.internal.zzoh;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayDeque;
import java.util.Queue;

/** Registers pending trigger URIs with ad services one at a time, on the service's worker looper. */
public final class TriggerUriRegistrar {
    public final MeasurementService service;
    public boolean registering;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final Queue<zzoh> pendingTriggers = new ArrayDeque<>();

    public TriggerUriRegistrar(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != service.workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Queue<zzoh> getPendingTriggers() {
        return pendingTriggers;
    }

    /** Unless one is registering, registers the next pending trigger; its TypedHolder gets the outcome. */
    public void registerNextTrigger() {
        checkOnWorkerThread();
        // While a registration is in flight nothing is polled, so no further trigger starts until
        // registering is cleared.
        zzoh trigger = registering ? null : pendingTriggers.poll();
        if (trigger == null) {
            return;
        }
        registering = true;
        Handler worker = new Handler(service.workerLooper);
        // Using worker::post as the executor runs the callback on the worker looper, where
        // checkOnWorkerThread allows the next call.
        Futures.addCallback(
                MeasurementManagerFutures.from(service.context).registerTriggerAsync(Uri.parse(trigger.a)),
                new TypedHolder(this, trigger),
                worker::post);
    }
}
