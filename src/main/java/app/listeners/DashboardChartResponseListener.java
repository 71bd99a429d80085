/*
 * Turns a server response of dated totals into a bar chart on the dashboard activity, or swaps the
 * chart for an empty-state view when the flag is not "Y". The activity passes itself in, and the
 * callback writes straight into its chart and empty view; the listener keeps no state of its own.
 * Network failures are only printed.
 */
package app.listeners;

import android.view.View;

import com.welbefen.iitsafalta.activity.MainDashboardActivity;

import app.network2.ApiCallback;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class DashboardChartResponseListener implements ApiCallback {

    public final MainDashboardActivity activity;

    public DashboardChartResponseListener(MainDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        try {
            // Only a flag of "Y", in any case, builds the chart. A missing "flag" or "records" key
            // throws JSONException, which is caught below and leaves both views as they were.
            if (response.getString("flag").equalsIgnoreCase("Y")) {
                JSONArray jarray_graph = response.getJSONArray("records");
                List<BarEntry> entries = new ArrayList<>();
                List<String> xAxisValues = new ArrayList<>();
                for (int i = 0; i < jarray_graph.length(); i++) {
                    String p_ime = jarray_graph.getJSONObject(i).getString("total");


                    // The loop index is the bar's x position, so bar i lines up with the i-th "dt"
                    // label added just after it. A "total" that is not a number throws
                    // NumberFormatException, which the JSONException catch does not take.
                    BarEntry entry = new BarEntry(Float.parseFloat(p_ime), i);
                    entries.add(entry);
                    xAxisValues.add(jarray_graph.getJSONObject(i).getString("dt"));
                }
                BarDataSet barDataSet = new BarDataSet(entries);
                BarData barChartData = new BarData(xAxisValues, barDataSet);
                activity.barchart.setDrawValueAboveBar(false);
                activity.barchart.setData(barChartData);
                activity.barchart.setDescription("");

                //Set the colors for different Bars
                final int[] MY_COLORS = ColorTemplate.VORDIPLOM_COLORS;
                List<Integer> colors = new ArrayList<>();

                // The colour list is filled after setData but before invalidate, so the redraw
                // below already uses these colours.
                for (int c : MY_COLORS)
                    colors.add(c);

                //Apply the colors
                barDataSet.setColors(colors);
                activity.barchart.invalidate();
                activity.barchart.animate().cancel();
                activity.barchart.setDescription("");
                // The empty view is hidden and the chart shown only after the data is in place.
                activity.no_record_found.setVisibility(View.GONE);
                activity.barchart.setVisibility(View.VISIBLE);
            } else {
                // The success path hides the empty view and makes the chart visible again.
                activity.barchart.setVisibility(View.GONE);
                activity.no_record_found.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String requester, VolleyError error) {
        error.printStackTrace();
    }
}
