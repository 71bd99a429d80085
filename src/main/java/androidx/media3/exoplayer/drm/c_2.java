package androidx.media3.exoplayer.drm;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.lang.reflect.Constructor;

import config.StoreConfig;

import errors.StoreException;

import androidx.media3.common.util.Consumer;

import store.DatabaseStore;

/**
 * A single class serving several callback interfaces. Only fromBundle reads a; the other methods
 * ignore it.
 */
public final class c_2 implements Consumer, DatabaseStore.Function, Bundleable.Creator, ListenerSet.Event {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // store.DatabaseStore.Function
    public Object apply(Object obj) {
        StoreConfig storeConfig = DatabaseStore.defaultConfig;
        // Always throws, and keeps the argument as the cause. This function never returns a value.
        throw new StoreException("Timed out while trying to open db.", (Throwable) obj);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // a == 2 builds an ExoPlaybackException. 1 and any other value build Player.Commands.
        switch (this.a) {
            case 1:
            default:
                return Player.Commands.CREATOR.fromBundle(bundle);
            case 2:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
        }
    }

    // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier of exoplayer2 is package-private,
    // and its FLAC/MIDI constructor lookups are private. Neither extension is in this build, which
    // the library's loader reads from a null constructor.
    public Constructor getConstructor() {
        return null;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // exoplayer2 2.19.1 has no onSeekProcessed; a position discontinuity with reason SEEK is its
        // documented replacement.
        ((Player.Listener) obj).onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK);
    }
}
