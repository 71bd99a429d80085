/*
 * Copies the contact form's spinner, two text fields and file-name label from the inflated layout
 * into ContactUsActivity's fields, then gives four clickable views each a listener that calls one
 * activity method with the tapped view. All lookups run in the constructor, so the activity's
 * fields are set before any click can arrive. Each nested listener is a debounced ButterKnife
 * handler that holds only the target activity. The shared base class drops a second tap that comes
 * before its re-enable runs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

/**
 * Wires the contact form's fields and its four clicks (submit, attach, support contacts, back)
 * into ContactUsActivity, as its @BindView and @OnClick annotations name them.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup uses findRequiredView, which throws an IllegalStateException naming the field or
   * method if the id is missing from source. castView likewise throws if the view is not the
   * expected widget type, so a layout mismatch fails here rather than on first use.
   */
  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    target.spin_query = Utils.castView(Utils.findRequiredView(source, R.id.spin_query, "field 'spin_query'"), R.id.spin_query, "field 'spin_query'", Spinner.class);
    target.contact_description = Utils.castView(Utils.findRequiredView(source, R.id.contact_description, "field 'contact_description'"), R.id.contact_description, "field 'contact_description'", EditText.class);
    target.contact_subject_edtx = Utils.castView(Utils.findRequiredView(source, R.id.contact_subject_edtx, "field 'contact_subject_edtx'"), R.id.contact_subject_edtx, "field 'contact_subject_edtx'", EditText.class);
    target.file_name = Utils.castView(Utils.findRequiredView(source, R.id.file_name, "field 'file_name'"), R.id.file_name, "field 'file_name'", TextView.class);
    // The quoted description strings only feed those error messages. They do not affect which
    // method a click calls.
    Utils.findRequiredView(source, R.id.contact_submit_btn, "method 'submitContactIssue'").setOnClickListener(new SubmitClickListener(target));
    Utils.findRequiredView(source, R.id.upload_contact_file, "method 'chooseContactFile'").setOnClickListener(new ChooseFileClickListener(target));
    Utils.findRequiredView(source, R.id.call_layout_for_contactus, "method 'onCallClick'").setOnClickListener(new CallClickListener(target));
    Utils.findRequiredView(source, R.id.back, "method 'backActivity'").setOnClickListener(new BackClickListener(target));
  }

  /**
   * Nothing is released here, so the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }

  /**
   * The four nested listeners are alike: each holds the target activity and only forwards the
   * click, and they differ only in which activity method they call.
   */
  public static final class SubmitClickListener extends DebouncingOnClickListener {
    public final ContactUsActivity activity;

    public SubmitClickListener(ContactUsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.submitContactIssue(view);
    }
  }

  public static final class ChooseFileClickListener extends DebouncingOnClickListener {
    public final ContactUsActivity activity;

    public ChooseFileClickListener(ContactUsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.chooseContactFile(view);
    }
  }

  public static final class CallClickListener extends DebouncingOnClickListener {
    public final ContactUsActivity activity;

    public CallClickListener(ContactUsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onCallClick(view);
    }
  }

  public static final class BackClickListener extends DebouncingOnClickListener {
    public final ContactUsActivity activity;

    public BackClickListener(ContactUsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.backActivity(view);
    }
  }
}
