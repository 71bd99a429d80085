/*
 * Connects PackageListActivity1's layout to its fields and click handlers. The constructor looks
 * up each required view by id in source, casts it to the field's type and assigns it. It then
 * attaches the four debounced listener classes to the plan A, plan B, change-class and back views.
 * ButterKnife.bind(this) in onCreate reaches this constructor through the target class name plus
 * _ViewBinding, so the views must already be inflated. unbind does nothing, so the fields keep
 * their view references.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class PackageListActivity1_ViewBinding implements Unbinder {

  public PackageListActivity1_ViewBinding(PackageListActivity1 target, View source) {
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has another type; the quoted field name appears in those errors.
    target.recycle_package_list = Utils.castView(

        Utils.findRequiredView(source, R.id.recycle_package_list, "field 'recycle_package_list'"), R.id.recycle_package_list, "field 'recycle_package_list'", RecyclerView.class);
    target.class_id = Utils.castView(

        Utils.findRequiredView(source, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);
    target.radio_group_type = Utils.castView(

        Utils.findRequiredView(source, R.id.radio_group_type, "field 'radio_group_type'"), R.id.radio_group_type, "field 'radio_group_type'", RadioGroup.class);
    target.rb_1 = Utils.castView(

        Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1'"), R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.castView(

        Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2'"), R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.plan_a_price = Utils.castView(

        Utils.findRequiredView(source, R.id.plan_a_price, "field 'plan_a_price'"), R.id.plan_a_price, "field 'plan_a_price'", TextView.class);
    target.plan_b_price = Utils.castView(

        Utils.findRequiredView(source, R.id.plan_b_price, "field 'plan_b_price'"), R.id.plan_b_price, "field 'plan_b_price'", TextView.class);
    target.package_feature_detail = Utils.castView(

        Utils.findRequiredView(source, R.id.package_feature_detail, "field 'package_feature_detail'"), R.id.package_feature_detail, "field 'package_feature_detail'", LinearLayout.class);
    // Each listener holds the target and calls one activity method; the quoted method name is used
    // only in the error text.
    Utils.findRequiredView(source, R.id.plan_a_purchase, "method 'onPlanAClick'").setOnClickListener(new PlanAPurchaseListener(target));

    Utils.findRequiredView(source, R.id.plan_b_purchase, "method 'onPlanBClick'").setOnClickListener(new PlanBPurchaseListener(target));

    Utils.findRequiredView(source, R.id.change_class_laayout, "method 'showClassDialog'").setOnClickListener(new ChangeClassListener(target));

    Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackPressed'").setOnClickListener(new BackButtonListener(target));
  }

  @Override
  public void unbind() {
  }

}
