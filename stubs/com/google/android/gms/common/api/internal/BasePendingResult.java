// Stand-in for Play services' BasePendingResult (not served): a pending result made for an API client,
// which can stand in a failed result for a status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ApiResult;

import pending.PendingCall;

public abstract class BasePendingResult extends PendingCall {
    public final ApiClient client;

    public BasePendingResult(ApiClient client) {
        this.client = client;
    }

    public abstract ApiResult createFailedResult(Status status);
}
