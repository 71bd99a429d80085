/*
 * Binds a RecentPdfDashboardAdapter holder: the title TextView goes into the holder's title field,
 * while read_pdf is only looked up and checked to be a Button.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class RecentPdfDashboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RecentPdfDashboardAdapter$MyViewHolder_ViewBinding(RecentPdfDashboardAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        // Acts as a layout check: building the binding throws if read_pdf is missing or is not a
        // Button.
        Utils.castView(Utils.findRequiredView(view, R.id.read_pdf, "field 'read_pdf'"), R.id.read_pdf, "field 'read_pdf'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
