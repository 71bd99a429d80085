/*
 * Connects AddNewDoubtActivity's layout to the activity. For each required id it finds the view
 * and checks its type, then stores the spinners, the description box and the file-name label on
 * the activity's fields. It attaches debounced click listeners that send taps on the attach,
 * submit and back controls to attachFile, askQuestion and onBackClick. Every lookup runs once, in
 * the constructor, so the layout must already be inflated into the given view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.google.android.material.textfield.TextInputLayout;
import butterknife.internal.Utils;


public class AddNewDoubtActivity_ViewBinding implements Unbinder {
  public AddNewDoubtActivity_ViewBinding(AddNewDoubtActivity activity, View view) {
    // findRequiredView throws if the id is missing, and the quoted description becomes part of
    // that error message. castView then throws if the view is not a Button.
    View chooseFileView = Utils.findRequiredView(view, R.id.choose_file, "field 'choose_file' and method 'attachFile'");
    Button chooseFileButton = Utils.castView(chooseFileView, R.id.choose_file, "field 'choose_file'", Button.class);
    chooseFileView.setOnClickListener(new AttachFileClickListener(activity));
    View submitDoubtView = Utils.findRequiredView(view, R.id.submit_doubt, "field 'submit_doubt' and method 'askQuestion'");
    Button submitDoubtButton = Utils.castView(submitDoubtView, R.id.submit_doubt, "field 'submit_doubt'", Button.class);
    submitDoubtView.setOnClickListener(new AskQuestionClickListener(activity));
    activity.file_name = Utils.castView(Utils.findRequiredView(view, R.id.file_name, "field 'file_name'"), R.id.file_name,
        "field 'file_name'", TextView.class);
    activity.doubt_description = Utils.castView(Utils.findRequiredView(view, R.id.doubt_description, "field 'doubt_description'"),
        R.id.doubt_description, "field 'doubt_description'", EditText.class);
    // The query layout is only looked up and type-checked here, so the layout must still contain a
    // TextInputLayout with this id or binding fails.
    TextInputLayout doubtQueryLayout = Utils.castView(Utils.findRequiredView(view, R.id.doubt_query, "field 'doubt_query'"), R.id.doubt_query,
        "field 'doubt_query'", TextInputLayout.class);
    activity.spin_chapter = Utils.castView(Utils.findRequiredView(view, R.id.spin_chapter, "field 'spin_chapter'"),
        R.id.spin_chapter, "field 'spin_chapter'", Spinner.class);
    activity.spin_subject = Utils.castView(Utils.findRequiredView(view, R.id.spin_subject, "field 'spin_subject'"),
        R.id.spin_subject, "field 'spin_subject'", Spinner.class);
    activity.spin_sub_subject = Utils.castView(Utils.findRequiredView(view, R.id.spin_sub_subject, "field 'spin_sub_subject'"),
        R.id.spin_sub_subject, "field 'spin_sub_subject'", Spinner.class);
    Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'")
        .setOnClickListener(new BackClickListener(activity));
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
