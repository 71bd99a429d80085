/*
 * Drives the package screens under Robolectric against the test server: a class's package list,
 * pricing one package with GST and coupons, starting the payment checkout, and a paid student's
 * purchased plans. Each test signs in its own new student, builds each screen from the intent that
 * the drawer or the previous screen produced, and waits for the server's replies to fill the
 * views. It then checks both the views and the rows the server stored. The checkout test follows
 * one order row from Pending to Failed after a cancelled result, so its steps must run in the
 * order written. Paid state comes only from writing orders straight into the store and calling
 * markPaid.
 */
package com.welbefen.iitsafalta.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.razorpay.CheckoutActivity;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.PackageListActivity;
import com.welbefen.iitsafalta.activity.PackageListActivity1;
import com.welbefen.iitsafalta.activity.ProductPricingSummaryActivity;
import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest extends MiscScreens {

    /**
     * An unpaid student's "Subscribe Now" opens the packages of the student's class; the class
     * picker (no IX) switches to another class's packages; a package's details show its prices
     * without GST and lead to its pricing.
     */
    @Test
    public void browsesPackagesOfAClass() {
        // A new, unpaid student; the number and phone differ in every test.
        signInNew("700101", "9700000101");
        // fromDrawer gives back the intent the drawer entry starts, so the test can check its
        // target and then build that screen from it.
        Intent open = fromDrawer("Subscribe Now");
        assertEquals(PackageListActivity.class.getName(), open.getComponent().getClassName());
        PackageListActivity packages = Robolectric.buildActivity(PackageListActivity.class, open).setup().get();
        // The list fills only after the server replies; reading a row before the adapter exists or
        // has items would fail.
        waitFor(() -> packages.recycle_package_list.getAdapter() != null && packages.recycle_package_list.getAdapter().getItemCount() > 0);
        // A row shows the name, the offer price, the actual price and the link; the offer price
        // includes GST, so 10000 plus 18% is 11800.
        assertEquals(List.of("XI Complete Course", "11800", "17700", "View more"), visibleTexts(row(packages.recycle_package_list, 0)));
        assertEquals(List.of("XI Physics and Chemistry", "5900", "8850", "View more"), visibleTexts(row(packages.recycle_package_list, 1)));

        // The picker has nothing to show until the classes reply arrives, so the click waits for
        // it.
        waitFor(() -> !packages.classes.isEmpty());
        click(packages.findViewById(R.id.change_class_laayout));
        // The dialog lists its title and then the classes, so index 1 of classListView is XII.
        assertEquals(List.of("Select Class", "XI", "XII", "Dropper", "X"), visibleTexts(ShadowDialog.getLatestDialog()));
        tap(packages.classListView, 1);
        waitFor(() -> packages.recycle_package_list.getAdapter().getItemCount() > 0);
        assertEquals("XII", packages.class_id.getText().toString());
        assertEquals(List.of("XII Complete Course", "12980", "18880", "View more"), visibleTexts(row(packages.recycle_package_list, 0)));
        // XII has five packages, more than the one row checked.
        assertEquals(5, packages.recycle_package_list.getAdapter().getItemCount());

        // The details show prices without GST: 11000 × 1.18 = 12980 and 16000 × 1.18 = 18880 are
        // the row's prices.
        click(row(packages.recycle_package_list, 0).findViewById(R.id.view_more));
        Dialog details = ShadowDialog.getLatestDialog();
        List<String> texts = visibleTexts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("XII Complete Course", "One year access",
                "Every video, note and test of class XII", "Video lectures", "11000", "16000")));
        // pay_now starts the pricing summary with the package's productId as a string; XII
        // Complete Course is product 3.
        click(details.findViewById(R.id.pay_now));
        Intent pricing = shadowOf(packages).getNextStartedActivity();
        assertEquals(ProductPricingSummaryActivity.class.getName(), pricing.getComponent().getClassName());
        assertEquals("3", pricing.getStringExtra("productId"));
    }

    /**
     * Pricing with GST, a percentage coupon, the order number and Razorpay's checkout. The student
     * leaves the checkout without paying: the verification reaches the server with the order and
     * the coupon, the server answers unpaid, and the student stays unpaid behind the gate.
     */
    @Test
    public void checkoutLeavesTheStudentUnpaid() throws Exception {
        // signInNew returns the created student; its id is the key for looking up this student's
        // orders and payments.
        String student = signInNew("700102", "9700000102").studentId;
        ProductPricingSummaryActivity summary = Robolectric.buildActivity(ProductPricingSummaryActivity.class,
                new Intent().putExtra("productId", "1")).setup().get();
        // Waits on the total before reading all six pricing fields.
        waitFor(() -> summary.prouct_total_amount.getText().length() > 0);
        // Sub total 10000 plus 18% GST (1800) gives 11800, the offer price; 17700 is the actual
        // price shown beside it.
        assertEquals(List.of("XI Complete Course", "₹ 17700", "₹ 11800", "₹ 10000.00", "₹ 1800.00", "₹ 11800.00"),
                List.of(summary.product_name.getText().toString(), summary.product_actual_price.getText().toString(),
                        summary.product_offer_price.getText().toString(), summary.product_sub_total.getText().toString(),
                        summary.product_gst_price.getText().toString(), summary.prouct_total_amount.getText().toString()));

        summary.promo_code.setText("SAVE10");
        click(summary.findViewById(R.id.coupon_apply));
        waitFor(() -> summary.product_discount.getText().length() > 0);
        // SAVE10 takes 10% of 11800, which is 1180, shown with one decimal; the total becomes
        // 11800 − 1180 = 10620.00.
        assertEquals("₹ 1180.0", summary.product_discount.getText().toString());
        assertEquals("₹ 10620.00", summary.prouct_total_amount.getText().toString());

        // buy_now is clicked only once the payment gateway list has arrived.
        waitFor(() -> !summary.paymentGateway.isEmpty());
        click(summary.findViewById(R.id.buy_now));
        // The order is stored before the checkout starts, so waiting for the started activity also
        // waits for the order row.
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        // last picks this student's newest order row.
        JsonObject order = server.store().table("orders").last("student_id", student);
        assertEquals("Pending", order.get("status").getAsString());
        // The order and the checkout charge the total shown, in paise.
        assertEquals(1062000, order.get("charged_amount").getAsDouble(), 0);
        Intent checkout = shadowOf(summary).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The checkout amount is 10620 × 100 = 1062000 paise, the same as the order's.
        assertEquals(1062000, options.getDouble("amount"), 0);
        // The checkout is tied to the server's gateway order id and carries the app's order number
        // in its notes.
        assertEquals(order.get("razorpay_id").getAsString(), options.getString("order_id"));
        assertEquals(summary.orderNumber, options.getJSONObject("notes").getString("merchant_order_id"));

        // The student leaves the checkout; Android hands its caller RESULT_CANCELED.
        shadowOf(summary).receiveResult(checkout, Activity.RESULT_CANCELED, null);
        waitFor(() -> "Payment not verified".equals(ShadowToast.getTextOfLatestToast()));
        // The verification row stores the amount in rupees (10620), not paise, together with the
        // order number and the coupon.
        JsonObject verification = server.store().table("payments").last("student_id", student);
        assertEquals(10620, verification.get("orderAmt").getAsDouble(), 0);
        assertEquals(summary.orderNumber, verification.get("order_number").getAsString());
        assertEquals("SAVE10", verification.get("coupon_code").getAsString());
        assertEquals("Payment not verified", ShadowToast.getTextOfLatestToast());
        // The order object read before the checkout now reads Failed, so the test relies on the
        // store updating that same row object.
        assertEquals("Failed", order.get("status").getAsString());
        // The server row, the saved session and the drawer all stay unpaid: Subscribe Now still
        // opens the package list.
        assertEquals("free", server.store().table("students").get(student).get("membership_type").getAsString());
        assertEquals("free", SessionManager.getInstance(RuntimeEnvironment.getApplication()).getUserDetails().membershipType);
        assertEquals(PackageListActivity.class.getName(), fromDrawer("Subscribe Now").getComponent().getClassName());
    }

    /** The coupon kinds: a fixed amount off, and a refused code, which clears the discount. */
    @Test
    public void couponsTakeAFixedAmountOffOrAreRefused() {
        signInNew("700103", "9700000103");
        ProductPricingSummaryActivity summary = Robolectric.buildActivity(ProductPricingSummaryActivity.class,
                new Intent().putExtra("productId", "1")).setup().get();
        waitFor(() -> summary.prouct_total_amount.getText().length() > 0);
        // FLAT500 takes 500 off the 11800 total, giving 11300, which is shown with one decimal.
        summary.promo_code.setText("FLAT500");
        click(summary.findViewById(R.id.coupon_apply));
        waitFor(() -> summary.product_discount.getText().length() > 0);
        assertEquals("₹ 500.00", summary.product_discount.getText().toString());
        assertEquals("₹ 11300.0", summary.prouct_total_amount.getText().toString());

        // A coupon of another package is refused; the prices are loaded again without discount.
        summary.promo_code.setText("XIIPLANB");
        click(summary.findViewById(R.id.coupon_apply));
        // The total moves away from the discounted value only once the prices have been loaded
        // again.
        waitFor(() -> !summary.prouct_total_amount.getText().toString().equals("₹ 11300.0"));
        assertEquals("This coupon code is not valid for this package", ShadowToast.getTextOfLatestToast());
        // The discount field is emptied and the total returns to 11800.00.
        assertEquals("", summary.product_discount.getText().toString());
        assertEquals("₹ 11800.00", summary.prouct_total_amount.getText().toString());

        // No code at all sends nothing.
        summary.promo_code.setText("");
        click(summary.findViewById(R.id.coupon_apply));
        // The error is set on the code field itself.
        assertEquals("Invalid Coupon", summary.promo_code.getError().toString());
    }

    /**
     * Once a student is paid (only the test's own call makes one so), "Subscribe Now" opens the
     * purchased plans: each order with its product, and each custom product's own contents.
     */
    @Test
    public void paidStudentSeesPurchasedPlans() {
        String student = signInNew("700104", "9700000104").studentId;
        // Each entry holds a product, an order number and a transaction date; the dates make
        // product 2's order the newest and product 10's the oldest.
        for (String[] o : new String[][]{{"1", "ORD2026120100101", "2026-12-01 10:00:00"}, {"2", "ORD2026120200102", "2026-12-02 10:00:00"},
                {"10", "ORD2026113000103", "2026-11-30 10:00:00"}}) {
            // Seeded order 1 is the template, so each copy has every field the plans reply reads;
            // deepCopy leaves the seeded row unchanged.
            JsonObject order = server.store().table("orders").get("1").deepCopy();
            // The copy drops order_id so it doesn't carry the template's id into the insert.
            order.remove("order_id");
            order.addProperty("student_id", student);
            order.addProperty("product_id", o[0]);
            // Product 2 costs 5900; products 1 and 10 cost 11800.
            order.addProperty("amount", o[0].equals("2") ? "5900" : "11800");
            order.addProperty("order_number", o[1]);
            order.addProperty("transaction_date", o[2]);
            order.addProperty("status", "Success");
            server.store().table("orders").insert(order);
        }
        // markPaid is followed by a fresh sign-in, so the session holds the paid state before the
        // drawer is used.
        server.markPaid(student);
        signIn(student);
        Intent open = fromDrawer("Subscribe Now");
        // A paid student's Subscribe Now opens the purchased plans instead of the package list.
        assertEquals(PurchasePackagedetailActivity.class.getName(), open.getComponent().getClassName());
        PurchasePackagedetailActivity plans = Robolectric.buildActivity(PurchasePackagedetailActivity.class, open).setup().get();
        waitFor(() -> plans.recycle_item_plan.getAdapter() != null);
        // There is one row per order, newest first: row 0 is product 2, row 1 is product 1 and row
        // 2 is product 10.
        assertEquals(3, plans.recycle_item_plan.getAdapter().getItemCount());
        List<String> newest = visibleTexts(row(plans.recycle_item_plan, 0));
        // A custom product's row shows its product code and the word custom.
        assertTrue(newest.toString(), newest.containsAll(List.of("XI Physics and Chemistry", "5900", "ORD2026120200102", "P-1002", "custom")));
        View fixed = row(plans.recycle_item_plan, 1);
        assertTrue(visibleTexts(fixed).containsAll(List.of("XI Complete Course", "11800", "ORD2026120100101")));
        // A fixed product's row has no contents button; only custom products show
        // view_plan_detail.
        assertEquals(View.GONE, fixed.findViewById(R.id.view_plan_detail).getVisibility());

        click(row(plans.recycle_item_plan, 0).findViewById(R.id.view_plan_detail));
        Dialog contents = ShadowDialog.getLatestDialog();
        // The dialog's contents come from a later reply, so the looper runs before they are
        // counted.
        settle(300);
        RecyclerView items = contents.findViewById(R.id.recycle_paid_content);
        // Product 2's contents hold three items.
        assertEquals(3, items.getAdapter().getItemCount());
        assertTrue(visibleTexts(contents).toString(), visibleTexts(contents).containsAll(List.of("XI Physics and Chemistry", "Kinematics", "Mole Concept")));
        // The other custom plan lists its own two items.
        click(row(plans.recycle_item_plan, 2).findViewById(R.id.view_plan_detail));
        RecyclerView other = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_paid_content);
        // Product 10, in row 2, holds two items.
        assertEquals(2, other.getAdapter().getItemCount());
    }

    /**
     * The older two-plan page (nothing starts it): a duration shows the two plans' prices; the
     * dropper class loads its own two; a plan's purchase opens its pricing.
     */
    @Test
    public void olderTwoPlanPageOpensAPlansPricing() {
        signInNew("700105", "9700000105");
        // Built with no intent, since no screen starts this page.
        PackageListActivity1 page = Robolectric.buildActivity(PackageListActivity1.class).setup().get();
        // Lets the first replies arrive before the page is checked.
        settle(500);
        // The plan details stay hidden until a duration is chosen.
        assertEquals(View.GONE, page.package_feature_detail.getVisibility());
        // Checking rb_1 loads the two plans for that duration, which makes the details visible.
        page.rb_1.setChecked(true);
        waitFor(() -> page.package_feature_detail.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.package_feature_detail.getVisibility());
        assertEquals(List.of("7080", "9440"), List.of(page.plan_a_price.getText().toString(), page.plan_b_price.getText().toString()));

        click(page.findViewById(R.id.change_class_laayout));
        // Index 2 of the class list is Dropper.
        tap(page.classListView, 2);
        waitFor(() -> page.package_feature_detail.getVisibility() == View.VISIBLE);
        assertEquals("Dropper", page.class_id.getText().toString());
        assertEquals(List.of("14160", "17700"), List.of(page.plan_a_price.getText().toString(), page.plan_b_price.getText().toString()));

        // Plan B's purchase starts the pricing summary for that plan; its total, 17700.00, matches
        // the Dropper plan B price shown above.
        click(page.findViewById(R.id.plan_b_purchase));
        Intent pricing = shadowOf(page).getNextStartedActivity();
        ProductPricingSummaryActivity summary = Robolectric.buildActivity(ProductPricingSummaryActivity.class, pricing).setup().get();
        waitFor(() -> summary.prouct_total_amount.getText().length() > 0);
        assertEquals("Dropper Plan B", summary.product_name.getText().toString());
        assertEquals("₹ 17700.00", summary.prouct_total_amount.getText().toString());
    }
}
