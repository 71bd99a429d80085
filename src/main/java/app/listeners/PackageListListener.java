/*
 * Fills PackageListActivity's package list from a response and binds it to recycle_package_list.
 * Each record becomes a PackageItem, with its features split on commas, and is added to both
 * listItems and packageItems; then a new LinearLayoutManager and a PackageListNewAdapter over
 * listItems are installed. A flag other than Y shows the message and installs an adapter over
 * whatever listItems already holds. A JSONException is rethrown unchecked, and a network failure
 * is only printed.
 */
package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network2.ApiCallback;
import com.welbefen.iitsafalta.activity.PackageListActivity;
import com.welbefen.iitsafalta.adapter.PackageListNewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.PackageItem;

public final class PackageListListener implements ApiCallback {
    private final PackageListActivity activity;

    public PackageListListener(PackageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject recobj = records.getJSONObject(i);
                    PackageItem packageItem = new PackageItem();
                    packageItem.productId = recobj.getString("product_id");
                    recobj.getString("product_type");
                    packageItem.productClass = recobj.getString("class");
                    // The split does not trim, so "Notes, Tests" gives "Notes" and " Tests".
                    String feature = recobj.getString("features").toString();
                    String[] values = feature.split(",");
                    packageItem.cutOffPrice = recobj.getString("cut_off_price");
                    packageItem.originalPrice = recobj.getString("original_price");
                    packageItem.subheading = recobj.getString("subheading");
                    packageItem.heading = recobj.getString("heading");
                    packageItem.productName = recobj.getString("product_name");
                    recobj.getString("subradio");
                    recobj.getString("subradio_title");
                    packageItem.features = values;

                    activity.listItems.add(packageItem);
                    // The same object goes into both lists, so a later change to an item shows in
                    // both.
                    activity.packageItems.add(packageItem);
                }

                activity.contentLayoutManager = new LinearLayoutManager(activity);
                activity.recycle_package_list.setLayoutManager(activity.contentLayoutManager);
                // A fresh adapter replaces any earlier one on each successful call.
                activity.packageAdapter = new PackageListNewAdapter(activity, activity.listItems, activity.classId, activity.packageClickListener);
                activity.recycle_package_list.setAdapter(activity.packageAdapter);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();

                // This branch sets no layout manager; it reuses whichever one the view already
                // has.
                activity.packageAdapter = new PackageListNewAdapter(activity, activity.listItems, activity.classId, activity.packageClickListener);
                activity.recycle_package_list.setAdapter(activity.packageAdapter);
            }
        } catch (JSONException throwable) {
            // The original JSONException propagates out of onSuccess without wrapping, instead of
            // being swallowed as in the other listeners.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        error.printStackTrace();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
