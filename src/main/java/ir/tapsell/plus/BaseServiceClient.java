/*
 * Binds to a Play services service by its intent action and holds a proxy to it while bound.
 * connect starts the bind, and the system then calls onServiceConnected, which builds the proxy
 * with proxyFactory. getService returns that proxy until onServiceDisconnected clears it, and
 * throws DeadObjectException while there is none.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;

import java.util.function.Function;

/** A connection to one Play services service, bound by its action. */
public abstract class BaseServiceClient implements ApiClient, ServiceConnection {
    /** The Play services version code that the clients need. */
    public static final int MIN_APK_VERSION = 12451000;
    public final Context context;
    public final String action;
    private final Function<IBinder, Object> proxyFactory;
    /**
     * Set and cleared by the binding callbacks and read by callers on possibly other threads, so
     * it is volatile; it is null before the first connect and after a disconnect.
     */
    private volatile Object service;

    protected BaseServiceClient(Context context, String action, Function<IBinder, Object> proxyFactory) {
        this.context = context;
        this.action = action;
        this.proxyFactory = proxyFactory;
    }

    @Override
    public int getMinApkVersion() {
        return MIN_APK_VERSION;
    }

    /** Binds to the service; getService works once the binding has connected. */
    public boolean connect() {
        Intent intent = new Intent(action).setPackage("com.google.android.gms");
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public Object getService() throws DeadObjectException {
        // Read once into a local, so a disconnect after the null check can't make this method
        // return null.
        Object current = service;
        if (current == null) {
            throw new DeadObjectException("Not connected");
        }
        return current;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = proxyFactory.apply(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
