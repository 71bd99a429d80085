/*
 * Bundles one of eight deferred calls as a Runnable so it can be posted to a handler or executor.
 * The constructor stores a case number in a and two untyped arguments in b and c, and run casts b
 * and c to the types that case expects before making the call. Nothing is checked at construction,
 * so if a does not match the argument types, the mismatch only shows up as a ClassCastException
 * when run executes. The cases range from forwarding a DRM keys-loaded event to notifying
 * player-state listeners.
 */
package androidx.media3.exoplayer.drm;

import android.app.job.JobParameters;
import android.webkit.WebView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Supplier;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ads.AdLive;
import app.controls.ControlsBinding;
import ads.ima.AdRequestQueue;
import ads.ima.CanPlayAdsCallback;
import ads.ima2.ImaJsBridge;
import listeners.PlayerStateListener;
import ui.MediaId;
import ads.omsdk.OmidAdSession;
import schedule.AdScheduleParser;
import state.PlayerState;
import state.PlayerStateDispatcher;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case number comes first, then the two payload objects; b is usually the receiver and c
     * the argument.
     */
    public h_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // a selects which deferred call this instance runs
        switch (this.a) {
            // Passes the window index and media period id held by the dispatcher in b to the
            // listener in c.
            case 0:
                ((DrmSessionEventListener) this.c).onDrmKeysLoaded(((DrmSessionEventListener.EventDispatcher) this.b).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.b).mediaPeriodId);
                return;
            case 1: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.b;
                JobParameters parameters = (JobParameters) this.c;
                int unused = JobInfoSchedulerService.a;
                // false tells the job scheduler not to reschedule the finished job.
                service.jobFinished(parameters, false);
                return;
            }
            case 2:
                // Guava's thread-renaming task (package-private in Callables): the runnable runs under
                // the supplied thread name, and the old name is put back afterwards.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName((String) ((Supplier) this.b).get());
                try {
                    ((Runnable) this.c).run();
                } finally {
                    // Restoring the name in finally means a thrown exception cannot leave the
                    // thread running under the borrowed name.
                    thread.setName(oldName);
                }
                return;
            case 3:
                ((ImaJsBridge) this.b).getClass();
                ((WebView) this.c).addJavascriptInterface(this.b, "DaiNativePlugin");
                return;
            case 4:
                AdRequestQueue adRequestQueue = (AdRequestQueue) this.b;
                ((CanPlayAdsCallback) this.c).onResult(adRequestQueue.paused);
                return;
            case 5:
                ControlsBinding controlsBinding = (ControlsBinding) this.b;
                controlsBinding.getClass();
                // Binds every MediaId constant, in declaration order, to the same view holder.
                for (MediaId it : MediaId.values()) {
                    AdScheduleParser.bind(controlsBinding.viewHolder, it);
                }
                return;
            case 6:
                ((OmidAdSession) this.b).onCompleteEvent((AdLive) this.c);
                return;
            default:
                PlayerStateDispatcher dispatcher = (PlayerStateDispatcher) this.b;
                PlayerState playerState = (PlayerState) this.c;
                // These throw if either captured value is null, before any listener is reached.
                Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                Intrinsics.checkNotNullParameter(playerState, "$playerState");
                // Each registered listener receives the owner instance and the same PlayerState; a
                // listener that throws stops the remaining ones from being notified.
                Iterator<PlayerStateListener> it2 = dispatcher.owner.getListeners().iterator();
                while (it2.hasNext()) {
                    it2.next().onPlayerState(dispatcher.owner.getInstance(), playerState);
                }
                return;
        }
    }
}
