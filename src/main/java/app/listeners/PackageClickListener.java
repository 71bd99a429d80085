/*
 * Opens the pricing summary for the package at a fixed list position. On click it reads that
 * package's original price and product id from the activity, stores the derived values in the
 * activity's gstRate and query fields, and passes them as intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welbefen.iitsafalta.activity.PackageListActivity;
import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;

public final class PackageClickListener implements View.OnClickListener {
    public final PackageListActivity activity;
    public final int position;

    public PackageClickListener(PackageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // gstRate is the original price times 100, e.g. "499.5" gives 49950.0, sent as "49950.0";
        // a price that is not a number throws NumberFormatException.
        activity.gstRate = 100 * Float.parseFloat(new StringBuilder().append(activity.packageItems.get(position).originalPrice).toString());

        activity.query = activity.packageItems.get(position).productId;
        Intent intent = new Intent(activity, ProductPricingSummaryActivity.class);
        intent.putExtra("productId", activity.query);
        intent.putExtra("package_price", new StringBuilder().append(activity.gstRate).toString());
        activity.startActivity(intent);
    }
}
