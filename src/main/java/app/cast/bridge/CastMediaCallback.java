/*
 * Relays the remote client's queue-status callback to CastController by posting a task on its
 * handler, so the work runs on that handler's thread.
 */
package app.cast.bridge;

import remote.RemoteClient;

public final class CastMediaCallback extends RemoteClient.Callback {
	public final CastController controller;

	public CastMediaCallback(CastController controller) {
		super();
		this.controller = controller;
	}

	/**
	 * Posts an update task to the controller's handler.
	 */
	@Override
    public final void onQueueStatusUpdated() {
        CastController controller = this.controller;
        controller.handler.post(new androidx.media3.exoplayer.audio.o(controller, 5));
	}
}
