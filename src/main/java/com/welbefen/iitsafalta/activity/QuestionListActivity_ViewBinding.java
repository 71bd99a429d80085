/*
 * Binds ten views of the question list layout into fields of a QuestionListActivity, one lookup
 * per field. Each lookup goes through ButterKnife's Utils, which throws if the id is missing from
 * the source view or if the view is not of the requested class. The layout must therefore contain
 * every one of these ids with a matching widget type. The quoted text passed with each id is used
 * only to name the field in that error. No click handlers are attached here, and unbinding does
 * nothing.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Every field is set in this one constructor call, so the target's fields are non-null from here
   * on. The first id that fails its lookup or cast stops binding with an exception.
   */
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    target.recycle_module = Utils.castView(Utils.findRequiredView(source, R.id.recycle_module, "field 'recycle_module'"), R.id.recycle_module, "field 'recycle_module'", RecyclerView.class);
    target.txttitle = Utils.castView(Utils.findRequiredView(source, R.id.txttitle, "field 'txttitle'"), R.id.txttitle, "field 'txttitle'", TextView.class);
    target.checkboxall = Utils.castView(Utils.findRequiredView(source, R.id.checkboxall, "field 'checkboxall'"), R.id.checkboxall, "field 'checkboxall'", CheckBox.class);
    target.submit_btn = Utils.castView(Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn'"), R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.txttitle2 = Utils.castView(Utils.findRequiredView(source, R.id.txttitle2, "field 'txttitle2'"), R.id.txttitle2, "field 'txttitle2'", TextView.class);
    target.checkallquestion = Utils.castView(Utils.findRequiredView(source, R.id.checkallquestion, "field 'checkallquestion'"), R.id.checkallquestion, "field 'checkallquestion'", LinearLayout.class);
    target.laybottom = Utils.castView(Utils.findRequiredView(source, R.id.laybottom, "field 'laybottom'"), R.id.laybottom, "field 'laybottom'", RelativeLayout.class);
    target.totalperone = Utils.castView(Utils.findRequiredView(source, R.id.totalperone, "field 'totalperone'"), R.id.totalperone, "field 'totalperone'", TextView.class);
    target.attemptperone = Utils.castView(Utils.findRequiredView(source, R.id.attemptperone, "field 'attemptperone'"), R.id.attemptperone, "field 'attemptperone'", TextView.class);
    target.id_back_btn = Utils.castView(Utils.findRequiredView(source, R.id.id_back_btn, "field 'id_back_btn'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
  }

  /**
   * Releases nothing, so the bound fields keep their views after this call.
   */
  @Override
  public void unbind() {
  }
}
