package com.welbefen.iitsafalta.adapter;

import callbacks.LoadCallback;

/**
 * A load callback that does nothing on success or on failure.
 */
public final class NoOpLoadCallback implements LoadCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
    }
}
