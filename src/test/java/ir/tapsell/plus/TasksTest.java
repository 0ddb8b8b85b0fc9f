/*
 * Robolectric tests for task completion plumbing: delivery of results and failures to a task,
 * removal from a registry once a completion finishes, and resending a request when the answer asks
 * for the messenger. Some results arrive through the main looper, so those tests idle the shadow
 * main looper before reading them.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.common.base.Throwables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void getTaskCompletesOnMainLooperWithLaterResult() {
        TaskCompletion completion = new TaskCompletion();
        TaskImpl task = new TypedHolder(3, completion, null).getTask();
        // The result is set, but the task only succeeds after the main looper runs its queued
        // work, hence the false check before idle.
        completion.setResult("done");
        assertFalse(task.isSuccessful());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", task.getResult());

        TaskCompletion failing = new TaskCompletion();
        TaskImpl failed = new TypedHolder(3, failing, null).getTask();
        failing.setException(new RemoteException("gone"));
        shadowOf(Looper.getMainLooper()).idle();
        // A failed completion makes getResult throw IllegalStateException, with the original
        // RemoteException message as its root cause.
        assertEquals("gone", Throwables.getRootCause(assertThrows(IllegalStateException.class, failed::getResult)).getMessage());
    }

    @Test
    public void completionLeavesRegistryWhenItsTaskCompletes() {
        TaskRegistry registry = new TaskRegistry();
        TaskCompletion completion = new TaskCompletion();
        registry.pending.add(completion);
        // The listener ties the completion to the registry; finishing it, even with a failure,
        // removes it from pending with no looper idle needed.
        completion.getTask().listeners.add(new TypedHolder(registry, completion));
        completion.setException(new RemoteException("gone"));
        assertTrue(registry.pending.isEmpty());
    }

    @Test
    public void unwrapResultResendsWhenAnswerNamesMessenger() {
        // Fake service that echoes each request's data back to its replyTo messenger.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), request -> {
            Message reply = Message.obtain();
            reply.setData(request.getData());
            try {
                request.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        Bundle request = new Bundle();
        request.putString("id", "7");
        TypedHolder holder = new TypedHolder(0, new MessengerRpc(service), request);

        TaskCompletion first = new TaskCompletion();
        // An answer carrying google.messenger true makes unwrapResult send the request again over
        // the rpc, so the resent task ends with the echoed id 7.
        Bundle redirect = new Bundle();
        redirect.putBoolean("google.messenger", true);
        first.setResult(redirect);
        BaseTask resent = (BaseTask) holder.unwrapResult(first.getTask());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((Bundle) resent.getResult()).getString("id"));

        // A plain bundle answer and a failed task are both handed back as the same task object.
        TaskCompletion plain = new TaskCompletion();
        plain.setResult(new Bundle());
        assertSame(plain.getTask(), holder.unwrapResult(plain.getTask()));
        TaskCompletion failed = new TaskCompletion();
        failed.setException(new RemoteException("gone"));
        assertSame(failed.getTask(), holder.unwrapResult(failed.getTask()));
    }
}
