/*
 * Starts Volley requests and sends their results to a shared ApiCallback and loading dialog, both
 * held in public fields. Each request method gets a queue from Volley.newRequestQueue, builds a
 * request type paired with listeners, and adds the request to the queue. When the response
 * arrives, the listeners read this client's dialog and callback fields, dismiss the dialog and
 * forward success or failure. The constructors that take a callback show the dialog at once, so a
 * request is expected to follow. The context-only constructor leaves both dialog and callback
 * null, so its results reach no callback.
 */
package app.network2;

import android.content.Context;
import android.os.Handler;


import app.network.LoadingDialog;
import app.network.StudentUploadRequest;



import com.android.volley.Request;
import com.android.volley.RequestQueue;
import net.norvivia.Volley;

import com.welbefen.iitsafalta.utility.App;

import java.io.File;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import session.SessionManager;
import util.DateUtils;


public final class ApiClient {
    public Context context;
    /**
     * Listeners hold this client and read this field when the response arrives, so setting it
     * before then changes who is told. When it is null, results stop after the dialog handling.
     */
    public ApiCallback callback;
    /**
     * Stays null under the context-only constructor. Every dialog-aware listener checks it for
     * null, and most also check isShowing, before dismissing.
     */
    public LoadingDialog dialog;

    public ApiClient(Context context) {
        this.callback = null;
        this.context = context;
    }

    /**
     * Shows a non-cancelable "Loading..." dialog as soon as the client is built. The dialog stays
     * up until a listener dismisses it. getJson's listeners never dismiss it, so pair this
     * constructor with fetchString, uploadFile, postJson or postJsonRetry.
     */
    public ApiClient(ApiCallback callback, Context context){
        this.callback = callback;
        this.context=context;
        dialog = new LoadingDialog(context);
        dialog.message = "Loading...";
        dialog.setCancelable(false);
        dialog.show();
        Handler handler = new Handler();
    }

    /**
     * Does the same as the callback-first constructor, with the arguments in the other order.
     */
    public ApiClient(Context context, ApiCallback callback){
        this.callback = callback;
        this.context=context;
        dialog = new LoadingDialog(context);
        dialog.message = "Loading...";
        dialog.setCancelable(false);
        dialog.show();
        Handler handler = new Handler();
    }


    /**
     * Fetches the body as a plain string, which ParsedJsonListener parses to JSON. The caller's
     * tag is passed through, while the other methods' listeners report the fixed tag POSTCALL. If
     * building or queuing the request throws, the call ends with no callback and no change to the
     * dialog.
     */
    public void fetchString(String tag, String url) {
        try {
            RequestQueue requestQueue;
            requestQueue = Volley.newRequestQueue(context);
            Request<?> f1 = new FormStringRequest(url, new ParsedJsonListener(this,tag), new StringErrorListener(this,tag));
            requestQueue.add(f1);
        }catch(Exception e){
                      }
    }

    /**
     * Its listeners only touch the response or print the error, so neither the callback nor the
     * dialog takes part.
     */
    public void getJson(String url, JSONObject jsonRequest) {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            Request<?> f1 = new GetJsonLoggedRequest(url, jsonRequest, new JsonLogListener(), new ErrorLogListener());
            requestQueue.add(f1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * StudentUploadRequest takes the error listener before the success listener. Both dismiss the
     * dialog and report under the tag POSTCALL.
     */
    public void uploadFile(String url,JSONObject jsonRequest, File audio){

        try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            Request<?> f1 = new StudentUploadRequest<>(url,new DialogErrorLogListener(this), new DismissJsonListener(this), audio, jsonRequest);
            requestQueue.add(f1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Allows one retry. With a 30000 ms timeout and a backoff multiplier of 1, Volley adds 30000 ×
     * 1 after the first timeout, so the retry waits up to 60000 ms.
     */
    public void postJsonRetry(String url, JSONObject jsonRequest) {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            Request<?> f1 = new PostLogRequest(url, jsonRequest,
                    new DialogJsonListener(ApiClient.this),
                            new DialogErrorListener(this));


           // Differs from postJson in its listeners and in the arguments passed to DefaultRetryPolicy.
           f1.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            requestQueue.add(f1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void postJson(String url, JSONObject jsonRequest) {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            Request<?> f1 = new PostJsonRequest(url, jsonRequest, new JsonListener(this), new FormErrorListener(this));

            // With zero retries, a single attempt that times out after 30000 ms goes straight to
            // FormErrorListener.
            f1.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0f));
            requestQueue.add(f1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only when the session has a non-empty studentId. If getUserDetails() or studentId is
     * null, the NullPointerException is caught and nothing is sent.
     */
    public void logPageView(String title,String pageName,String pageLink,String referralPage,String startTime,String endTime,String status){
        // date_time is the current moment as year-month-day followed by 24-hour time with seconds.
        // startTime and endTime are passed through as given.
        SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = DateUtils.formatNow(simpDate);
        try {


            if (!SessionManager.getInstance(context).getUserDetails().studentId.isEmpty()) {

                JSONObject ob = new JSONObject();
                try {
                    ob.put("student_id", SessionManager.getInstance(context).getUserDetails().studentId);
                    ob.put("title", title);
                    ob.put("page_name",pageName);
                    ob.put("page_link",pageLink);
                    ob.put("referral_page",referralPage);
                    ob.put("ip_address", App.androidId);
                    // Joins four parts with " | ": the literal android, then the SDK version, the
                    // brand and the model.
                    ob.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
                    ob.put("date_time",datetime);
                    ob.put("status",status);
                    ob.put("start_time",startTime);
                    ob.put("end_time",endTime);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Because this goes through getJson, the server's reply or error is only logged
                // and never reaches the callback.
                this.getJson(ApiUrls.storeUserActivityUrl,ob);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
