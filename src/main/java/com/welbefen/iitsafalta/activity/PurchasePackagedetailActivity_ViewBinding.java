/*
 * Connects PurchasePackagedetailActivity's layout to its fields and handlers. It assigns
 * recycle_item_plan, wires update_plan to onUpdateClick through UpdateClickListener, and wires
 * id_back_btn to onBackClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class PurchasePackagedetailActivity_ViewBinding implements Unbinder {
    public PurchasePackagedetailActivity_ViewBinding(PurchasePackagedetailActivity purchasePackagedetailActivity, View view) {
        // Utils.findRequiredView throws when an id is absent from the layout, naming the field or
        // method in its message; castView also checks the view's type.
        purchasePackagedetailActivity.recycle_item_plan = Utils.castView(Utils.findRequiredView(view, R.id.recycle_item_plan, "field 'recycle_item_plan'"), R.id.recycle_item_plan, "field 'recycle_item_plan'", RecyclerView.class);
        View updateView = Utils.findRequiredView(view, R.id.update_plan, "field 'update_plan' and method 'onUpdateClick'");
        Button button = Utils.castView(updateView, R.id.update_plan, "field 'update_plan'", Button.class);
        updateView.setOnClickListener(new UpdateClickListener(purchasePackagedetailActivity));
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'").setOnClickListener(new PurchasePackagedetailActivity_ViewBinding$BackClickListener(purchasePackagedetailActivity));
    }

    /**
     * Nothing is released here, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
