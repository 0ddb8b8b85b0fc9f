/*
 * Robolectric tests, one per helper, each checking a small job of TypedHolder or a neighbouring
 * utility: the consent gate, tag length, toString output, handler defaults, backend lookup from
 * service meta-data, binder wrapping, scope ordering and protobuf int-list copying. Most tests
 * build their own objects. The consent test instead goes through the PreferenceStore and
 * TypedHolder singletons, so its steps depend on each other in order.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.Internal;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {
    /**
     * Robolectric's application context, used for the package manager and the preference store.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets this app's installer package and, when stored is non-null, writes the stored consent
     * int. It then sets the shared holder's primary status and asks it for a verdict. commit
     * writes synchronously, so isAllowed reads the new value. A null stored leaves the previous
     * value in place for later calls in the same test.
     */
    private boolean allows(ConsentStatus status, String installer, Integer stored) {
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), installer);
        if (stored != null) {
            PreferenceStore.getInstance().getPreferences().edit().putInt("PREF_GDPR_CONSENT", stored).commit();
        }
        TypedHolder holder = TypedHolder.getInstance();
        holder.primary = status;
        return holder.isAllowed(context);
    }

    @Test
    public void consentGateFollowsInstallerAndStoredConsent() {
        // Must run before getConsentStatus and allows, which both read the store through
        // getInstance.
        PreferenceStore.init(context);
        assertEquals(ConsentStatus.UNKNOWN, TypedHolder.getConsentStatus());
        // With no installer even UNKNOWN is allowed; with com.android.vending as installer,
        // UNKNOWN and REJECTED are refused while APPROVED passes, and another store allows even
        // REJECTED.
        assertTrue(allows(ConsentStatus.UNKNOWN, null, null));
        assertFalse(allows(ConsentStatus.UNKNOWN, "com.android.vending", null));
        assertTrue(allows(ConsentStatus.REJECTED, "com.example.store", null));
        assertFalse(allows(ConsentStatus.REJECTED, "com.android.vending", null));
        assertTrue(allows(ConsentStatus.APPROVED, "com.android.vending", null));
        // Here primary stays UNKNOWN, so the stored 2 alone turns the status to REJECTED and
        // refuses; the stored 1 below replaces it and allows again.
        assertFalse(allows(ConsentStatus.UNKNOWN, "com.android.vending", 2));
        assertEquals(ConsentStatus.REJECTED, TypedHolder.getConsentStatus());
        assertTrue(allows(ConsentStatus.UNKNOWN, "com.android.vending", 1));
    }

    @Test
    public void tagKeepsUpTo23Characters() {
        // Exactly 23 characters are kept as primary; adding a 24th makes the constructor throw.
        String tag = "12345678901234567890123";
        assertEquals(tag, new TypedHolder(tag).primary);
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(tag + "4"));
    }

    @Test
    public void toStringJoinsParams() {
        // Expects the simple class name, then the params in insertion order as value name pairs,
        // with a null value printed as null; a null object is refused with NullPointerException.
        TypedHolder holder = new TypedHolder(new StringBuilder());
        holder.addParam(1, "a");
        holder.addParam(null, "b");
        assertEquals("StringBuilder{a=1, b=null}", holder.toString());
        assertThrows(NullPointerException.class, () -> new TypedHolder((Object) null));
    }

    @Test
    public void createHandlerFillsAndReusesDefaults() {
        // The null arguments make createHandler fall back to the main looper, and a second call
        // hands back the same mapper instance.
        TypedHolder holder = new TypedHolder(7, null, null);
        ApiSettings first = holder.createHandler();
        assertSame(Looper.getMainLooper(), first.looper);
        assertSame(first.mapper, holder.createHandler().mapper);
    }

    @Test
    public void createBackendMakesNamedFactory() {
        // Registers a service named after TransportBackendDiscovery whose meta-data keys backend:
        // plus a class name map to comma-separated names. cct resolves to a loadable class and
        // yields a factory. missing names a class that cannot be found and yields null rather than
        // throwing, and unknown is listed nowhere.
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = TransportBackendDiscovery.class.getName();
        discovery.packageName = context.getPackageName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("backend:com.google.android.datatransport.cct.CctBackendFactory", "cct, ,gdt");
        discovery.metaData.putString("backend:com.example.Missing", "missing");
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        TypedHolder holder = new TypedHolder(context, 0);
        assertNotNull(holder.createBackend("cct"));
        assertNull(holder.createBackend("missing"));
        assertNull(holder.createBackend("unknown"));
    }

    @Test
    public void binderBecomesMessengerByDescriptor() throws RemoteException {
        // The binder's interface descriptor picks the wrapper: IMessenger gives a Messenger in
        // primary, IMessengerCompat gives zzd in secondary, and any other descriptor throws
        // RemoteException.
        assertTrue(new TypedHolder(new Binder("android.os.IMessenger")).primary instanceof Messenger);
        assertTrue(new TypedHolder(new Binder("com.google.android.gms.iid.IMessengerCompat")).secondary instanceof zzd);
        assertThrows(RemoteException.class, () -> new TypedHolder(new Binder("com.example.Other")));
    }

    @Test
    public void sortsScopesByUri() {
        // Ordering follows the scope URI text: email sorts before profile, so the reversed input
        // is swapped.
        Scope email = new Scope("email");
        Scope profile = new Scope("profile");
        List<Scope> scopes = Arrays.asList(profile, email);
        scopes.sort(ScopeNameComparator.INSTANCE);
        assertEquals(Arrays.asList(email, profile), scopes);
    }

    @Test
    public void copiesIntListMutably() throws Exception {
        // IntArrayList is not public, so its emptyList factory is reached by reflection and made
        // accessible.
        Method emptyList = Class.forName("androidx.datastore.preferences.protobuf.IntArrayList").getMethod("emptyList");
        emptyList.setAccessible(true);
        Internal.IntList first = (Internal.IntList) ProtobufListUtil.copyWithCapacity((Internal.IntList) emptyList.invoke(null), 2);
        first.addInt(5);
        // Each copy must accept adds, and adding 6 to the second copy leaves the first at just 5.
        Internal.IntList second = (Internal.IntList) ProtobufListUtil.copyWithCapacity(first, 4);
        second.addInt(6);
        assertEquals(Arrays.asList(5), first);
        assertEquals(Arrays.asList(5, 6), second);
    }
}
