/*
 * Copies the package_name and package_sub_name TextViews from a package list row into
 * PackageListAdapter's holder, called through ButterKnife.bind in the holder constructor. Each
 * lookup throws, naming the field, if its id is missing or is not a TextView.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PackageListAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public PackageListAdapter$MyViewHolder_ViewBinding(PackageListAdapter.MyViewHolder item, View view)
    {
        View package_nmae_text = Utils.findRequiredView(view, R.id.package_name, "field 'package_name'");

        item.package_name = (TextView) Utils.castView(package_nmae_text, R.id.package_name, "field 'package_name'", TextView.class);


        View package_subname_text = Utils.findRequiredView(view, R.id.package_sub_name, "field 'package_sub_name'");

        item.package_sub_name = (TextView) Utils.castView(package_subname_text, R.id.package_sub_name, "field 'package_sub_name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
