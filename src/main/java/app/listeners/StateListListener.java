/*
 * Loads the list of states for the registration screen. The activity's stateList is emptied first.
 * On a Y flag it is refilled with one StateItem per record, bound to stateRecycler through a new
 * StateListAdapter and logged as success; otherwise the message is toasted and failure is logged.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.RegistrationActivity;
import com.welbefen.iitsafalta.adapter.StateListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;
import model.StateItem;

public final class StateListListener implements ApiCallback {
	public final RegistrationActivity activity;

	public StateListListener(RegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String requester, JSONObject response) {
		try 
		{
			// The clear runs before the flag check, so a non-Y reply also leaves the list empty,
			// while any adapter already bound is not notified.
			activity.stateList.clear();
			if (response.getString("flag").equalsIgnoreCase("Y"))
			{
				JSONArray segmentarray = response.getJSONArray("records");

				for (int j = 0; j < segmentarray.length(); j++) 
				{
					StateItem stateItem = new StateItem();
					stateItem.id = segmentarray.getJSONObject(j).getString("id");
					stateItem.name = segmentarray.getJSONObject(j).getString("name");
					activity.stateList.add(stateItem);
				}

				StateListAdapter adapter = new StateListAdapter(activity, activity.stateList);
				activity.stateRecycler.setAdapter(adapter);
				activity.sendPageLog("success", "State List", ApiUrls.allStateUrl);
			} else {
				Toast.makeText(activity,
						response.getString("message"), Toast.LENGTH_SHORT)
						.show();
				activity.sendPageLog("failure", "State List", ApiUrls.allStateUrl);
			}

		} catch (JSONException e) {
			// A malformed reply is not caught here: the JSONException leaves onSuccess unchanged,
			// possibly after the list has already been cleared.
			throw sneakyThrow(e);
		}
	}

	@Override
	public void onFailure(String requester, VolleyError error) {
		error.printStackTrace();
		activity.sendPageLog("failure", "State List", ApiUrls.allStateUrl);
	}

	// Rethrows the parse error unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
