/*
 * Wires the nine views of one purchase-plan row into the fields of a
 * PurchasePlanAdapter.MyViewHolder. For each field, the constructor finds the view by id under
 * source with ButterKnife's findRequiredView, which throws if the id is absent. It then casts the
 * view to the field's type: TextView for eight fields and Button for view_plan_detail. The quoted
 * field name only appears in the error message when a lookup or cast fails.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

/**
 * Built through ButterKnife.bind when a MyViewHolder is constructed, so every id here must exist
 * in the inflated row layout.
 */
public class PurchasePlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PurchasePlanAdapter$MyViewHolder_ViewBinding(PurchasePlanAdapter.MyViewHolder target, View source) {
        target.order_number = Utils.castView(Utils.findRequiredView(source, R.id.order_number, "field 'order_number'"), R.id.order_number, "field 'order_number'", TextView.class);
        target.product_number = Utils.castView(Utils.findRequiredView(source, R.id.product_number, "field 'product_number'"), R.id.product_number, "field 'product_number'", TextView.class);
        target.product_type = Utils.castView(Utils.findRequiredView(source, R.id.product_type, "field 'product_type'"), R.id.product_type, "field 'product_type'", TextView.class);
        target.ashwmegh_series = Utils.castView(Utils.findRequiredView(source, R.id.ashwmegh_series, "field 'ashwmegh_series'"), R.id.ashwmegh_series, "field 'ashwmegh_series'", TextView.class);
        target.status = Utils.castView(Utils.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'", TextView.class);
        target.order_date = Utils.castView(Utils.findRequiredView(source, R.id.order_date, "field 'order_date'"), R.id.order_date, "field 'order_date'", TextView.class);
        target.amount_paid = Utils.castView(Utils.findRequiredView(source, R.id.amount_paid, "field 'amount_paid'"), R.id.amount_paid, "field 'amount_paid'", TextView.class);
        target.plan_name = Utils.castView(Utils.findRequiredView(source, R.id.plan_name, "field 'plan_name'"), R.id.plan_name, "field 'plan_name'", TextView.class);
        target.view_plan_detail = Utils.castView(Utils.findRequiredView(source, R.id.view_plan_detail, "field 'view_plan_detail'"), R.id.view_plan_detail, "field 'view_plan_detail'", Button.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
