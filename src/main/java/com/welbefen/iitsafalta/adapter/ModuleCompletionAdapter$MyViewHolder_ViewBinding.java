/*
 * Fills the five fields of ModuleCompletionAdapter.MyViewHolder, four TextViews and a ProgressBar,
 * by looking up each ID under source and casting it to the field's type. ButterKnife's Utils
 * throws when an ID is absent or the view has another type, and names the field from the quoted
 * description. unbind leaves every field set.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class ModuleCompletionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ModuleCompletionAdapter$MyViewHolder_ViewBinding(ModuleCompletionAdapter.MyViewHolder target, View source) {
        target.video_thumbanil = Utils.castView(Utils.findRequiredView(source, R.id.video_thumbanil, "field 'video_thumbanil'"),
                R.id.video_thumbanil, "field 'video_thumbanil'", TextView.class);
        target.totalper = Utils.castView(Utils.findRequiredView(source, R.id.totalper, "field 'totalper'"),
                R.id.totalper, "field 'totalper'", TextView.class);
        target.attemptper = Utils.castView(Utils.findRequiredView(source, R.id.attemptper, "field 'attemptper'"),
                R.id.attemptper, "field 'attemptper'", TextView.class);
        target.txtcomplete = Utils.castView(Utils.findRequiredView(source, R.id.txtcomplete, "field 'txtcomplete'"),
                R.id.txtcomplete, "field 'txtcomplete'", TextView.class);
        // progressBar is the only field cast to ProgressBar rather than TextView.
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar,
                "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
