/*
 * Fills the purchase package screen from the server's purchase history. On success with a flag of
 * "Y" in any case, each record becomes a PlanItem2 with order fields from the record and product
 * fields from its product_details; non-fixed products also get a list of PlanItem contents. The
 * plans are then shown through a new PurchasePlanAdapter. Any parse error is rethrown unchecked,
 * and a failed request prints its error and logs "failure".
 */
package app.listeners;

import com.welbefen.iitsafalta.activity.PurchasePackagedetailActivity;
import com.welbefen.iitsafalta.adapter.PurchasePlanAdapter;

import app.network2.ApiCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import model.PlanItem;
import model.PlanItem2;

public final class PurchasePackageResponseHandler implements ApiCallback {
    public final PurchasePackagedetailActivity activity;
    public PurchasePackageResponseHandler(PurchasePackagedetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(final String tag, final JSONObject response) {
        try {
            String flag = response.getString("flag");
            if (flag.equalsIgnoreCase("Y")) {
                JSONArray records = response.getJSONArray("records");
                // Appends to the activity's plans list without clearing it, so entries already
                // there stay ahead of the new ones.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject planObj = records.getJSONObject(i);
                    JSONObject productDetails = planObj.getJSONObject("product_details");
                    PlanItem2 item = new PlanItem2();
                    item.amount = planObj.getString("amount");
                    item.includeAshwamegh = productDetails.getString("include_ashwamegh");
                    item.transactionDate = planObj.getString("transaction_date");
                    item.orderNumber = planObj.getString("order_number");
                    item.productNumber = productDetails.getString("product_number");
                    item.productType = productDetails.getString("product_type");
                    item.status = planObj.getString("status");
                    item.productName = productDetails.getString("product_name");
                    // Only product types other than exactly "fixed" (case-sensitive) read
                    // product_items; fixed plans leave items unset.
                    if (!item.productType.equals("fixed")) {
                        // Each custom plan gets a list of its own items.
                        activity.planContents = new ArrayList();
                        JSONArray productItems = productDetails.getJSONArray("product_items");
                        for (int j = 0; j < productItems.length(); j++) {
                            JSONObject contentObj = productItems.getJSONObject(j);
                            PlanItem content = new PlanItem();
                            content.chapterName = contentObj.getString("chapter_name");
                            content.subSubjectName = contentObj.getString("sub_subject_name");
                            content.subjectName = contentObj.getString("subject_name");
                            content.studyMaterial = contentObj.getString("study_material");
                            content.video = contentObj.getString("video");
                            content.test = contentObj.getString("test");
                            activity.planContents.add(content);
                        }
                        // The item keeps a reference to the list just built; the next custom plan
                        // replaces activity.planContents with a new list, so earlier items are
                        // unaffected.
                        item.items = activity.planContents;
                    }
                    activity.plans.add(item);
                }
                PurchasePlanAdapter adapter = new PurchasePlanAdapter(activity, activity.plans, activity.planClickListener);
                activity.recycle_item_plan.setAdapter(adapter);
                activity.logPageView("success");
            } else {
                // A flag other than Y still logs the page view as success, but adds no plans and
                // sets no adapter.
                activity.logPageView("success");
            }
        } catch (Throwable thrown) {
            // A missing key or wrong type in the JSON raises JSONException, which is passed on to
            // the caller of onSuccess instead of being swallowed; plans parsed before the error
            // remain in the list.
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final void onFailure(final String tag, final VolleyError error) {
        error.printStackTrace();
        activity.logPageView("failure");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
