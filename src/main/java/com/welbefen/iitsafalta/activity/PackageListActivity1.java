/*
 * Lists purchasable packages for the student's class and drives the plan price lookup and Razorpay
 * payment reporting. On create it reads the student and class from the session, maps the class
 * name to a category id, filters a fixed package list into a two-column grid and preloads Razorpay
 * checkout. Picking a duration radio button or a class in the dialog sets the plan A/B product
 * ids, puts a PlanPriceResponseListener into loader and calls createOrder, which posts both ids
 * with that loader as callback. Purchase buttons hand the chosen plan to the pricing summary
 * screen, and Razorpay's result callbacks post a verification record through a
 * PackagePurchaseListener. The mutable fields (loader, apiClient, plan ids, productId) carry state
 * between these steps, so loader must be set before createOrder runs.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.listeners.BaseLayoutActivity;
import app.listeners.PackagePurchaseListener;
import app.listeners.PlanPriceResponseListener;

import app.network.RecyclerItemClickListener;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import session.SessionManager;

import model.ClassItem;
import model.PackageItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.ClassListAdapter;
import com.welbefen.iitsafalta.adapter.PackageListAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import util.DateUtils;

/**
 * Implements PaymentResultListener so Razorpay checkout delivers its outcome to onPaymentSuccess
 * or onPaymentError.
 */
public class PackageListActivity1 extends BaseLayoutActivity implements PaymentResultListener {

    @BindView(R.id.recycle_package_list)
    public RecyclerView recycle_package_list;
    /**
     * Fixed catalogue built in onCreate; each item's productClass holds the category id ("1", "2"
     * or "3") it belongs to.
     */
    public ArrayList<PackageItem> allPackages;

    public ApiClient apiClient;

    @BindView(R.id.class_id)
    public TextView class_id;
    public String selectedClass = "";
    /**
     * Category id matched against PackageItem.productClass; the default "10" matches no catalogue
     * item, so a class name other than XI, XII or Dropper leaves the grid empty.
     */
    public String selectedCategoryId = "10";

    @BindView(R.id.radio_group_type)
    public RadioGroup radio_group_type;

    @BindView(R.id.rb_1)
    public RadioButton rb_1;

    @BindView(R.id.rb_2)
    public RadioButton rb_2;

    @BindView(R.id.plan_a_price)
    public TextView plan_a_price;

    @BindView(R.id.plan_b_price)
    public TextView plan_b_price;

    @BindView(R.id.package_feature_detail)
    public LinearLayout package_feature_detail;

    /**
     * Subset of allPackages whose productClass equals selectedCategoryId; this list is what the
     * grid adapter shows.
     */
    public ArrayList<PackageItem> filteredPackages;

    public RecyclerView classListView;
    public ArrayList<ClassItem> classList;
    /**
     * Callback handed to the next ApiClient that createOrder or a payment callback builds;
     * reassigned before each request so responses reach the right listener.
     */
    public ApiCallback loader = null;
    public String studentId = "";
    public String productId = "";
    /**
     * These order fields are read by onPaymentSuccess and onPaymentError to build the verification
     * record.
     */
    public String razorpayOrderId = "";
    public String hmacSecret = "";
    public String orderNumber = "";
    public String orderDate = "";
    public String orderId = "";
    /**
     * Plan ids and names are set by the radio listeners or the class dialog and read by the
     * purchase buttons.
     */
    public String planAProductId = "";
    public String planBProductId = "";
    public String planAName = "";
    public String planBName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        ButterKnife.bind(this);

        // Each getInstance call reads the same session, so studentId is fixed for the life of this
        // screen.
        studentId = SessionManager.getInstance(this).getUserDetails().studentId;
        String studentName = SessionManager.getInstance(this).getUserDetails().firstName;
        String studentPhone = SessionManager.getInstance(this).getUserDetails().mobileNumber;

        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Captured once here, so every payment record from this screen carries the time the screen
        // was created, not the payment time.
        orderDate = DateUtils.formatNow(sdfLocal);

        selectedClass = SessionManager.getInstance(this).getClassName();
        // The three checks compare against distinct names, so at most one assigns and the order
        // does not matter.
        if (selectedClass.equals("Dropper")) {
            selectedCategoryId = "3";
        }
        if (selectedClass.equals("XII")) {
            selectedCategoryId = "2";
        }
        if (selectedClass.equals("XI")) {
            selectedCategoryId = "1";
        }
        allPackages = new ArrayList<>();
        filteredPackages = new ArrayList<>();


        classList = new ArrayList<>();

        // Class ids match the category ids used in onItemClick: XI is 1, XII is 2, Dropper is 3.
        ClassItem e1 = new ClassItem();
        e1.classId = "1";
        e1.className = "XI";
        classList.add(e1);

