/*
 * Fills the live class list for one date filter. The list is cleared first; on flag "Y" each
 * record becomes a LiveClassModel with title, start date and image, an adapter is bound for the
 * "today", "upcoming" and "past" filters, and the empty-state view is hidden. Any other flag shows
 * that view. A network failure is only printed.
 */
package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.ZoomLiveClassesActivity;
import com.welbefen.iitsafalta.adapter.ZoomLiveClassesAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import com.android.volley.VolleyError;
import model.LiveClassModel;

public final class ZoomLiveCallback implements ApiCallback {
    public final ZoomLiveClassesActivity activity;
    /**
     * The filter is fixed when the callback is made and compared with case-sensitive equals, so
     * "Today" matches none of the three values.
     */
    public final String filter;

    public ZoomLiveCallback(ZoomLiveClassesActivity act, String dateFilter) {
        activity = act;
        filter = dateFilter;
    }

    @Override public final void onSuccess(String tag, JSONObject response) {
        try {
            // Clearing before the flag check leaves the list empty after a rejected reply; the
            // adapter already bound is not replaced.
            activity.classList.clear();
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                activity.classList.clear();
                JSONArray jsonArray = response.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    LiveClassModel model = new LiveClassModel();
                    // id, zoom_id and password are read and dropped, but a missing key still
                    // throws and ends parsing.
                    object.getString("id");
                    model.title = object.getString("title");
                    model.startDate = object.getString("start_date");
                    object.getString("zoom_id");
                    object.getString("password");
                    model.image = object.getString("image");
                    activity.classList.add(model);
                }
                // All three filter values bind the same kind of adapter over the same list; any
                // other value fills the list without binding one.
                if (filter.equals("today")) {
                    ZoomLiveClassesAdapter liveClassesAdapter = new ZoomLiveClassesAdapter(activity, activity.classList, activity.filterListener);
                    activity.recycle_live_classes.setAdapter(liveClassesAdapter);
                }
                if (filter.equals("upcoming")) {
                    ZoomLiveClassesAdapter liveClassesAdapter = new ZoomLiveClassesAdapter(activity, activity.classList, activity.filterListener);
                    activity.recycle_live_classes.setAdapter(liveClassesAdapter);
                }
                if (filter.equals("past")) {
                    ZoomLiveClassesAdapter liveClassesAdapter = new ZoomLiveClassesAdapter(activity, activity.classList, activity.filterListener);
                    activity.recycle_live_classes.setAdapter(liveClassesAdapter);
                }
                // no_live is hidden on every "Y" reply, even when records is an empty array.
                activity.no_live.setVisibility(View.GONE);
            } else {
                activity.no_live.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the error is printed; the list, the adapter and no_live keep their current state.
     */
    @Override public final void onFailure(String tag, VolleyError error) { error.printStackTrace(); }
}
