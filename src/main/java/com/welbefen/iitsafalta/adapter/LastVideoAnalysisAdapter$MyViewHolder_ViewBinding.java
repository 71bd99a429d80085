/*
 * Fills the four view fields of LastVideoAnalysisAdapter.MyViewHolder from an inflated row by
 * looking up each ID under source and casting the view to the field's declared type.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding, then runs this constructor once for each holder.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class LastVideoAnalysisAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public LastVideoAnalysisAdapter$MyViewHolder_ViewBinding(LastVideoAnalysisAdapter.MyViewHolder target, View source) {
        target.video_name = Utils.castView(Utils.findRequiredView(source, R.id.video_name, "field 'video_name'"),
                R.id.video_name, "field 'video_name'", TextView.class);
        target.watch_time = Utils.castView(Utils.findRequiredView(source, R.id.watch_time, "field 'watch_time'"),
                R.id.watch_time, "field 'watch_time'", TextView.class);
        target.videoThumb = Utils.castView(Utils.findRequiredView(source,
                R.id.videoThumb, "field 'videoThumb'"), R.id.videoThumb, "field 'videoThumb'", ImageView.class);
        target.date_time = Utils.castView(Utils.findRequiredView(source, R.id.date_time, "field 'date_time'"),
                R.id.date_time, "field 'date_time'", TextView.class);
    }

    /**
     * unbind leaves all four fields set.
     */
    @Override
    public void unbind() {
    }
}