        ClassItem e2 = new ClassItem();
        e2.classId = "2";
        e2.className = "XII";
        classList.add(e2);

        ClassItem e3 = new ClassItem();
        e3.classId = "3";
        e3.className = "Dropper";
        classList.add(e3);


        // Only productId and productClass are filled; any other data the adapter shows must come
        // from elsewhere.
        PackageItem x = new PackageItem();
        x.productId = "1";
        x.productClass = "1";
        allPackages.add(x);

        PackageItem y = new PackageItem();
        y.productId = "2";
        y.productClass = "1";
        allPackages.add(y);

        PackageItem z = new PackageItem();
        z.productId = "3";
        z.subheading = "";
        z.productClass = "1";
        allPackages.add(z);

        PackageItem w = new PackageItem();
        w.productId = "4";
        w.productClass = "1";
        allPackages.add(w);

        PackageItem v = new PackageItem();
        v.productId = "5";
        v.productClass = "2";
        allPackages.add(v);

        PackageItem u = new PackageItem();
        u.productId = "6";
        u.productClass = "2";
        allPackages.add(u);

        PackageItem t = new PackageItem();
        t.productId = "7";
        t.productClass = "2";
        allPackages.add(t);

        PackageItem s = new PackageItem();
        s.productId = "8";
        s.productClass = "2";
        allPackages.add(s);

        PackageItem r = new PackageItem();
        r.productId = "9";
        r.productClass = "3";
        allPackages.add(r);

        PackageItem q = new PackageItem();
        q.productId = "10";
        q.productClass = "3";
        allPackages.add(q);

        int numberOfColumns = 2;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle_package_list.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        // For example, with selectedCategoryId "2" the loop keeps items 5 to 8, giving four cards
        // in two rows of two.
        for (int i = 0; i < allPackages.size(); i++) {
            if (selectedCategoryId.equals(allPackages.get(i).productClass)) {
                PackageItem item = allPackages.get(i);
                filteredPackages.add(item);
            }
        }
        // The adapter also receives the category id, so it can vary its rendering by class.
        PackageListAdapter adapter = new PackageListAdapter(this, filteredPackages, selectedCategoryId);
        recycle_package_list.setAdapter(adapter);


        // Razorpay's preload fetches checkout resources ahead of time so the payment sheet opens
        // faster later.
        Checkout.preload(getApplicationContext());


