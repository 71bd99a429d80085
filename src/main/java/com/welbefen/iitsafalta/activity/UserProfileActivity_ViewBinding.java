/*
 * Connects the profile screen's views to fields of a UserProfileActivity and sends their clicks to
 * its handler methods. All the work happens in the constructor. It looks up each required view by
 * id inside source, checks its type, and stores it on the target. Clickable views then get one of
 * the nested listener classes, each of which holds the activity and forwards its click to a single
 * handler. Views must already be inflated into source before construction, because a missing id or
 * a wrong type makes ButterKnife throw instead of leaving a field null.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * The description strings passed to findRequiredView and castView only feed the exception
   * message, which names the field or method whose view was missing or mistyped.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    View view;
    // The back button is cast only to check its type; the result is dropped, so the activity gets
    // no field for it, only the click listener.
    view = Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn' and method 'backActivity'");
    Utils.castView(view, R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    view.setOnClickListener(new UserProfileActivity_ViewBinding.BackClickListener(target));
    target.id_proof_photo = Utils.castView(Utils.findRequiredView(source, R.id.id_proof_photo, "field 'id_proof_photo'"), R.id.id_proof_photo, "field 'id_proof_photo'", ImageView.class);
    target.profile_picture = Utils.castView(Utils.findRequiredView(source, R.id.profile_picture, "field 'profile_picture'"), R.id.profile_picture, "field 'profile_picture'", ImageView.class);
    target.Ed_txt_mobile_number = Utils.castView(Utils.findRequiredView(source, R.id.Ed_txt_mobile_number, "field 'Ed_txt_mobile_number'"), R.id.Ed_txt_mobile_number, "field 'Ed_txt_mobile_number'", EditText.class);
    target.Edt_txt_first_name = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_first_name, "field 'Edt_txt_first_name'"), R.id.Edt_txt_first_name, "field 'Edt_txt_first_name'", EditText.class);
    target.Edt_txt_last_name = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_last_name, "field 'Edt_txt_last_name'"), R.id.Edt_txt_last_name, "field 'Edt_txt_last_name'", EditText.class);
    target.Edt_txt_email = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_email, "field 'Edt_txt_email'"), R.id.Edt_txt_email, "field 'Edt_txt_email'", EditText.class);
    target.Edt_txt_gender = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_gender, "field 'Edt_txt_gender'"), R.id.Edt_txt_gender, "field 'Edt_txt_gender'", EditText.class);
    target.Edt_text_class = Utils.castView(Utils.findRequiredView(source, R.id.Edt_text_class, "field 'Edt_text_class'"), R.id.Edt_text_class, "field 'Edt_text_class'", EditText.class);
    target.Edt_txt_state = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_state, "field 'Edt_txt_state'"), R.id.Edt_txt_state, "field 'Edt_txt_state'", EditText.class);
    target.Edt_txt_city = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_city, "field 'Edt_txt_city'"), R.id.Edt_txt_city, "field 'Edt_txt_city'", EditText.class);
    target.Edt_txt_dob = Utils.castView(Utils.findRequiredView(source, R.id.Edt_txt_dob, "field 'Edt_txt_dob'"), R.id.Edt_txt_dob, "field 'Edt_txt_dob'", EditText.class);
    target.Edt_text_roll_number = Utils.castView(Utils.findRequiredView(source, R.id.Edt_text_roll_number, "field 'Edt_text_roll_number'"), R.id.Edt_text_roll_number, "field 'Edt_text_roll_number'", EditText.class);
    // As with the back button, the date picker's cast is a type check only, and the view is used
    // just to attach the listener.
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'date_picker' and method 'selectDOB'");
    Utils.castView(view, R.id.date_picker, "field 'date_picker'", ImageView.class);
    view.setOnClickListener(new UserProfileActivity_ViewBinding.DobClickListener(target));
    // The view id add_idProof is stored in the field change_photo_id, so the id and the field name
    // differ; the same pattern follows for add_profilePicture and change_profile_pic.
    view = Utils.findRequiredView(source, R.id.add_idProof, "field 'change_photo_id' and method 'selectIdProofPicture'");
    target.change_photo_id = Utils.castView(view, R.id.add_idProof, "field 'change_photo_id'", Button.class);
    view.setOnClickListener(new UserProfileActivity_ViewBinding.IdProofClickListener(target));
    view = Utils.findRequiredView(source, R.id.add_profilePicture, "field 'change_profile_pic' and method 'setProfilePicture'");
    target.change_profile_pic = Utils.castView(view, R.id.add_profilePicture, "field 'change_profile_pic'", Button.class);
    view.setOnClickListener(new UserProfileActivity_ViewBinding.ProfilePictureClickListener(target));
    // The save button is type-checked but not stored; clicking it reaches updateProfile on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'updateProfile'");
    Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view.setOnClickListener(new UserProfileActivity_ViewBinding.SaveClickListener(target));
    target.photo_id_status = Utils.castView(Utils.findRequiredView(source, R.id.photo_id_status, "field 'photo_id_status'"), R.id.photo_id_status, "field 'photo_id_status'", TextView.class);
    target.profile_picture_status = Utils.castView(Utils.findRequiredView(source, R.id.profile_picture_status, "field 'profile_picture_status'"), R.id.profile_picture_status, "field 'profile_picture_status'", TextView.class);
    target.qr_scan_layout = Utils.castView(Utils.findRequiredView(source, R.id.qr_scan_layout, "field 'qr_scan_layout'"), R.id.qr_scan_layout, "field 'qr_scan_layout'", CardView.class);
    // scan_qr is never cast, so any View subclass is accepted here; it only receives the listener.
    view = Utils.findRequiredView(source, R.id.scan_qr, "method 'scanQRCode'");
    view.setOnClickListener(new UserProfileActivity_ViewBinding.QrScanClickListener(target));
  }

  /**
   * Each listener extends ButterKnife's DebouncingOnClickListener, which drops clicks that come in
   * rapid succession and passes the rest to doClick with the clicked view.
   */
  public static final class BackClickListener extends DebouncingOnClickListener {
    /**
     * The listener keeps a strong reference to the activity for as long as the view holds the
     * listener.
     */
    public final UserProfileActivity activity;

    public BackClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.backActivity(view);
    }
  }

  public static final class DobClickListener extends DebouncingOnClickListener {
    public final UserProfileActivity activity;

    public DobClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.selectDOB(view);
    }
  }

  public static final class IdProofClickListener extends DebouncingOnClickListener {
    public final UserProfileActivity activity;

    public IdProofClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.selectIdProofPicture(view);
    }
  }

  public static final class ProfilePictureClickListener extends DebouncingOnClickListener {
    public final UserProfileActivity activity;

    public ProfilePictureClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.setProfilePicture(view);
    }
  }

  public static final class SaveClickListener extends DebouncingOnClickListener {
    public final UserProfileActivity activity;

    public SaveClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.updateProfile(view);
    }
  }

  public static final class QrScanClickListener extends DebouncingOnClickListener {
    public final UserProfileActivity activity;

    public QrScanClickListener(UserProfileActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.scanQRCode(view);
    }
  }

  /**
   * unbind does nothing, so the target's fields and the views' click listeners stay in place after
   * it is called.
   */
  @Override
  public void unbind() {
  }
}
