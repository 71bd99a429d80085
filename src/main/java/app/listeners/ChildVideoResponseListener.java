/*
 * Draws a bar chart of per-date totals on ChildWiseDetailActivity from a server reply and logs
 * each outcome to analytics. On a Y flag each record becomes a bar at its index, with its dt
 * string as the x label; any other flag hides the chart. Success, non-Y, parse errors and network
 * errors are each logged with the parent video progress URL, the last two under the label Parent
 * Child List.
 */
package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.ChildWiseDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import app.network2.ApiCallback;
import app.network2.ApiUrls;
import com.android.volley.VolleyError;

public final class ChildVideoResponseListener implements ApiCallback {
    public final ChildWiseDetailActivity activity;

    public ChildVideoResponseListener(ChildWiseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String identifier, JSONObject response) {
        try {
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jsonArray = response.getJSONArray("records");
                ArrayList<String> xaxis = new ArrayList<>();
                ArrayList<BarEntry> yvalue = new ArrayList<>();
                ArrayList<String> date = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String total = jsonArray.getJSONObject(i).getString("total");
                    String dte = jsonArray.getJSONObject(i).getString("dt");
                    // The bar's x index is the record's position, matching the label at the same
                    // position in date; total must parse as a float.
                    yvalue.add(new BarEntry(Float.parseFloat(total), i));
                    date.add(jsonArray.getJSONObject(i).getString("dt"));
                }
                BarDataSet barData = new BarDataSet(yvalue);
                BarData barChartData = new BarData(date, barData);

                activity.barchart.setDrawValueAboveBar(false);
                activity.barchart.setData(barChartData);
                activity.barchart.setDescription("Set Bar Chart Description Here");
                // Every bar colour comes from ColorTemplate.VORDIPLOM_COLORS, copied into a list
                // of boxed Integers.
                int[] colors = ColorTemplate.VORDIPLOM_COLORS;
                ArrayList<Integer> colorList = new ArrayList<>();
                for (int color : colors) {
                    colorList.add(Integer.valueOf(color));
                }
                // Colours are set on the data set after it is attached to the chart, and the
                // invalidate call that follows redraws the chart.
                barData.setColors(colorList);
                activity.barchart.invalidate();
                activity.barchart.animate().cancel();
                // The placeholder description set earlier is cleared here, leaving the chart with
                // an empty description.
                activity.barchart.setDescription("");


                activity.logAnalyticsEvent("Child Video Analysis", ApiUrls.parentVideoProgressUrl, "success");
            } else {
                // A non-Y reply hides the chart rather than showing it empty.
                activity.barchart.setVisibility(View.GONE);
                activity.logAnalyticsEvent("Child Video Analysis", ApiUrls.parentVideoProgressUrl, "false");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.logAnalyticsEvent("Parent Child List", ApiUrls.parentVideoProgressUrl, "exception");
        }
    }


    @Override
    public void onFailure(String identifier, VolleyError error) {
        error.printStackTrace();
        activity.logAnalyticsEvent("Parent Child List", ApiUrls.parentVideoProgressUrl, "error");
    }
}
