/*
 * Robolectric tests for TriggerUriRegistrar, which takes triggers from a pending queue and
 * registers them one at a time on the service's worker looper. The measurement stub accepts https
 * URIs and fails the rest. A success stores the trigger's timestamp under its source and moves on
 * to the next trigger. A failure keeps the trigger at the head of the queue and schedules a retry
 * with a doubling delay.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzoh;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TriggerUriRegistrationTest {
    /**
     * The service is bound to the main looper, so idling its shadow runs the registrar's work.
     */
    private final TriggerUriRegistrar registrar =
            new TriggerUriRegistrar(new MeasurementService(RuntimeEnvironment.getApplication(), Looper.getMainLooper()));
    private final ShadowLooper worker = shadowOf(Looper.getMainLooper());

    @Test
    public void successStoresTriggerAndRegistersNext() {
        registrar.getPendingTriggers().add(new zzoh("https://example.com/a", 10L, 1));
        registrar.getPendingTriggers().add(new zzoh("https://example.com/b", 20L, 2));
        // Two triggers share source 1, so the later timestamp 30 replaces 10, leaving two stored
        // entries: 1 to 30 and 2 to 20.
        registrar.getPendingTriggers().add(new zzoh("https://example.com/c", 30L, 1));
        registrar.registerNextTrigger();
        worker.idle();

        assertTrue(registrar.getPendingTriggers().isEmpty());
        SparseArray<Long> stored = registrar.service.storage.readTriggerUris();
        assertEquals(2, stored.size());
        assertEquals(Long.valueOf(30L), stored.get(1));
        assertEquals(Long.valueOf(20L), stored.get(2));
    }

    @Test
    public void failureRetriesWithDoublingDelayThenResets() {
        zzoh trigger = new zzoh("http://example.com/a", 10L, 1);
        registrar.getPendingTriggers().add(trigger);
        // http fails at once: the trigger stays queued and the next delay becomes 2.
        registrar.registerNextTrigger();
        worker.idle();
        assertSame(trigger, registrar.getPendingTriggers().peek());
        assertEquals(2, registrar.retryDelaySeconds);
        // Retries fire after 1, 2, 4 and 8 seconds, each doubling the delay, checked a millisecond
        // before firing. After the one at 8 seconds fails, the delay resets to 1 and nothing more
        // is scheduled.
        for (int seconds = 1; seconds <= 8; seconds *= 2) {
            worker.idleFor(Duration.ofSeconds(seconds).minusMillis(1));
            assertEquals(seconds * 2, registrar.retryDelaySeconds);
            worker.idleFor(Duration.ofMillis(1));
        }
        assertEquals(1, registrar.retryDelaySeconds);
        assertEquals(Duration.ZERO, worker.getNextScheduledTaskTime());
        assertSame(trigger, registrar.getPendingTriggers().peek());

        HandlerThread otherWorker = new HandlerThread("worker");
        otherWorker.start();
        // This service runs on another looper, so calling the callbacks from the test thread
        // throws IllegalStateException.
        TypedHolder offWorker = new TypedHolder(new TriggerUriRegistrar(
                new MeasurementService(RuntimeEnvironment.getApplication(), otherWorker.getLooper())), trigger);
        assertThrows(IllegalStateException.class, () -> offWorker.onSuccess(null));
        assertThrows(IllegalStateException.class, () -> offWorker.onFailure(new Exception()));
        otherWorker.quit();
    }
}
