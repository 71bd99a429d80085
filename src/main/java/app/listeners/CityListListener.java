/*
 * Fills RegistrationActivity's city list from a city-list response, binds it to cityRecycler and
 * logs a page event with the outcome. The list is cleared before the flag is checked, so a
 * response with any flag other than Y leaves it empty and only shows the server message. Parse
 * errors are rethrown unchecked instead of being swallowed.
 */
package app.listeners;

import android.widget.Toast;

import app.network2.ApiCallback;
import app.network2.ApiUrls;

import com.welbefen.iitsafalta.activity.RegistrationActivity;
import com.welbefen.iitsafalta.adapter.CityListAdapter;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.CityItem;


public final class CityListListener implements ApiCallback {
    public final RegistrationActivity activity;

    public CityListListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        try {
            // Because the list is cleared first, a repeated call replaces the cities instead of
            // appending to them.
            activity.cityList.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");

                for (int i = 0; i < jsonArray.length(); i++) {
                    CityItem cityItem = new CityItem();
                    cityItem.id = jsonArray.getJSONObject(i).getString("id");
                    cityItem.name = jsonArray.getJSONObject(i).getString("name");

                    activity.cityList.add(cityItem);
                }
                // Each successful response builds a new adapter over the same cityList object.
                CityListAdapter cityListAdapter = new CityListAdapter(activity, activity.cityList);
                activity.cityRecycler.setAdapter(cityListAdapter);
                activity.sendPageLog("success", "City List", ApiUrls.cityUrl);
            } else {
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
                activity.sendPageLog("failure", "City List", ApiUrls.cityUrl);
            }
        } catch (JSONException e) {
            // Rethrown unchecked, as StateListListener does, so a parse error reaches whoever
            // invoked onSuccess.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String tag, VolleyError error) {
        // A network failure leaves the list exactly as it was and logs the failure status.
        error.printStackTrace();
        activity.sendPageLog("failure", "City List", ApiUrls.cityUrl);
    }

    // Rethrows the parse error unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
