/*
 * Connects ProductPricingSummaryActivity to its inflated layout by id. The promo field and nine
 * text views are found, cast and assigned to the activity's public fields. The buy-now,
 * apply-coupon and back controls get debounced listeners that call onBuyNowClick, onApplyCoupon
 * and onBackClick. Every lookup is required, so a missing id or wrong view type throws while the
 * binding is built, inside ButterKnife.bind.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


public class ProductPricingSummaryActivity_ViewBinding implements Unbinder {
  public ProductPricingSummaryActivity_ViewBinding(final ProductPricingSummaryActivity activity,
      View view) {
    // view1 is reused for each control that is both type-checked and given a listener.
    View view1;
    view1 = Utils.findRequiredView(view, R.id.buy_now, "field 'buy_now' and method 'onBuyNowClick'");
    // castView throws unless buy_now is a Button, so the layout must use that type.
    Button buyNowButton = Utils.castView(view1, R.id.buy_now, "field 'buy_now'", Button.class);
    // The listener goes on view1, the same view that was just checked.
    view1.setOnClickListener(new ProductPricingBuyNowClickListener(activity));

    // Each assignment stands alone, so one id can be added or removed without affecting the
    // others.
    activity.promo_code = Utils.castView(
        Utils.findRequiredView(view, R.id.promo_code, "field 'promo_code'"), R.id.promo_code, "field 'promo_code'", EditText.class);

    activity.prouct_total_amount = Utils.castView(
        Utils.findRequiredView(view, R.id.prouct_total_amount, "field 'prouct_total_amount'"), R.id.prouct_total_amount, "field 'prouct_total_amount'", TextView.class);

    activity.product_gst_price = Utils.castView(
        Utils.findRequiredView(view, R.id.product_gst_price, "field 'product_gst_price'"), R.id.product_gst_price, "field 'product_gst_price'", TextView.class);

    activity.product_sub_total = Utils.castView(
        Utils.findRequiredView(view, R.id.product_sub_total, "field 'product_sub_total'"), R.id.product_sub_total, "field 'product_sub_total'", TextView.class);

    // Assigns the activity's class_id TextView, which onCreate fills with the session's class
    // name.
    activity.class_id = Utils.castView(
        Utils.findRequiredView(view, R.id.class_id, "field 'class_id'"), R.id.class_id, "field 'class_id'", TextView.class);

    activity.product_discount = Utils.castView(
        Utils.findRequiredView(view, R.id.product_discount, "field 'product_discount'"), R.id.product_discount, "field 'product_discount'", TextView.class);

    activity.student_name = Utils.castView(
        Utils.findRequiredView(view, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'", TextView.class);

    activity.product_name = Utils.castView(
        Utils.findRequiredView(view, R.id.product_name, "field 'product_name'"), R.id.product_name, "field 'product_name'", TextView.class);

    activity.product_actual_price = Utils.castView(
        Utils.findRequiredView(view, R.id.product_actual_price, "field 'product_actual_price'"), R.id.product_actual_price, "field 'product_actual_price'", TextView.class);

    activity.product_offer_price = Utils.castView(
        Utils.findRequiredView(view, R.id.product_offer_price, "field 'product_offer_price'"), R.id.product_offer_price, "field 'product_offer_price'", TextView.class);

    // coupon_apply must also be a Button. Its taps reach onApplyCoupon, which reads promo_code,
    // bound above.
    view1 = Utils.findRequiredView(view, R.id.coupon_apply, "field 'coupon_apply' and method 'onApplyCoupon'");
    Button couponApplyButton = Utils.castView(view1, R.id.coupon_apply, "field 'coupon_apply'", Button.class);
    view1.setOnClickListener(new ProductPricingApplyCouponClickListener(activity));

    // The back control is looked up only to attach its listener, so any View type works here.
    Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'")
        .setOnClickListener(new ProductPricingBackClickListener(activity));
  }

  /**
   * Nothing is undone, so the fields and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
