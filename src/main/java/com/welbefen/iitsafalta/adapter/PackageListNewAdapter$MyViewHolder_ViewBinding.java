/*
 * Fills PackageListNewAdapter's holder from a new_item_package_list row. It keeps three TextViews
 * for name, original price and cut-off price, plus the view_more RelativeLayout that takes the
 * click listener. ButterKnife.bind in the holder constructor runs this, and each lookup throws
 * when its id is absent or of another type.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PackageListNewAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public PackageListNewAdapter$MyViewHolder_ViewBinding(PackageListNewAdapter.MyViewHolder item, View view)
    {
        View package_nmae_text = Utils.findRequiredView(view, R.id.package_name, "field 'package_name'");

        item.package_name = (TextView) Utils.castView(package_nmae_text, R.id.package_name, "field 'package_name'", TextView.class);


        // The real_price id feeds the real_price field, which the adapter fills from
        // originalPrice.
        View package_old_price_txt = Utils.findRequiredView(view, R.id.real_price, "field 'real_price'");

        item.real_price = (TextView) Utils.castView(package_old_price_txt, R.id.real_price, "field 'real_price'", TextView.class);


        View package_new_price_txt = Utils.findRequiredView(view, R.id.cutoff_price, "field 'cutoff_price'");

        item.cutoff_price = (TextView) Utils.castView(package_new_price_txt, R.id.cutoff_price, "field 'cutoff_price'", TextView.class);


        // view_more must be a RelativeLayout here, unlike the TextView under the same id in the
        // notification row.
        View package_rel2 = Utils.findRequiredView(view, R.id.view_more, "field 'view_more'");
        RelativeLayout relativeLayout = (RelativeLayout) Utils.castView(package_rel2, R.id.view_more, "field 'view_more'", RelativeLayout.class);
        item.view_more = relativeLayout;
    }

    @Override
    public void unbind() {
    }
}
