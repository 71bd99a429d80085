/*
 * Shows a list of purchased plans as RecyclerView rows. The constructor keeps an inflater from the
 * activity, the item list and a detail listener. onCreateViewHolder inflates one row layout per
 * holder. onBindViewHolder copies the text fields of the PlanItem2 at the holder's position into
 * the row and gives the detail button a PurchasePlanClickListener built from this adapter and that
 * position. Because every position is its own view type, a holder is only reused for the row it
 * was first made for.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;

import java.util.ArrayList;
import java.util.List;

import listener.PlanDetailListener;
import model.PlanItem2;

public final class PurchasePlanAdapter extends RecyclerView.Adapter {

    public PlanDetailListener detailListener;

    public LayoutInflater inflater;

    /**
     * The list passed in is stored as is, and getItemCount reads its live size.
     */
    public List<PlanItem2> planItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_paid)
        public TextView amount_paid;
        @BindView(R.id.ashwmegh_series)
        public TextView ashwmegh_series;
        @BindView(R.id.order_date)
        public TextView order_date;
        @BindView(R.id.order_number)
        public TextView order_number;
        @BindView(R.id.plan_name)
        public TextView plan_name;
        @BindView(R.id.product_number)
        public TextView product_number;
        @BindView(R.id.product_type)
        public TextView product_type;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.view_plan_detail)
        public Button view_plan_detail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public PurchasePlanAdapter(PurchasePackagedetailActivity context, ArrayList planItems2,
                               PlanDetailListener detailListener2) {
        this.inflater = LayoutInflater.from(context);
        this.planItems = planItems2;
        this.detailListener = detailListener2;
    }

    /**
     * Returning the position gives each row a distinct view type. RecyclerView pools recycled
     * holders by type, so a holder is rebound only at the same position; for example, row 3's
     * holder never shows row 5.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.planItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position2 is read from getAdapterPosition instead of the position argument, and it
        // indexes every lookup below as well as the click listener.
        MyViewHolder myHolder = (MyViewHolder) holder;
        int position2 = myHolder.getAdapterPosition();
        // Each field is written only when it is neither null nor the literal text "null";
        // otherwise the TextView keeps what it showed before, its layout text or an earlier bind.
        // Example: an amount of "null" leaves amount_paid unchanged.
        if (this.planItems.get(position2).amount != null && !this.planItems.get(position2).amount.equals("null")) {
            myHolder.amount_paid.setText(this.planItems.get(position2).amount);
        }
        if (!(this.planItems.get(position2).includeAshwamegh == null || this.planItems.get(position2).includeAshwamegh == null || this.planItems.get(position2).includeAshwamegh.equals("null"))) {
            myHolder.ashwmegh_series.setText(this.planItems.get(position2).includeAshwamegh);
        }
        if (!(this.planItems.get(position2).transactionDate == null || this.planItems.get(position2).transactionDate == null || this.planItems.get(position2).transactionDate.equals("null"))) {
            myHolder.order_date.setText(this.planItems.get(position2).transactionDate);
        }
        if (!(this.planItems.get(position2).orderNumber == null || this.planItems.get(position2).orderNumber == null || this.planItems.get(position2).orderNumber.equals("null"))) {
            myHolder.order_number.setText(this.planItems.get(position2).orderNumber);
        }
        if (!(this.planItems.get(position2).productNumber == null || this.planItems.get(position2).productNumber == null || this.planItems.get(position2).productNumber.equals("null"))) {
            myHolder.product_number.setText(this.planItems.get(position2).productNumber);
        }
        if (!(this.planItems.get(position2).productType == null || this.planItems.get(position2).productType == null || this.planItems.get(position2).productType.equals("null"))) {
            myHolder.product_type.setText(this.planItems.get(position2).productType);
        }
        if (!(this.planItems.get(position2).status == null || this.planItems.get(position2).status == null || this.planItems.get(position2).status.equals("null"))) {
            myHolder.status.setText(this.planItems.get(position2).status);
        }
        if (!(this.planItems.get(position2).productName == null || this.planItems.get(position2).productName == null || this.planItems.get(position2).productName.equals("null"))) {
            myHolder.plan_name.setText(this.planItems.get(position2).productName);
        }
        // Only the exact, case-sensitive productType "fixed" hides the button with GONE, which
        // also frees its space; any other value, including null, shows it.
        if ("fixed".equals(this.planItems.get(position2).productType)) {
            myHolder.view_plan_detail.setVisibility(View.GONE);
        } else {
            myHolder.view_plan_detail.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, replacing the previous one, and it captures
        // position2 as it is at bind time.
        myHolder.view_plan_detail.setOnClickListener(new PurchasePlanClickListener(this, position2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; passing parent
        // still lets the row's root layout params be resolved.
        return new MyViewHolder(this.inflater.inflate(R.layout.item_package_main, parent, false));
    }

}
