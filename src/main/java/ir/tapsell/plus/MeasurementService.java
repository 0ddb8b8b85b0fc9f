/*
 * Holds what the measurement code shares: the app context, the worker looper that its work runs
 * on, a logger, storage and an AppIdentity built from the package name. ensureInitialized and
 * ensureActive throw IllegalStateException when given a null logger or storage.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

/** The measurement parts of an app, run on one worker looper. */
public final class MeasurementService {
    public final Context context;
    /**
     * RetryTask and TriggerUriRegistrar post to this looper, and checkOnWorkerThread compares
     * Looper.myLooper with it.
     */
    public final Looper workerLooper;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementStorage storage = new MeasurementStorage();
    private final AppIdentity appIdentity;

    public MeasurementService(Context context, Looper workerLooper) {
        this.context = context;
        this.workerLooper = workerLooper;
        // The package name is read once here, and getAppIdentity keeps returning it.
        this.appIdentity = new AppIdentity(context.getPackageName());
    }

    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureActive(MeasurementStorage storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppIdentity getAppIdentity() {
        return appIdentity;
    }

    public static final class AppIdentity {
        private final String appId;

        AppIdentity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
