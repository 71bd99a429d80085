// Stand-in for Play services' Status (not served): a result code; L() tells success (code 0 or less).
package com.google.android.gms.common.api;

import api.ApiResult;

public final class Status implements ApiResult {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public final boolean L() {
        return statusCode <= 0;
    }
}
