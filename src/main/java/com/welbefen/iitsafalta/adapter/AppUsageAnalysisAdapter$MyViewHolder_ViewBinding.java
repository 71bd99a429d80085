/*
 * Binds the row views of AppUsageAnalysisAdapter.MyViewHolder: each view is found by resource id
 * with ButterKnife's findRequiredView, cast to its widget class with castView and stored in the
 * matching holder field.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class AppUsageAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind reaches this constructor through the class name, which is the holder's
     * binary name plus _ViewBinding. findRequiredView throws when an id is absent and castView
     * throws on a wrong widget class, so the row layout must hold all six ids, card_app_usage
     * included, with these types.
     */
    public AppUsageAnalysisAdapter$MyViewHolder_ViewBinding(AppUsageAnalysisAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.screen_name = Utils.castView(Utils.findRequiredView(view, R.id.screen_name, "field 'screen_name'"), R.id.screen_name, "field 'screen_name'", TextView.class);
        myViewHolder.watch_time = Utils.castView(Utils.findRequiredView(view, R.id.watch_time, "field 'watch_time'"), R.id.watch_time, "field 'watch_time'", TextView.class);
        CardView cardAppUsage = Utils.castView(Utils.findRequiredView(view, R.id.card_app_usage, "field 'card_app_usage'"), R.id.card_app_usage, "field 'card_app_usage'", CardView.class);
        myViewHolder.getClass();
        myViewHolder.linear_layout = Utils.castView(Utils.findRequiredView(view, R.id.linear_layout, "field 'linear_layout'"), R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
        myViewHolder.watch_date = Utils.castView(Utils.findRequiredView(view, R.id.watch_date, "field 'watch_date'"), R.id.watch_date, "field 'watch_date'", TextView.class);
        myViewHolder.active_from = Utils.castView(Utils.findRequiredView(view, R.id.active_from, "field 'active_from'"), R.id.active_from, "field 'active_from'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
