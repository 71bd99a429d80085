/*
 * Fills the two plan prices on the package list screen from a price response, shows the feature
 * detail view, and logs the outcome through logPackageStatus. A flag other than "Y" shows the
 * server message instead. Every exception from parsing, including the checked JSONException, is
 * rethrown unchecked rather than caught.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.PackageListActivity1;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;

public final class PlanPriceResponseListener implements ApiCallback {

    public final PackageListActivity1 activity;

    public PlanPriceResponseListener(PackageListActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requestId, JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                // The records come in the order asked: plan A, then plan B. A missing record throws
                // JSONException, which is passed on below.
                activity.plan_a_price.setText("" + records.getJSONObject(0).getString("original_price"));
                activity.plan_b_price.setText("" + records.getJSONObject(1).getString("original_price"));
                activity.package_feature_detail.setVisibility(View.VISIBLE);
                // "success" is logged only after both prices are set and the details are visible.
                activity.logPackageStatus("success");
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.logPackageStatus("failure");
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onFailure(String requestId, VolleyError error) {
        // A network failure is only printed and logged. The user sees no message.
        error.printStackTrace();
        activity.logPackageStatus("failure");
    }

    /**
     * Generic rethrow: the cast to T is unchecked and erased, so a checked throwable leaves
     * without being declared. The RuntimeException return type only lets callers write "throw",
     * and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
