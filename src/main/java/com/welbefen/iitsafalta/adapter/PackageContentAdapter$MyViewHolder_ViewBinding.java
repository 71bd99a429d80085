/*
 * Binds the single package_content_name TextView of a package content row into
 * PackageContentAdapter's holder when ButterKnife.bind runs in the holder constructor.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PackageContentAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public PackageContentAdapter$MyViewHolder_ViewBinding(PackageContentAdapter.MyViewHolder item, View view)
    {
        // Throws when the row lacks the id, and castView below throws if it is not a TextView.
        View contentNameView = Utils.findRequiredView(view, R.id.package_content_name, "field 'package_content_name'");

        item.package_content_name = (TextView) Utils.castView(contentNameView, R.id.package_content_name, "field 'package_content_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
