/*
 * Keeps one int kind and two untyped slots, primary and secondary, whose meaning depends on which
 * constructor set them up, so one class can act as several unrelated helpers. Each method casts
 * the slots to the types its own kind stores, so calling a method on a holder of another kind
 * fails with a ClassCastException or NullPointerException. Some roles fill state lazily on first
 * use and keep it, such as the backend map in createBackend and the defaults in createHandler.
 * Others change shared state under a lock: releaseLock locks the holder itself and
 * resolveErrorCode locks its SparseIntArray. The task, binder and measurement callbacks read the
 * request or target placed in the slots when the holder was built.
 */
package ir.tapsell.plus;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.LifecycleRequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Preconditions;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.common.util.concurrent.FutureCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TypedHolder implements RequestManagerTreeNode, RemoteCall, CompletionListener, ResultContinuation,
        TaskSupplier, FutureCallback {
    /**
     * Shared holder created by getInstance with kind 0, so its primary starts as
     * ConsentStatus.UNKNOWN for isAllowed.
     */
    public static TypedHolder instance = null;
    /**
     * Selects the role; execute and toString switch on it, and every other method assumes the slot
     * types that the matching constructor stored.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    public TypedHolder(LifecycleRequestManagerRetriever retriever, FragmentManager fragmentManager) {
        // Kind 2 keeps the retriever in secondary and the fragment manager in primary.
        this.kind = 2;
        this.secondary = retriever;
        this.primary = fragmentManager;
    }

    /**
     * Objects.requireNonNull throws NullPointerException for null options before any of its fields are
     * read. The Boolean.FALSE start value is overwritten by options.enabled.
     */
    public TypedHolder(OptionSet options) {
        this.kind = 9;
        this.primary = Boolean.FALSE;
        Objects.requireNonNull(options);
        this.primary = options.enabled;
        this.secondary = options.payload;
    }

    public TypedHolder() {
        // Kind 18: primary is the cache of results keyed by minimum APK version that
        // resolveErrorCode and getCachedValue share, and secondary is the availability checker
        // asked on a cache miss.
        this.kind = 18;
        this.primary = new SparseIntArray();
        this.secondary = ServicesAvailability.INSTANCE;
    }

    // Sets up the state that the given kind starts with.
    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 1 gets the key-to-LockEntry map and entry pool that releaseLock uses; kind 8 leaves
        // primary null; kinds 12, 4, 5 and 6 leave both slots null; every other kind, including 0,
        // starts primary at ConsentStatus.UNKNOWN.
        if (kind == 1) {
            this.primary = new HashMap();
            this.secondary = new ObjectPool(1);
        } else if (kind == 8) {
            this.secondary = new HashMap();
        } else if (kind == 9) {
            this.primary = Boolean.FALSE;
        } else if (kind != 12 && kind != 4 && kind != 5 && kind != 6) {
            this.primary = ConsentStatus.UNKNOWN;
        }
    }

    public TypedHolder(String tag) {
        this(tag, 0);
    }

    public TypedHolder(String tag, int ignorePattern) {
        this.kind = 16;
        // A tag of up to 23 characters is accepted, and a 24-character tag throws
        // IllegalArgumentException with primary left null; a null tag throws NullPointerException
        // at length().
        if (tag.length() <= 23) {
            this.primary = tag;
            this.secondary = null;
        } else {
            throw new IllegalArgumentException(
                    String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
    }

    public TypedHolder(Object target) {
        // Kind 17: secondary names the object in toString by its simple class name, and primary
        // collects the "name=value" strings from addParam.
        this.kind = 17;
        Checks.checkNotNull(target);
        this.secondary = target;
        this.primary = new ArrayList();
    }

    public TypedHolder(Class cls, Long value) {
        // Delegates to the general constructor as kind 26, with the class in primary and the value
        // in secondary.
        this(26, cls, value);
    }

    public TypedHolder(TaskHost host, String key) {
        this.kind = 28;
        this.primary = key;
        Objects.requireNonNull(host);
        this.secondary = host;
    }

    public TypedHolder(TriggerUriRegistrar registrar, zzoh trigger) {
        this.kind = 29;
        this.primary = trigger;
        Objects.requireNonNull(registrar);
        this.secondary = registrar;
    }

    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        // For any kind but 20 the context goes in primary and secondary stays null, which
        // createBackend reads as the backend map not yet being built.
        if (kind != 20) {
            this.secondary = null;
            this.primary = context;
        } else {
            // Kind 20 instead stores a services client built from the context, plus the helper for
            // that context.
            this.primary = new ServicesClient(context, BaseServicesAvailability.BASE_INSTANCE);
            this.secondary = ServicesHelper.forContext(context);
        }
    }

    public TypedHolder(DialogHost dialogHost, AlertDialog alertDialog) {
        this.kind = 14;
        this.primary = alertDialog;
        Objects.requireNonNull(dialogHost);
        this.secondary = dialogHost;
    }

    public TypedHolder(TaskRegistry registry, TaskCompletion completion) {
        this.kind = 15;
        this.primary = completion;
        Objects.requireNonNull(registry);
        this.secondary = registry;
    }

    public TypedHolder(EntryOwner owner, OwnedEntry entry) {
        this.kind = 13;
        this.secondary = owner;
        this.primary = entry;
    }

    public TypedHolder(IBinder iBinder) throws RemoteException {
        // Kind 10 picks the messenger form from the binder's interface descriptor, leaving exactly
        // one slot non-null.
        this.kind = 10;
        String compatDescriptor = "com.google.android.gms.iid.IMessengerCompat";
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Objects.equals also accepts a null descriptor, which matches neither name and so ends in
        // the RemoteException branch.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, compatDescriptor)) {
            this.secondary = new zzd(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
            throw new RemoteException();
        }
    }

    /**
     * Used for kinds with no dedicated constructor, such as 26, storing both slots as given.
     */
    public TypedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static TypedHolder getInstance() {
        // The outer check skips the lock once the holder exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TypedHolder.class) {
                if (instance == null) {
                    instance = new TypedHolder(0);
                }
            }
        }
        return instance;
    }

    public static ConsentStatus getConsentStatus() {
        // Reads the saved consent code, 0 when nothing was saved, and looks it up in the
        // registry's statuses, building the registry once with the same double-checked pattern.
        int stored = PreferenceStore.getInstance().getPreferences().getInt("PREF_GDPR_CONSENT", 0);
        if (ConsentStatusRegistry.instance == null) {
            synchronized (ConsentStatusRegistry.class) {
                if (ConsentStatusRegistry.instance == null) {
                    ConsentStatusRegistry.instance = new ConsentStatusRegistry(0);
                }
            }
        }
        return (ConsentStatus) ConsentStatusRegistry.instance.statuses.get(stored);
    }

    @Override
    public final TaskImpl getTask() {
        // A null task from the supplier fails at Objects.requireNonNull before the continuation is
        // attached.
        TaskImpl task = ((TaskSupplier) this.primary).getTask();
        ContinuationAdapter continuation = new ContinuationAdapter(this, 3);
        Objects.requireNonNull(task);
        // Returns the continued task produced on the default executor pool, not the supplier's own
        // task.
        return task.continueWith(TaskExecutorPool.DEFAULT, continuation);
    }

    /**
     * Kind 15: once the task completes, the completion in primary is removed from the registry's
     * pending collection.
     */
    @Override
    public final void onComplete(BaseTask task) {
        ((TaskRegistry) this.secondary).pending.remove((TaskCompletion) this.primary);
    }

    /**
     * Kind 0 role: APPROVED always allows; REJECTED allows only when the installer is not
     * "com.android.vending"; UNKNOWN allows when not installed from there or when the saved
     * consent is APPROVED; any other status denies. Example: UNKNOWN, installed from Play, saved
     * consent REJECTED gives false.
     */
    public final boolean isAllowed(Context context) {
        InstallerInfo.getInstance().getClass();
        boolean installedFromPlay = Objects.equals(InstallerInfo.getInstallerPackageName(context), "com.android.vending");
        switch ((ConsentStatus) primary) {
            case APPROVED:
                return true;
            case REJECTED:
                return !installedFromPlay;
            case UNKNOWN:
                return !installedFromPlay || getConsentStatus() == ConsentStatus.APPROVED;
            default:
                return false;
        }
    }

    // Sends the stored request to the service of the client that matches this kind.
    @Override
    public final void execute(ApiClient apiClient, Object source) throws RemoteException {
        // Kinds 19 and 21 to 24 each send the request held in secondary to their own service, and
        // every other kind falls to the default cloud-messaging branch.
        switch (this.kind) {
            case 19: {
                BaseServiceClient client = (FidoServiceClient) apiClient;
                TaskCompletion completion = (TaskCompletion) source;
                Fido2Callback callback = new Fido2Callback(completion);
                Fido2Service service = (Fido2Service) client.getService();
                Parcelable options = (PublicKeyCredentialCreationOptions) this.secondary;
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                // Options may be null here: a 0 marker is written with no body, otherwise a 1
                // marker is followed by the options, following the usual AIDL convention for
                // nullable parcelables.
                if (options == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                }
                Parcel reply = Parcel.obtain();
                // The finally block recycles both parcels even when transact or readException
                // throws, so a failed call still returns them.
                try {
                    service.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
            case 21: {
                BaseServiceClient client = (SavePasswordClient) apiClient;
                TaskCompletion completion = (TaskCompletion) source;
                SavePasswordCallback callback = new SavePasswordCallback(completion);
                SavePasswordService service = (SavePasswordService) client.getService();
                SavePasswordRequest request = (SavePasswordRequest) this.secondary;
                // Kinds 21 to 24 reject a null request before a parcel is obtained, and they
                // differ only in client, callback, request type and transaction code (2, 1, 3 and
                // 1).
                Checks.checkNotNull(request);
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeTypedObject(data, request);
                service.transact(2, data);
                return;
            }
            case 22: {
                BaseServiceClient client = (SignInApiClient) apiClient;
                TaskCompletion completion = (TaskCompletion) source;
                BeginSignInCallback callback = new BeginSignInCallback(completion);
                SignInService service = (SignInService) client.getService();
                BeginSignInRequest request = (BeginSignInRequest) this.secondary;
                Checks.checkNotNull(request);
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeTypedObject(data, request);
                service.transact(1, data);
                return;
            }
            case 23: {
                BaseServiceClient client = (SignInApiClient) apiClient;
                TaskCompletion completion = (TaskCompletion) source;
                SignInIntentCallback callback = new SignInIntentCallback(completion);
                SignInService service = (SignInService) client.getService();
                GetSignInIntentRequest request = (GetSignInIntentRequest) this.secondary;
                Checks.checkNotNull(request);
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeTypedObject(data, request);
                service.transact(3, data);
                return;
            }
            case 24: {
                BaseServiceClient client = (AuthorizationApiClient) apiClient;
                TaskCompletion completion = (TaskCompletion) source;
                AuthorizationCallback callback = new AuthorizationCallback(completion);
                AuthorizationService service = (AuthorizationService) client.getService();
                AuthorizationRequest request = (AuthorizationRequest) this.secondary;
                Checks.checkNotNull(request);
                Parcel data = service.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeTypedObject(data, request);
                service.transact(1, data);
                return;
            }
            default: {
                // Default branch: primary holds the messaging RPC, whose context gives the package
                // whose version is sent, and secondary holds the registration request.
                MessagingRpc rpc = (MessagingRpc) this.primary;
                TaskCompletion completion = (TaskCompletion) source;
                BaseServiceClient client = (CloudMessagingClient) apiClient;
                RegisterCallback callback = new RegisterCallback(rpc, completion);
                Context context = rpc.context;
                int versionCode = 0;
                try {
                    versionCode = PackageInfoProvider.from(context).getPackageInfo(0, context.getPackageName()).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // the version code stays 0
                }
                RegisterRequest request = (RegisterRequest) this.secondary;
                // The version code is placed on the request before it is written, so the remote
                // side receives this package's version or 0.
                request.f = versionCode;
                CloudMessagingService service = (CloudMessagingService) client.getService();
                ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
                ApiMetadata metadata = new ApiMetadata(options, false);
                metadata.c = false;
                // The parcel carries this second metadata object, built from the first one's
                // fields, and not the first object itself.
                ApiMetadata copiedMetadata = new ApiMetadata(metadata.a, true);
                copiedMetadata.c = metadata.c;
                Parcel data = Parcel.obtain();
                // The interface token is written first, and each of the two parcelables is
                // preceded by a 1 marker for non-null.
                data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                data.writeStrongBinder(callback);
                data.writeInt(1);
                request.writeToParcel(data, 0);
                data.writeInt(1);
                copiedMetadata.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    service.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return;
            }
        }
    }

    /**
     * Appends "name=value", for example addParam(5, "count") adds "count=5". A null value becomes
     * "null", while a null name throws.
     */
    public final void addParam(Object value, String name) {
        ((List) this.primary).add(
                TextUtil.concat(
                        new StringBuilder(name.length() + 1 + String.valueOf(value).length()),
                        name,
                        "=",
                        String.valueOf(value)
                )
        );
    }

    /**
     * Fills missing slots with defaults (an ExceptionMapper built with 19 and the main looper) and
     * keeps them, so later calls reuse the same objects; preset slots must already be of those
     * types.
     */
    public final ApiSettings createHandler() {
        if (this.primary == null) {
            this.primary = new ExceptionMapper(19);
        }
        if (this.secondary == null) {
            this.secondary = Looper.getMainLooper();
        }
        return new ApiSettings((ExceptionMapper) this.primary, (Looper) this.secondary);
    }

    public final CctBackendFactory createBackend(String name) {
        // Builds the name-to-class map only on the first call; later calls reuse it, so metadata
        // that was missing the first time is never read again.
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                // A missing PackageManager, service info or application info each only logs and
                // leaves the bundle null, which leads to an empty map.
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(
                            new ComponentName(context, TransportBackendDiscovery.class),
                            PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                backends = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with "backend:" count; the class name
                    // is the key after that 8-character prefix.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // Example: key "backend:pkg.Factory" with value "cct, ,legacy," maps "cct"
                        // and "legacy" to "pkg.Factory"; the limit -1 keeps empty pieces, and the
                        // trim and isEmpty check drop them.
                        for (String entry : ((String) value).split(",", -1)) {
                            String backendName = entry.trim();
                            if (!backendName.isEmpty()) {
                                // A name listed under two keys keeps whichever key the bundle's
                                // key set yields last.
                                backends.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        // A name with no registered backend returns null without any reflection.
        if (className == null) {
            return null;
        }
        try {
            // Needs a no-argument constructor; a class that is not a CctBackendFactory throws
            // ClassCastException from asSubclass, which none of the catches below handle.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    @Override
    public final Object unwrapResult(BaseTask task) {
        // Primary is the RPC and secondary the request bundle that is sent again when needed.
        MessengerRpc rpc = (MessengerRpc) this.primary;
        Bundle request = (Bundle) this.secondary;
        Objects.requireNonNull(rpc);
        // A failed task, a null result or a result without "google.messenger" is returned
        // unchanged.
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                // The request is resent, and a new task fed through a forwarding listener on the
                // resent task takes the original's place as the return value.
                TaskImpl resent = rpc.sendRequest(request);
                Objects.requireNonNull(resent);
                TaskImpl chained = new TaskImpl();
                ContinuationListener listener = new ContinuationListener(InlineExecutor.INSTANCE,
                        ContinuationFunctions.FORWARD, chained);
                resent.listeners.add(listener);
                resent.flushIfComplete();
                task = chained;
            }
        }
        return task;
    }

    public final void releaseLock(String key) {
        int held;
        LockEntry entry;
        // Kind 1 role: the interest count changes only under the holder's monitor, and the lock
        // itself is released after leaving it.
        synchronized (this) {
            Object obj = ((Map) this.primary).get(key);
            // An unknown key fails here, and a count below 1 throws just after.
            Preconditions.checkNotNull(obj);
            entry = (LockEntry) obj;
            held = entry.interestedThreads;
            if (held < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + entry.interestedThreads);
            }
            int remaining = held - 1;
            entry.interestedThreads = remaining;
            // Example: two threads interested gives a count of 2; the first release leaves 1 and
            // keeps the entry, and the second removes it and offers it back to the pool.
            if (remaining == 0) {
                LockEntry removed = (LockEntry) ((Map) this.primary).remove(key);
                // Verifies that the map held this same entry under the key before it goes back to
                // the pool.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                ((ObjectPool) this.secondary).offer(removed);
            }
        }
        entry.lock.unlock();
    }

    public final int resolveErrorCode(Context context, ApiClient apiClient) {
        Checks.checkNotNull(context);
        int minVersion = apiClient.getMinApkVersion();
        // A value of -1 means nothing is cached for this version, because getCachedValue uses it
        // as the default.
        int cachedValue = getCachedValue(minVersion);
        if (cachedValue == -1) {
            SparseIntArray sparseIntArray = (SparseIntArray) this.primary;
            synchronized (sparseIntArray) {
                cachedValue = 0;
                int index = 0;
                while (true) {
                    if (index >= sparseIntArray.size()) {
                        cachedValue = -1;
                        break;
                    }
                    int keyAt = sparseIntArray.keyAt(index);
                    // Any cached higher version with result 0 makes the answer 0 with no query.
                    // Example: cache {20→0} and minVersion 10 give 0.
                    if (keyAt > minVersion && sparseIntArray.get(keyAt) == 0) {
                        break;
                    }
                    index++;
                }
                // Only when no such entry exists is the availability checker asked, and either
                // answer is cached under minVersion.
                if (cachedValue == -1) {
                    BaseServicesAvailability availability = (BaseServicesAvailability) this.secondary;
                    cachedValue = availability.getAvailability(context, minVersion);
                }
                sparseIntArray.put(minVersion, cachedValue);
            }
        }
        return cachedValue;
    }

    public final int getCachedValue(int key) {
        SparseIntArray sparseIntArray = (SparseIntArray) this.primary;
        synchronized (sparseIntArray) {
            return sparseIntArray.get(key, -1);
        }
    }

    @Override
    public final void onFailure(Throwable exc) {
        // Kind 29: secondary is the registrar and primary the trigger that failed to register.
        TriggerUriRegistrar registrar = (TriggerUriRegistrar) this.secondary;
        zzoh trigger = (zzoh) this.primary;
        registrar.checkOnWorkerThread();
        registrar.registering = false;
        // The failed trigger goes back on the pending list in both branches, so it can be tried
        // again.
        registrar.getPendingTriggers().add(trigger);
        int maxDelay = (Integer) MeasurementFlags.triggerRetryMaxDelay.get(null);
        // While the delay is at most the flag's maximum, a retry is scheduled and the delay
        // doubles: 1, 2, 4, 8 seconds. Example: with maximum 8, the failure at 16 resets to 1 and
        // schedules nothing.
        if (registrar.retryDelaySeconds <= maxDelay) {
            MeasurementLogger logger = registrar.service.logger;
            MeasurementService.ensureInitialized(logger);
            MeasurementService service = registrar.service;
            logger.warn.logWithValues(MeasurementLogger.wrap(service.getAppIdentity().getAppId()),
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLogger.wrap(String.valueOf(registrar.retryDelaySeconds)),
                    MeasurementLogger.wrap(exc.toString()));
            int delay = registrar.retryDelaySeconds;
            if (registrar.retryTask == null) {
                // The retry task is created once and reused for later schedules.
                registrar.retryTask = new RetryTask(registrar, registrar.service, 1);
            }
            // Seconds are converted to milliseconds with a long multiply.
            registrar.retryTask.schedule(delay * 1000L);
            registrar.retryDelaySeconds = registrar.retryDelaySeconds + registrar.retryDelaySeconds;
            return;
        }
        registrar.retryDelaySeconds = 1;
        MeasurementLogger logger = registrar.service.logger;
        MeasurementService.ensureInitialized(logger);
        MeasurementService service = registrar.service;
        logger.warn.logMessage("registerTriggerAsync failed. May try later. App ID, throwable",
                MeasurementLogger.wrap(service.getAppIdentity().getAppId()), MeasurementLogger.wrap(exc.toString()));
    }

    @Override
    public final void onSuccess(Object obj) {
        TriggerUriRegistrar registrar = (TriggerUriRegistrar) this.secondary;
        zzoh trigger = (zzoh) this.primary;
        registrar.checkOnWorkerThread();
        MeasurementStorage readStorage = registrar.service.storage;
        MeasurementService.ensureActive(readStorage);
        // Adds the registered trigger's entry to the stored URI array, then rewrites the whole
        // store.
        SparseArray uris = readStorage.readTriggerUris();
        uris.put(trigger.c, trigger.b);
        MeasurementService service = registrar.service;
        MeasurementStorage storage = service.storage;
        MeasurementService.ensureActive(storage);
        int[] sources = new int[uris.size()];
        long[] timestamps = new long[uris.size()];
        // Builds two index-aligned arrays of keys and Long values; a value that is not a Long
        // throws at the cast.
        for (int i = 0; i < uris.size(); i++) {
            sources[i] = uris.keyAt(i);
            timestamps[i] = (Long) uris.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        storage.triggerUriStore.write(bundle);
        registrar.registering = false;
        // Success clears the registering flag and resets the backoff to 1 before starting the next
        // registration.
        registrar.retryDelaySeconds = 1;
        MeasurementLogger logger = registrar.service.logger;
        MeasurementService.ensureInitialized(logger);
        logger.verbose.logValue(trigger.a, "Successfully registered trigger URI");
        registrar.registerNextTrigger();
    }

    @Override
    public final String toString() {
        // Kind 17 prints "SimpleName{a, b}" from the addParam entries, for example "Foo{count=5,
        // id=null}"; every other kind uses Object.toString.
        switch (this.kind) {
            case 17:
                // 100 is only the starting capacity; the builder grows for longer output.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName() + '{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append(((List) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
