/*
 * Pending result tied to an API client, where a failure is reported as the Status itself.
 */
package app.dalvidex;

import api.ApiClient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final api.ApiResult createFailedResult(Status status) {
        // The failure Status itself serves as the result.
        return status;
    }
}
