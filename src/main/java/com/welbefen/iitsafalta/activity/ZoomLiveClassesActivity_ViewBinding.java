/*
 * Wires a ZoomLiveClassesActivity to its layout in the ButterKnife style: every @BindView field is
 * looked up under the given source view and cast to its declared type, and the three tab headers
 * and the back button get click listeners tied to the activity's handlers. Utils.findRequiredView
 * and castView fail with the quoted field description when a view is missing or has the wrong
 * type.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ZoomLiveClassesActivity_ViewBinding implements Unbinder {
    /**
     * @param target Target activity for view binding.
     */
    public ZoomLiveClassesActivity_ViewBinding(final ZoomLiveClassesActivity target, View source) {
        target.liveText = Utils.castView(Utils.findRequiredView(source, R.id.liveText, "field 'liveText'"), R.id.liveText, "field 'liveText'", TextView.class);
        target.liveGradient = Utils.castView(Utils.findRequiredView(source, R.id.liveGradient, "field 'liveGradient'"), R.id.liveGradient, "field 'liveGradient'", LinearLayout.class);
        target.LiberaryText = Utils.castView(Utils.findRequiredView(source, R.id.LiberaryText, "field 'LiberaryText'"), R.id.LiberaryText, "field 'LiberaryText'", TextView.class);
        target.liberaryGradient = Utils.castView(Utils.findRequiredView(source, R.id.liberaryGradient, "field 'liberaryGradient'"), R.id.liberaryGradient, "field 'liberaryGradient'", LinearLayout.class);
        target.pastGradient = Utils.castView(Utils.findRequiredView(source, R.id.pastGradient, "field 'pastGradient'"), R.id.pastGradient, "field 'pastGradient'", LinearLayout.class);
        target.PastText = Utils.castView(Utils.findRequiredView(source, R.id.PastText, "field 'PastText'"), R.id.PastText, "field 'PastText'", TextView.class);
        target.recycle_live_classes = Utils.castView(Utils.findRequiredView(source, R.id.recycle_live_classes, "field 'recycle_live_classes'"), R.id.recycle_live_classes, "field 'recycle_live_classes'", RecyclerView.class);
        View view;
        // The header views are only type-checked, never stored; their clicks go through debouncing
        // listeners that forward to onLiveNowCilck, onLiberaryCilck and onPastCilck.
        view = Utils.findRequiredView(source, R.id.liveNowHeader, "field 'liveNowHeader' and method 'onLiveNowCilck'");
        Utils.castView(view, R.id.liveNowHeader, "field 'liveNowHeader'", LinearLayout.class);
        view.setOnClickListener(new LiveNowClickListener(target));
        view = Utils.findRequiredView(source, R.id.LiberaryHeader, "field 'LiberaryHeader' and method 'onLiberaryCilck'");
        Utils.castView(view, R.id.LiberaryHeader, "field 'LiberaryHeader'", LinearLayout.class);
        view.setOnClickListener(new LiberaryClickListener(target));
        view = Utils.findRequiredView(source, R.id.pastHeader, "field 'pastHeader' and method 'onPastCilck'");
        Utils.castView(view, R.id.pastHeader, "field 'pastHeader'", LinearLayout.class);
        view.setOnClickListener(new PastClickListener(target));
        view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'onBAckPressed'");
        Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
        // Bound last among the click targets; the lookup message ties this view to onBAckPressed.
        view.setOnClickListener(new ZoomLiveClassesActivity_ViewBinding$BackClickListener(target));
        // no_live is bound after the listeners, but as with the others a missing view throws
        // before the constructor returns.
        target.no_live = Utils.castView(Utils.findRequiredView(source, R.id.no_live, "field 'no_live'"), R.id.no_live, "field 'no_live'", ImageView.class);
    }

    /**
     * Nothing is released here: unbind leaves the fields and click listeners in place.
     */
    @Override
    public void unbind() {
    }
}