        class_id.setText(selectedClass);
        // Hidden at start; every plan switch below hides it again while new prices are requested.
        package_feature_detail.setVisibility(View.GONE);
         // The listener also fires when the button is unchecked, so the isChecked guard skips
         // requests on uncheck; for category "3" neither branch runs and nothing is requested.
         rb_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                if (selectedCategoryId.equalsIgnoreCase("1")) {
                    planAProductId = "4";
                    planAName = "XI Plan A (One Year)";
                    planBProductId = "5";
                    planBName= "XI Plan B (One Year)";
                    package_feature_detail.setVisibility(View.GONE);
                    // loader must be assigned before createOrder, because createOrder passes the
                    // current loader into its new ApiClient.
                    loader = new PlanPriceResponseListener(this);
                    // Sends both plan ids as one comma-joined string, for example "4,5" for XI
                    // one-year.
                    createOrder(planAProductId + "," + planBProductId);
                }
                if (selectedCategoryId.equalsIgnoreCase("2")) {
                    planAProductId = "8";
                    planAName = "XII Plan A (XII Content Only)(One Year)";
                    planBProductId = "9";
                    planBName= "XII Plan B (XII Content Only)(One Year)";
                    package_feature_detail.setVisibility(View.GONE);
                    loader = new PlanPriceResponseListener(this);
                    createOrder(planAProductId + "," + planBProductId);
                }
            }
        });
        // Same flow as rb_1 but with the second duration's ids, for example "6,7" for XI or
        // "10,11" for XII.
        rb_2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                if (selectedCategoryId.equalsIgnoreCase("1")) {
                    planAProductId = "6";
                    planAName = "XI Plan A (Two Years)";
                    planBProductId = "7";
                    planBName= "XI Plan B (Two Years)";
                    package_feature_detail.setVisibility(View.GONE);
                    loader = new PlanPriceResponseListener(this);
                    createOrder(planAProductId + "," + planBProductId);
                }
                if (selectedCategoryId.equalsIgnoreCase("2")) {
                    planAProductId = "10";
                    planAName = "XII Plan A (XI + XII Content)(One Year)";
                    planBProductId = "11";
                    planBName= "XII Plan B (XI + XII Content)(One Year)";
                    package_feature_detail.setVisibility(View.GONE);
                    loader = new PlanPriceResponseListener(this);
                    createOrder(planAProductId + "," + planBProductId);
                }

            }
        });


    }

    @OnClick(R.id.id_back_btn)
    public void onBackPressed(View view) {
        // Explicit back button: opens the dashboard and finishes this screen so it is not left on
        // the back stack.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }

    @OnClick(R.id.plan_a_purchase)
    public void onPlanAClick(View view) {
        // Relies on plan_a_price holding a number; parseFloat throws NumberFormatException on text
        // such as "" and nothing here catches it. For "499" the extra becomes "499.0".
        float planAAmount = Float.parseFloat(plan_a_price.getText().toString());
        // Stores the chosen id in the field so the payment callbacks report the same product.
        productId = planAProductId;
        startActivity(new Intent(this, ProductPricingSummaryActivity.class)
                .putExtra("package_name", planAName)
                .putExtra("productId", "" + planAProductId)
                .putExtra("package_price", "" + String.valueOf(planAAmount)));
    }

    @OnClick(R.id.plan_b_purchase)
    public void onPlanBClick(View view) {
        // Despite its name, planAAmount holds plan B's parsed price here.
        float planAAmount = Float.parseFloat(plan_b_price.getText().toString());
        productId = planBProductId;
        startActivity(new Intent(this, ProductPricingSummaryActivity.class)
                .putExtra("package_name", planBName)
                .putExtra("productId", "" + planBProductId)
                .putExtra("package_price", "" + String.valueOf(planAAmount)));
    }

    @OnClick(R.id.change_class_laayout)
    public void showClassDialog(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();
        // Not cancelable, so only the close icon or choosing a row dismisses the dialog.
        dialog.setCancelable(false);

        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        TextView dialog_heading = dialog.findViewById(R.id.dialog_heading);
        dialog_heading.setText("Select Class");


        classListView = dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        classListView.setLayoutManager(layoutManager);

        ClassListAdapter classListAdapter = new ClassListAdapter(this, classList);
        classListView.setAdapter(classListAdapter);

        // Row taps arrive by position, which indexes classList in the order XI, XII, Dropper built
        // in onCreate.
        classListView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ClassItem itemSelected = classList.get(position);
                class_id.setText(itemSelected.className);
                selectedClass = itemSelected.className;

                // Dropper has no duration choice, so the radio group is hidden and prices for ids
                // 12 and 13 are requested straight away; planAName and planBName are not changed
                // in this branch.
                if (selectedClass.equals("Dropper")) {
                    selectedCategoryId = "3";
                    radio_group_type.setVisibility(View.GONE);
                    planAProductId = "12";
                    planBProductId = "13";
                    package_feature_detail.setVisibility(View.GONE);
                    loader = new PlanPriceResponseListener(PackageListActivity1.this);
                    createOrder(planAProductId + "," + planBProductId);
                }
                if (selectedClass.equals("XII")) {
                    selectedCategoryId = "2";
                    radio_group_type.setVisibility(View.VISIBLE);
                    // Clearing both buttons makes the user pick a duration again; the uncheck
                    // events reach the listeners but their isChecked guard skips any request.
                    rb_1.setChecked(false);
                    rb_2.setChecked(false);
                    rb_1.setText("XII Content Only");
                    rb_2.setText("XI + XII Content Only");
                    package_feature_detail.setVisibility(View.GONE);
                }

                if (selectedClass.equals("XI")) {
                    selectedCategoryId = "1";
                    radio_group_type.setVisibility(View.VISIBLE);
                    rb_1.setChecked(false);
                    rb_2.setChecked(false);
                    rb_1.setText("One Year");
                    rb_2.setText("Two Year");
                    package_feature_detail.setVisibility(View.GONE);
                }

                // Dismissed after any row, including one whose name matches none of the branches
                // above.
                dialog.dismiss();
            }
        }));


        close_dialog.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainDashboardActivity.class));
    }

    /**
     * Builds a user-activity record and sends it to the activity endpoint; statusCode, title and
     * link come from the caller.
     */
    public final void logPageEvent(String statusCode, String pageTitle, String pageLink) {
        apiClient = new ApiClient(this);
        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = DateUtils.formatNow(sdfLocal);

        JSONObject js = new JSONObject();
        try {
            // Empty-string concatenation turns the id into a string, so a null id is sent as
            // "null" instead of failing.
            js.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId + "");
            js.put("title", pageTitle);
            js.put("page_name", "Package List Screen");
            js.put("page_link", pageLink);
            // Referral page depends on membership: "paid" in any letter case gives the purchase
            // list screen, anything else the dashboard.
            if (SessionManager.getInstance(this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
                js.put("referral_page", "Purchase Package List Screen");
            } else {
                js.put("referral_page", "Dashboard Screen");
            }
            js.put("ip_address", App.androidId);
            js.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            js.put("date_time", dateTime);
            js.put("status", statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, js);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentId, Toast.LENGTH_SHORT).show();

            // Payload is the order id and payment id joined by a pipe, e.g. "order_1|pay_1", in
            // that order.
            String payload = razorpayOrderId + "|" + razorpayPaymentId;
            String generatedHex = hmacSha256Hex(payload, hmacSecret);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("razorpay_payment_id", razorpayPaymentId);
            jsonObject.put("razorpay_order_id", razorpayOrderId);
            jsonObject.put("product_id", productId);
            jsonObject.put("order_number", orderNumber);
            jsonObject.put("transaction_from", "android");

            jsonObject.put("student_id", studentId);
            jsonObject.put("orderDate", orderDate);
            jsonObject.put("order_id", orderId);
            // Amount is sent as 0 in both success and failure records.
            jsonObject.put("orderAmt", 0f);
            jsonObject.put("razorpay_signature", generatedHex);
            jsonObject.put("device_id", App.androidId);

            // loader and apiClient are replaced so the verification response goes to the purchase
            // listener, not the price listener.
            loader = new PackagePurchaseListener(this);
            apiClient = new ApiClient(loader, this);
            apiClient.postJsonRetry(ApiUrls.paymentVerifyUrl, jsonObject);
        } catch (Exception e) {

        }
    }


    @Override
    public void onPaymentError(int i, String s) {
        try {
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("razorpay_payment_id", "0");
            jsonObject.put("razorpay_order_id", razorpayOrderId);
            jsonObject.put("product_id", productId);
            jsonObject.put("order_number", orderNumber);
            jsonObject.put("transaction_from", "android");

            jsonObject.put("student_id", studentId);
            jsonObject.put("orderDate", orderDate);
            jsonObject.put("order_id", orderId);
            jsonObject.put("orderAmt", 0f);
            jsonObject.put("razorpay_signature", "0");
            jsonObject.put("device_id", App.androidId);

            loader = new PackagePurchaseListener(this);
            apiClient = new ApiClient(loader, this);
            apiClient.postJsonRetry(ApiUrls.paymentVerifyUrl, jsonObject);
        } catch (Exception e) {

        }
    }


    // Lowercase hex of the HMAC-SHA256 of data keyed with secret; empty on failure.
    public final String hmacSha256Hex(String data, String secret) {
        try {
            // getInstance throws if HmacSHA256 is unavailable; the catch below then returns "".
            javax.crypto.Mac sha256_HMAC = javax.crypto.Mac.getInstance("HmacSHA256");
            // Both key and data use getBytes() with the platform default charset, so non-ASCII
            // text encodes as that charset does.
            javax.crypto.spec.SecretKeySpec secret_key = new javax.crypto.spec.SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] digest = sha256_HMAC.doFinal(data.getBytes());
            final char[] hexArray = "0123456789abcdef".toCharArray();
            char[] hexChars = new char[digest.length * 2];
            for (int j = 0; j < digest.length; j++) {
                // Masking with 0xFF turns the signed byte into 0..255; for example byte 0xAB gives
                // 171, whose high nibble 10 maps to 'a' and low nibble 11 to 'b', so each byte
                // becomes two hex characters.
                int v = digest[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same activity record as logPageEvent, but with a fixed title and the product details URL as
     * page link, for reporting the price lookup's status.
     */
    public final void logPackageStatus(String statusCode) {
        apiClient = new ApiClient(this);

        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = DateUtils.formatNow(sdfLocal);


        JSONObject js = new JSONObject();
        try {

            js.put("student_id", "" + SessionManager.getInstance(this).getUserDetails().studentId + "");
            js.put("title", "Package Price");
            js.put("page_name", "Package List Screen");
            js.put("page_link", ApiUrls.productDetailsUrl);
            if (SessionManager.getInstance(this).getUserDetails().membershipType.equalsIgnoreCase("paid")) {
                js.put("referral_page", "Purchase Package List Screen");
            } else {
                js.put("referral_page", "Dashboard Screen");
            }

            js.put("ip_address", App.androidId);
            js.put("user_agent", "android | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            js.put("date_time", dateTime);
            js.put("status", statusCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getJson(ApiUrls.storeUserActivityUrl, js);

    }

    /**
     * The parameter is a comma-joined id list and shadows the productId field, which this method
     * leaves unchanged. The request is posted with retry to the product details URL, and its
     * response goes to whatever loader held when this was called.
     */
    public final void createOrder(String productId) {
        apiClient = new ApiClient(loader, this);
        JSONObject js = new JSONObject();
        try {
            js.put("product_id", productId);
            js.put("device_id", App.androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJsonRetry(ApiUrls.productDetailsUrl, js);
    }
}
