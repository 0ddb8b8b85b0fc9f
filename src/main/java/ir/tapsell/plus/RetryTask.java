package ir.tapsell.plus;

import android.os.Handler;

/** Registers the registrar's next trigger again, after a delay, on the service's worker looper. */
public final class RetryTask {
    public final int kind;
    private final TriggerUriRegistrar registrar;
    private final Handler handler;

    public RetryTask(TriggerUriRegistrar registrar, MeasurementService service, int kind) {
        this.registrar = registrar;
        this.kind = kind;
        this.handler = new Handler(service.workerLooper);
    }

    public void schedule(long delayMillis) {
        handler.postDelayed(registrar::registerNextTrigger, delayMillis);
    }
}
