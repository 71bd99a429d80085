/*
 * Binds a PackageListActivity's views from a source view: each required id is looked up and
 * type-checked, two results are stored in the target's fields, and click listeners go on the
 * change-class and back-button views.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class PackageListActivity_ViewBinding implements Unbinder {
    public PackageListActivity_ViewBinding(PackageListActivity target, View source) {
        // findRequiredView throws when the id is missing from source, and castView throws when the
        // view is not the given class; the quoted strings name the member in those error messages.
        target.recycle_package_list = Utils.castView(Utils.findRequiredView(source, R.id.recycle_package_list, "field 'recycle_package_list'"), R.id.recycle_package_list, "field 'recycle_package_list'", RecyclerView.class);
        target.class_id = Utils.castView(Utils.findRequiredView(source, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);
        // These six lookups still fail fast on a missing or mistyped view, but their results are
        // not stored.
        Utils.castView(Utils.findRequiredView(source, R.id.radio_group_type, "field 'radio_group_type'"), R.id.radio_group_type, "field 'radio_group_type'", RadioGroup.class);
        Utils.castView(Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1'"), R.id.rb_1, "field 'rb_1'", RadioButton.class);
        Utils.castView(Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2'"), R.id.rb_2, "field 'rb_2'", RadioButton.class);
        Utils.castView(Utils.findRequiredView(source, R.id.plan_a_price, "field 'plan_a_price'"), R.id.plan_a_price, "field 'plan_a_price'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.plan_b_price, "field 'plan_b_price'"), R.id.plan_b_price, "field 'plan_b_price'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.package_feature_detail, "field 'package_feature_detail'"), R.id.package_feature_detail, "field 'package_feature_detail'", LinearLayout.class);
        Utils.findRequiredView(source, R.id.change_class_laayout, "method 'showClassDialog'").setOnClickListener(new PackageListActivity_ViewBinding$ShowClassDialogListener(target));
        // Clicks on the back button reach target.onBackPressed(view) through the debounced
        // OnBackPressedListener.
        Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackPressed'").setOnClickListener(new OnBackPressedListener(target));
    }

    /**
     * Nothing is cleared here, so the fields and listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }
}
