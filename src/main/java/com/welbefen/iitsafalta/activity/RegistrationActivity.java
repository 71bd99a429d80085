/*
 * Runs the sign-up screen: it collects name, email, mobile number, gender, state, city and class,
 * checks them, and posts one registration request. State, city and class are picked in no-title
 * dialogs. Each dialog starts a list request through ApiClient with a listener object, then reads
 * the user's pick back from a shared list by position. The chosen ids live in string fields, where
 * the empty string means nothing picked, and picking a state clears the city. Typing a full
 * ten-digit mobile number sends a separate check request. Both requests carry the Firebase token
 * that onCreate fetches asynchronously.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.adapter.CityListAdapter;
import com.welbefen.iitsafalta.adapter.StateListAdapter;
import com.welbefen.iitsafalta.utility.App;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;


import app.listeners.BaseLayoutActivity;
import app.listeners.CityListListener;
import app.listeners.ClassListListener;
import app.listeners.RegistrationMobileListener;
import app.listeners.RegistrationResponseHandler;
import app.listeners.StateListListener;

import app.network.RecyclerItemClickListener;

import app.network2.ApiCallback;
import app.network2.ApiClient;
import app.network2.ApiUrls;
import connectivity.NetworkUtils;
import util.DateUtils;
import model.CityItem;
import model.ClassItem;
import model.StateItem;

public class RegistrationActivity extends BaseLayoutActivity {

    /**
     * Raw lists shared with the picker dialogs. Item clicks cast entries to StateItem, CityItem
     * and ClassItem, so each list must hold only that type.
     */
    public ArrayList stateList, cityList, classList;
    public RecyclerView stateRecycler, cityRecycler, classRecycler;

    public static final int DEFAULT_MODE = 0;

    /**
     * Empty until a radio button labelled Male or Female is checked, and setRegister treats empty
     * as no gender chosen.
     */
    public String gender = "";
    /**
     * Sent as state_id in the city request, so opening the city picker before picking a state
     * sends an empty id.
     */
    public String stateId = "";
    /**
     * setRegister blocks registration while this is empty.
     */
    public String classId = "";
    /**
     * Not checked by setRegister, which tests the city label text instead.
     */
    public String cityId = "";
    /**
     * Stays empty until the token task succeeds, so a request sent before then carries an empty
     * token.
     */
    public String firebaseToken = "";
    public String mobileNumber = "";
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";


    @BindView(R.id.mobile_edt)
    public EditText mobile_edt;

    @BindView(R.id.state_edtx)
    public TextView state_edtx;

    @BindView(R.id.city_edtx)
    public TextView city_edtx;

    @BindView(R.id.class_edtx)
    public TextView class_edtx;

    @BindView(R.id.email_edt)
    public EditText email_edt;

    @BindView(R.id.first_name_edt)
    public EditText first_name_edt;

    @BindView(R.id.last_name_edt)
    public EditText last_name_edt;

    @BindView(R.id.radio_grp_gender)
    public RadioGroup radio_grp_gender;

    /**
     * Both are overwritten by every request method, so they refer only to the most recent request.
     */
    public ApiClient apiRequest;
    public ApiCallback activeTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // in it and wires the click handlers.
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);


        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
        {
            // On failure firebaseToken keeps its empty default.
            if (!task.isSuccessful()) {
                return;
            }
            String newToken = task.getResult();
            firebaseToken = newToken;
        });

        stateList = new ArrayList<>();
        cityList = new ArrayList<>();
        classList = new ArrayList<>();

        // The number is prefilled before the text watcher below is added, so this setText does not
        // fire the mobile check request.
        if(getIntent().hasExtra("mobile_number")) {
            mobileNumber = getIntent().getStringExtra("mobile_number");
            mobile_edt.setText(mobileNumber);
        }

        radio_grp_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button's label to a code; a label other than Male or Female
                // leaves gender unchanged.
                RadioButton radio_button = group.findViewById(group.getCheckedRadioButtonId());
                if (radio_button.getText().toString().equalsIgnoreCase("Female")) {
                    gender = "F";
                }
                if (radio_button.getText().toString().equalsIgnoreCase("Male")) {
                    gender = "M";
                }
            }
        });

        mobile_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence charSeq, int arg1,
                                      int arg2, int arg3) {
                // Fires after any change that leaves exactly ten characters. Typing the 10th
                // digit, deleting an 11th back to ten, or replacing one digit at length ten each
                // sends the check again. The text is not tested for digits here.
                if (charSeq.length() == 10) {
                    final String mobile_number = charSeq.toString();
                    activeTask = new RegistrationMobileListener(RegistrationActivity.this);
                    apiRequest = new ApiClient(activeTask, RegistrationActivity.this);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("mobile_number", "" + mobile_number);
                        json.put("register_from", "android");
                        json.put("device_id", App.androidId);
                        json.put("android_os_version", App.sdkVersion);
                        json.put("mobile_model", App.deviceBrand);
                        json.put("mobile_model_no", App.deviceModel);
                        json.put("firebase_token", firebaseToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The response goes to the RegistrationMobileListener created just above.
                    apiRequest.postJsonRetry(ApiUrls.checkMobileNumberUrl, json);

                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    /**
     * Sends a page-visit record stamped with the current time. student_id is filled from
     * mobileNumber, page_link from page_name, and the page and referral names are fixed strings.
     */
    public void sendPageLog(String student_id, String title, String page_name) {
        // Built without a listener, so no handler is given the response.
        apiRequest = new ApiClient(this);
        // Formats the current time as year-month-day then 24-hour hour:minute:second.
        String date_time = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        JSONObject json = new JSONObject();
        try {
            json.put("student_id", "" + mobileNumber);
            json.put("title", title);
            json.put("page_name", "Registration Screen");
            json.put("page_link", page_name);
            json.put("referral_page", "Login Screen");
            json.put("ip_address", App.androidId);
            json.put("user_agent", "android" + " | " + App.sdkVersion + " | " + App.deviceBrand + " | " + App.deviceModel);
            json.put("date_time", date_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiRequest.getJson(ApiUrls.storeUserActivityUrl, json);
    }

    /**
     * Runs every check rather than stopping at the first, so each invalid field shows its error at
     * once. The request is sent only if all checks pass.
     */
    @OnClick(R.id.register_btn)
    public void setRegister(View v) {

        String mobile_number = mobile_edt.getText().toString().trim();
        String email_id = email_edt.getText().toString().trim();
        String first_name = first_name_edt.getText().toString().trim();
        String last_name = last_name_edt.getText().toString().trim();

        boolean check = true;
        // Needs exactly ten digits after trimming. A nine-digit or spaced number fails.
        if (!mobile_number.matches("[0-9]{10}")) {
            check = false;
            mobile_edt.requestFocus();
            mobile_edt.setError("Enter valid Number");
        }
        if (first_name.length() == 0) {
            check = false;
            first_name_edt.setError("First Name Required");
        }
        if (last_name.length() == 0) {
            check = false;
            last_name_edt.setError("Last Name Required");
        }
        // State and city are checked by their label still showing the placeholder, not by the
        // stored ids.
        if(state_edtx.getText().toString().equalsIgnoreCase("Select State")){
            check = false;
            state_edtx.setError("Please select state");
        }
        if(city_edtx.getText().toString().equalsIgnoreCase("Select City")){
            check = false;
            city_edtx.setError("Please select city");
        }
        if(gender.equalsIgnoreCase("")){
            check = false;
            Toast.makeText(this, "Please select Gender", Toast.LENGTH_SHORT).show();
        }
        if(classId.equalsIgnoreCase("")){
            check = false;
            Toast.makeText(this, "Please select Class", Toast.LENGTH_SHORT).show();
        }

        // Tests the untrimmed text, so an email with a leading or trailing space fails here even
        // though the trimmed email_id is what gets sent.
        if(!email_edt.getText().toString().matches(emailPattern) || email_edt.getText().toString().length() == 0){
            check = false;
            email_edt.setError("Email Not Valid");
        }
        if (check) {
            JSONObject jsonObject = new JSONObject();
            // Stored in the field so sendPageLog later sends this number.
            mobileNumber = mobile_edt.getText().toString().trim();
            try {
                jsonObject.put("mobile_number", "" + mobileNumber);
                jsonObject.put("first_name", first_name);
                jsonObject.put("last_name", last_name);
                jsonObject.put("gender", gender);
                jsonObject.put("email", email_id);
                jsonObject.put("class", classId);
                jsonObject.put("state", stateId);
                jsonObject.put("city", cityId);
                jsonObject.put("device_id", App.androidId);
                jsonObject.put("android_os_version", App.sdkVersion);
                jsonObject.put("mobile_model", App.deviceBrand);
                jsonObject.put("mobile_model_no", App.deviceModel);
                jsonObject.put("firebase_token", firebaseToken);
                jsonObject.put("register_from", "android");

                // The registration response goes to this handler.
                activeTask = new RegistrationResponseHandler(this);
                apiRequest = new ApiClient(activeTask, this);
                apiRequest.postJsonRetry(ApiUrls.registerUrl, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens a city picker for the current stateId. The dialog shows even without network, and then
     * lists whatever cityList already holds.
     */
    @OnClick(R.id.city_edtx)
    public void showCitySpinner(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();
        // Not cancelable, so back and outside taps do nothing; only the close icon or an item pick
        // dismisses it.
        dialog.setCancelable(false);
        ImageView close = dialog.findViewById(R.id.close_dialog);
        TextView title = dialog.findViewById(R.id.dialog_heading);
        title.setText("Select City");
        cityRecycler = dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager llm = new LinearLayoutManager(RegistrationActivity.this);
        cityRecycler.setLayoutManager(llm);
        if (NetworkUtils.isNetworkAvailable(this)) {
            activeTask = new CityListListener(this);
            apiRequest = new ApiClient(activeTask, this);
            JSONObject json = new JSONObject();
            try {
                json.put("state_id", "" + stateId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiRequest.postJsonRetry(ApiUrls.cityUrl, json);
        } else {
            // The dialog stays open with no request made.
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

        // The adapter gets the same cityList that the item click reads by position.
        CityListAdapter cityListAdapter = new CityListAdapter(this, cityList);
        cityRecycler.setAdapter(cityListAdapter);
        RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes cityList, so it must still line up with the rows the
                // adapter shows.
                city_edtx.setText(((CityItem) cityList.get(position)).name);
                cityId = ((CityItem) cityList.get(position)).id;
                dialog.dismiss();
            }
        });

        cityRecycler.addOnItemTouchListener(recyclerItemClickListener);
        close.setOnClickListener(new CityDialogCloseListener(dialog));
    }

    /**
     * Same dialog flow as the city picker, but the class list request takes no body and is sent
     * with the "POSTCALL" tag.
     */
    @OnClick(R.id.class_edtx)
    public void showClassSpinner(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();
        dialog.setCancelable(false);
        ImageView close = dialog.findViewById(R.id.close_dialog);
        TextView title = dialog.findViewById(R.id.dialog_heading);
        title.setText("Select Class");
        classRecycler = dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager llm = new LinearLayoutManager(RegistrationActivity.this);
        classRecycler.setLayoutManager(llm);
        if (NetworkUtils.isNetworkAvailable(this)) {
            activeTask = new ClassListListener(this);
            apiRequest = new ApiClient(activeTask, this);
            apiRequest.fetchString("POSTCALL", ApiUrls.classListUrl);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }
        RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Setting classId here is what lets setRegister pass its class check.
                class_edtx.setText(((ClassItem) classList.get(position)).className);
                classId = ((ClassItem) classList.get(position)).classId;
                dialog.dismiss();
            }
        });

        classRecycler.addOnItemTouchListener(recyclerItemClickListener);
        close.setOnClickListener(new ClassDialogCloseListener(dialog));
    }

    /**
     * Same dialog flow as the city picker, with the state list fetched using the "GETCALL" tag and
     * no body.
     */
    @OnClick(R.id.state_edtx)
    public void showStateSpinner(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spinner);
        dialog.show();
        dialog.setCancelable(false);
        ImageView close = dialog.findViewById(R.id.close_dialog);
        TextView title = dialog.findViewById(R.id.dialog_heading);
        title.setText("Select State");
        stateRecycler = dialog.findViewById(R.id.recycle_spinner_list);
        LinearLayoutManager llm = new LinearLayoutManager(RegistrationActivity.this);
        stateRecycler.setLayoutManager(llm);
        if (NetworkUtils.isNetworkAvailable(this)) {
            activeTask = new StateListListener(this);
            apiRequest = new ApiClient(activeTask, this);
            apiRequest.fetchString("GETCALL", ApiUrls.allStateUrl);
        } else {
            Toast.makeText(this, getResources().getString(R.string.internate_check), Toast.LENGTH_SHORT).show();
        }

        StateListAdapter stateListAdapter = new StateListAdapter(this, stateList);
        stateRecycler.setAdapter(stateListAdapter);
        RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a state clears cityId and puts the city label back to its placeholder.
                state_edtx.setText(((StateItem) stateList.get(position)).name);
                // stateId is read later by showCitySpinner as the state_id of the city request.
                stateId = ((StateItem) stateList.get(position)).id;
                cityId = "";
                city_edtx.setText("Select City");
                dialog.dismiss();
            }
        });

        stateRecycler.addOnItemTouchListener(recyclerItemClickListener);
        close.setOnClickListener(new StateDialogCloseListener(dialog));
    }
}
