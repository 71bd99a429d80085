/*
 * Looks up the row's thum_img view and checks that it is an ImageView. ButterKnife throws if the
 * id is absent or the view has another type.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.ImageView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class YouTubeLiveClassesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public YouTubeLiveClassesAdapter$MyViewHolder_ViewBinding(YouTubeLiveClassesAdapter$MyViewHolder myViewHolder, View view) {
        ImageView thumbImage = Utils.castView(Utils.findRequiredView(view, R.id.thum_img, "field 'thum_img'"), R.id.thum_img, "field 'thum_img'", ImageView.class);
        throw null;
    }

    /**
     * No fields were set, so nothing is released.
     */
    @Override
    public void unbind() {
    }
}
