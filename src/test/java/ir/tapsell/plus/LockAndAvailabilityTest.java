/*
 * Exercises two TypedHolder roles under Robolectric: releasing entries of a shared lock map, and
 * resolving Play services availability with a per-version cache.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.SparseIntArray;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockAndAvailabilityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void releaseLockUnlocksOnceAndPoolsTheLastRelease() {
        TypedHolder holder = new TypedHolder(1);
        // Kind 1 gives a holder whose primary is the lock map by key and whose secondary is the
        // ObjectPool for retired entries.
        Map<String, LockEntry> locks = (Map<String, LockEntry>) holder.primary;
        LockEntry entry = new LockEntry();
        entry.lock.lock();
        entry.lock.lock();
        entry.interestedThreads = 2;
        locks.put("key", entry);
        // With two holders counted, the first release unlocks once and keeps the entry, so this
        // thread still holds the lock.
        holder.releaseLock("key");
        assertSame(entry, locks.get("key"));
        assertTrue(((ReentrantLock) entry.lock).isHeldByCurrentThread());
        // The last release unlocks, drops the key and pools the entry.
        holder.releaseLock("key");
        assertFalse(locks.containsKey("key") || ((ReentrantLock) entry.lock).isHeldByCurrentThread());
        assertSame(entry, ((ObjectPool) holder.secondary).items.peek());

        locks.put("idle", new LockEntry());
        // An entry with no holders and no interested threads makes releaseLock throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> holder.releaseLock("idle"));
    }

    @Test
    public void resolveErrorCodeChecksInstalledVersionOnCacheMiss() {
        Context context = RuntimeEnvironment.getApplication();
        ApiClient client = new FidoServiceClient(context);
        TypedHolder missing = new TypedHolder();
        assertEquals(1, missing.resolveErrorCode(context, client));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // A fresh holder has no cache, so it reads the installed version, one below
        // MIN_APK_VERSION, and reports 2.
        info.versionCode = BaseServiceClient.MIN_APK_VERSION - 1;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(2, new TypedHolder().resolveErrorCode(context, client));
        info.versionCode = BaseServiceClient.MIN_APK_VERSION;
        assertEquals(0, new TypedHolder().resolveErrorCode(context, client));
        // Still 1 even though an accepted version is now installed, because missing answers from
        // what it cached first.
        assertEquals(1, missing.resolveErrorCode(context, client));

        shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
        TypedHolder higherCached = new TypedHolder();
        ((SparseIntArray) higherCached.primary).put(BaseServiceClient.MIN_APK_VERSION + 1, 0);
        // Play services is gone, yet a 0 cached under a higher minimum answers for this client.
        assertEquals(0, higherCached.resolveErrorCode(context, client));
    }
}
