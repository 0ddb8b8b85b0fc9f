/*
 * Drives TypedHolder.execute for each request kind against clients bound through Robolectric. It
 * checks which binder transaction each kind sends, and that a missing connection or request
 * throws.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.standin.PlayServicesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The fields bind at construction, so each test gets freshly connected clients.
     */
    private final ApiClient fido = connect(new FidoServiceClient(context), Fido2Service.DESCRIPTOR);
    private final ApiClient save = connect(new SavePasswordClient(context), SavePasswordService.DESCRIPTOR);
    private final ApiClient signIn = connect(new SignInApiClient(context), SignInService.DESCRIPTOR);
    private final ApiClient authorization = connect(new AuthorizationApiClient(context), AuthorizationService.DESCRIPTOR);
    private final ApiClient messaging = connect(new CloudMessagingClient(context), CloudMessagingService.DESCRIPTOR);

    /** Does the host's part: the stand-in answers the client's bindService. */
    private BaseServiceClient connect(BaseServiceClient client, String descriptor) {
        // Sets the binder that Robolectric returns from the following bindService calls, so the
        // client connects to an object answering its descriptor.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "PlayServices"), new PlayServicesStandIn(descriptor));
        client.connect();
        // onServiceConnected is delivered through the main looper, so the looper must be idled
        // before getService works.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    private static BaseTask execute(int kind, Object primary, Object request, ApiClient client) throws RemoteException {
        TaskCompletion completion = new TaskCompletion();
        // execute can throw directly, as it does for a disconnected client; otherwise the answer
        // arrives later through the completion's task.
        new TypedHolder(kind, primary, request).execute(client, completion);
        return completion.getTask();
    }

    private static int answeredCode(BaseTask task) {
        // Reads back the transactionCode from the answer Bundle; getResult throws if the task
        // failed or hasn't finished.
        return ((Bundle) task.getResult()).getInt("transactionCode");
    }

    @Test
    public void eachKindSendsItsRequestAndCompletesWithTheAnswer() throws RemoteException {
        // Gives this app versionCode 42, which the assertion on register after the messaging call
        // expects.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 42;
        RegisterRequest register = new RegisterRequest("sender");
        // Kinds 19, 22 and 24 send transaction 1 to their services, 21 sends 2, 23 sends 3 to the
        // sign-in service, and kind 0 with a MessagingRpc sends 1 to cloud messaging.
        assertEquals(1, answeredCode(execute(19, null, new PublicKeyCredentialCreationOptions("{}"), fido)));
        assertEquals(2, answeredCode(execute(21, null, new SavePasswordRequest("secret"), save)));
        assertEquals(1, answeredCode(execute(22, null, new BeginSignInRequest("options"), signIn)));
        assertEquals(3, answeredCode(execute(23, null, new GetSignInIntentRequest("client"), signIn)));
        assertEquals(1, answeredCode(execute(24, null, new AuthorizationRequest("scopes"), authorization)));
        assertEquals(1, answeredCode(execute(0, new MessagingRpc(context), register, messaging)));
        assertEquals(42, register.f);

        // A package name that the PackageManager doesn't know changes the outcome expected on
        // register from 42 to 0.
        execute(0, new MessagingRpc(new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        }), register, messaging);
        assertEquals(0, register.f);
    }

    @Test
    public void mistakesAreCaught() throws RemoteException {
        // An unconnected client makes execute throw DeadObjectException, as getService does when
        // it holds no proxy.
        assertThrows(DeadObjectException.class, () -> execute(19, null, null, new FidoServiceClient(context)));
        // Kind 19 with a null request returns a task whose getResult throws IllegalStateException,
        // so it never succeeded.
        assertThrows(IllegalStateException.class, execute(19, null, null, fido)::getResult);
        // The other kinds reject a null request with a NullPointerException from execute itself.
        assertThrows(NullPointerException.class, () -> execute(21, null, null, save));
        assertThrows(NullPointerException.class, () -> execute(22, null, null, signIn));
        assertThrows(NullPointerException.class, () -> execute(23, null, null, signIn));
        assertThrows(NullPointerException.class, () -> execute(24, null, null, authorization));
    }
}
