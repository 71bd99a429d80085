/*
 * Routes callbacks from several sources to one target object, with kind choosing the branch where
 * the meaning is ambiguous. Connection callbacks update a ConnectionCoordinator under its lock,
 * task outcomes release a one-shot latch or cancel a task, the ad methods build script calls for a
 * player, and the HPKE methods use the target for key derivation. accept sends a request over a
 * binder. Each method casts target to the type it expects, so an instance only works for the
 * callbacks that match how it was built.
 */
package app.dalvidex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import app.keyset.HpkeKem;
import app.keyset.HpkeLabels;

public final class CallbackHub implements ConnectionListener, AdPlayer, HpkeKem, tasks.SuccessListener, tasks.FailureListener, tasks.CancelListener {
    /**
     * Only onCanceled reads kind: 4 means target is a CountDownLatch, any other value means it is
     * a tasks.BundleListener.
     */
    public final int kind;
    public Object target;

    public CallbackHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackHub(ConnectionCoordinator coordinator) {
        this.kind = 0;
        this.target = coordinator;
    }

    // Kind 4 wraps a latch that is released by any task outcome.
    public CallbackHub() {
        this.kind = 4;
        this.target = new CountDownLatch(1);
    }

    // Fresh ephemeral key pair, DH with the recipient key, then labeled extract/expand into the shared secret.
    @Override
    public final kem.Encapsulation encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException {
        kem.Encapsulation result;
        byte[] ephemeralPrivateKey = ecdh.X25519Ops.generatePrivateKey();
        byte[] dhSecret = ecdh.X25519Ops.computeSharedSecret(ephemeralPrivateKey, recipientPublicKey);
        byte[] ephemeralPublicKey = ecdh.X25519Ops.publicFromPrivate(ephemeralPrivateKey);
        // The context is the ephemeral public key followed by the recipient key; the recipient
        // must concatenate in the same order to derive the same secret.
        byte[] kemContext = util.ByteArrays.concat(ephemeralPublicKey, recipientPublicKey);
        byte[] kemId = HpkeLabels.kemId;
        byte[] suiteId = util.ByteArrays.concat(HpkeLabels.kemPrefix, kemId);
        androidx.lifecycle.o kdf = (androidx.lifecycle.o) this.target;
        // The same length goes both to d and into the "shared_secret" info label, so the requested
        // output size and the label agree.
        int length = kdf.b();
        // The inner call gets versionLabel, suiteId, the "eae_prk" label and the DH output, with
        // null as its second argument. Its result and the labeled info built from kemContext are
        // then passed to d.
        byte[] sharedSecret = kdf.d(length, kdf.e(util.ByteArrays.concat(HpkeLabels.versionLabel, suiteId,
                "eae_prk".getBytes(StandardCharsets.UTF_8), dhSecret), null),
                HpkeLabels.labeledInfo("shared_secret", kemContext, suiteId, length));
        // The ephemeral private key is not kept; only its public half goes back with the secret,
        // for the recipient.
        result = new kem.Encapsulation(sharedSecret, ephemeralPublicKey);
        return result;
    }

    @Override
    public final void accept(Object client, Object source) {
        try {
            client.BaseClient baseClient = (remote.ServiceClient) client;
            tasks.BundleListener taskSource = (tasks.BundleListener) source;
            api.ApiDescriptor apiDescriptor = remote.ServiceApis.api;
            ipc.InterfaceProxy service = (remote.ServiceProxy) baseClient.getService();
            // target must be a client.ServiceRequest or null for this callback.
            Parcelable request = (client.ServiceRequest) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ipc.ParcelCodec.marker;
            // A leading 0 or 1 tells the reader whether request fields follow, so a null request
            // is sent as the single int 0.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            // Transaction code 1 with no reply parcel, so nothing is read back from the service.
            try {
                // one-way call
                service.binder.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // The task completes with null as soon as the send returns, without any answer from
            // the service.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from transact, reaches the caller
            // unchanged instead of completing the task.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onConnectionFailed(connection.ConnectionOutcome outcome) {
        final ConnectionCoordinator coordinator = (ConnectionCoordinator) this.target;
        coordinator.lock.lock();
        try {
            // The outcome and the update run under the coordinator's lock, so update always sees
            // the outcome just stored.
            coordinator.result = outcome;
            ConnectionCoordinator.update(coordinator);
        } finally {
            ((ConnectionCoordinator) this.target).lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        final ConnectionCoordinator coordinator = (ConnectionCoordinator) this.target;
        coordinator.lock.lock();
        try {
            // The bundle is ignored; every connect records the same SUCCESS outcome.
            coordinator.result = connection.ConnectionOutcome.SUCCESS;
            ConnectionCoordinator.update(coordinator);
        } finally {
            ((ConnectionCoordinator) this.target).lock.unlock();
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            case 4:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                ((tasks.BundleListener) this.target).task.cancel();
                return;
        }
    }

    @Override
    public final void onSuspended(int cause, boolean flag) {
        ConnectionCoordinator coordinator = (ConnectionCoordinator) this.target;
        coordinator.lock.lock();
        try {
            coordinator = (ConnectionCoordinator) this.target;
            // The flag toggles: a first call sets suspended and notifies callbacks with the cause,
            // and a second call in a row clears it and passes cause and flag to handleSuspension.
            if (coordinator.suspended) {
                ((ConnectionCoordinator) this.target).suspended = false;
                ConnectionCoordinator.handleSuspension(coordinator, cause, flag);
            }
            else {
                ((ConnectionCoordinator) this.target).suspended = true;
                coordinator.callbacks.onConnectionSuspended(cause);
            }
        }
        finally {
            ((ConnectionCoordinator) this.target).lock.unlock();
        }
    }

    public final void sendAdComplete(String adId) {
        androidx.activity.result.c_2 player = (androidx.activity.result.c_2) this.target;
        // With adId "'a1'" this yields playerInstance.trigger('adComplete', 'a1'); because adId
        // goes in as is, it must already be a valid script expression.
        player.e(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adComplete'", adId)), true, true);
    }

    public final void sendAdClick(String adId) {
        androidx.activity.result.c_2 player = (androidx.activity.result.c_2) this.target;
        player.e(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adClick'", adId)), true, true);
    }

    public final void sendAdSkipped(String adId) {
        androidx.activity.result.c_2 player = (androidx.activity.result.c_2) this.target;
        player.e(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adSkipped'", adId)), true, true);
    }

    public final void sendAdBreakStart(String adId) {
        androidx.activity.result.c_2 player = (androidx.activity.result.c_2) this.target;
        player.e(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adBreakStart'", adId)), true, true);
    }

    /**
     * Same pattern as the other ad events, differing only in the event name.
     */
    public final void sendAdBreakEnd(String adId) {
        androidx.activity.result.c_2 player = (androidx.activity.result.c_2) this.target;
        player.e(String.format("playerInstance.%s", String.format("trigger(%s, %s);", "'adBreakEnd'", adId)), true, true);
    }

    /**
     * Failure, success and kind 4 cancellation each count the latch down once, so a waiter resumes
     * whatever the outcome.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final byte[] getKemId() throws GeneralSecurityException {
        byte[] expectedKdfId = HpkeLabels.expectedKdfId;
        // Only an exact byte match of the target's c() with expectedKdfId yields a KEM ID; any
        // other value throws.
        if (Arrays.equals(((androidx.lifecycle.o) this.target).c(), expectedKdfId)) {
            return HpkeLabels.kemId;
        }
        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
