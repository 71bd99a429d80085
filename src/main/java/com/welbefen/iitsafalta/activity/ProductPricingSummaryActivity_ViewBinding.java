package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import viewbind.ViewFinder;

public class ProductPricingSummaryActivity_ViewBinding implements Unbinder {
  public ProductPricingSummaryActivity_ViewBinding(final ProductPricingSummaryActivity activity,
      View view) {
    View view1;
    view1 = ViewFinder.requireView(view, R.id.buy_now, "field 'buy_now' and method 'onBuyNowClick'");
    Button buyNowButton = ViewFinder.castView(view1, R.id.buy_now, "field 'buy_now'", Button.class);
    view1.setOnClickListener(new ProductPricingBuyNowClickListener(activity));

    activity.promo_code = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.promo_code, "field 'promo_code'"), R.id.promo_code, "field 'promo_code'", EditText.class);

    activity.prouct_total_amount = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.prouct_total_amount, "field 'prouct_total_amount'"), R.id.prouct_total_amount, "field 'prouct_total_amount'", TextView.class);

    activity.product_gst_price = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_gst_price, "field 'product_gst_price'"), R.id.product_gst_price, "field 'product_gst_price'", TextView.class);

    activity.product_sub_total = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_sub_total, "field 'product_sub_total'"), R.id.product_sub_total, "field 'product_sub_total'", TextView.class);

    activity.class_id = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);

    activity.product_discount = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_discount, "field 'product_discount'"), R.id.product_discount, "field 'product_discount'", TextView.class);

    activity.student_name = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'", TextView.class);

    activity.product_name = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_name, "field 'product_name'"), R.id.product_name, "field 'product_name'", TextView.class);

    activity.product_actual_price = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_actual_price, "field 'product_actual_price'"), R.id.product_actual_price, "field 'product_actual_price'", TextView.class);

    activity.product_offer_price = ViewFinder.castView(
        ViewFinder.requireView(view, R.id.product_offer_price, "field 'product_offer_price'"), R.id.product_offer_price, "field 'product_offer_price'", TextView.class);

    view1 = ViewFinder.requireView(view, R.id.coupon_apply, "field 'coupon_apply' and method 'onApplyCoupon'");
    Button couponApplyButton = ViewFinder.castView(view1, R.id.coupon_apply, "field 'coupon_apply'", Button.class);
    view1.setOnClickListener(new ProductPricingApplyCouponClickListener(activity));

    ViewFinder.requireView(view, R.id.id_back_btn, "method 'onBackClick'")
        .setOnClickListener(new ProductPricingBackClickListener(activity));
  }
}
