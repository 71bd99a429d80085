/*
 * Tracks at most one outstanding request id and its callback, with -1 meaning none. startRequest
 * replaces whatever was pending and tells the old callback through onRequestReplaced. It then
 * posts a timeout on the main looper. completeRequest with the matching id, cancelRequest, or the
 * timeout ends the request through finishRequest. That call reports onRequestFinished, resets the
 * state and removes the timeout. The static LOCK guards the id, the callback and the timeout task,
 * and it is shared by every tracker.
 */
package cast;

import android.os.Looper;

import com.google.android.gms.common.util.VisibleForTesting;

import android.os.Handler;

import java.util.Locale;

public final class RequestTracker {
	public final long timeoutMillis;

	public final Handler handler;

	public static final AdListener LOGGER = new AdListener("RequestTracker");

	public static final Object LOCK = new Object();

	@VisibleForTesting
	public TaskRunner timeoutTask;

	@VisibleForTesting
	public long requestId;

	@VisibleForTesting
	public RequestCallback callback;

	public RequestTracker(long timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
		this.handler = new Handler(Looper.getMainLooper());
		this.requestId = -1L;
	}

	public final void startRequest(long id, RequestCallback callback) 
	{
		RequestCallback cb = null;
		long requestId = -1L;
		
		synchronized (LOCK) 
		{
			cb = this.callback;
			requestId = this.requestId;
			this.requestId = id;
			this.callback = callback;
		}

		// The replaced callback is called outside the lock, with the id it was started under.
		if (cb != null) 
			cb.onRequestReplaced(requestId);

		synchronized (LOCK) 
		{
			if (this.timeoutTask != null) 
				this.handler.removeCallbacks(this.timeoutTask);

			// The task is a type 0 TaskRunner, which calls cancelRequest(15) if the request is
			// still pending when the delay ends.
			this.timeoutTask = new TaskRunner(this, 0);
			this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
		}
	}

	public final void completeRequest(int code, long id, RequestResult result) {
		synchronized (LOCK) 
		{
			// Stale ids are ignored: after startRequest(7) then startRequest(8),
			// completeRequest(…, 7) does nothing.
			if (this.requestId != -1L && this.requestId == id) 
				this.finishRequest(result, String.format(Locale.ROOT, "request %d completed", Long.valueOf(id)), code);
		}
	}

	public final boolean isRequestPending(long id) {
		synchronized (LOCK) {
			return this.requestId != -1L && this.requestId == id;
		}
	}

	/**
	 * Calls the callback while holding LOCK. The inner synchronized block re-enters the same
	 * monitor, which Java allows.
	 */
	public final void finishRequest(RequestResult requestResult, String msg, int code) {
		LOGGER.log(msg);
		synchronized (LOCK) {
			if (this.callback != null)
				this.callback.onRequestFinished(code, this.requestId, requestResult);

			this.requestId = -1L;
			this.callback = null;
			synchronized (LOCK) {
				if (this.timeoutTask != null) {
					this.handler.removeCallbacks(this.timeoutTask);
					this.timeoutTask = null;
				}

			}

		}

	}

	/**
	 * Returns false when nothing is pending. Otherwise it finishes with a null result and returns
	 * true.
	 */
	public final boolean cancelRequest(int code) {
		synchronized (LOCK) {
			if (this.requestId != -1L) {
				this.finishRequest(null,
						String.format(Locale.ROOT, "clearing request %d", Long.valueOf(this.requestId)), code);
				return true;
			} else {
				return false;
			}
		}
	}
}
