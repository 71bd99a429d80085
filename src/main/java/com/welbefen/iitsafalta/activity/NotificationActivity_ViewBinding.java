/*
 * Connects a NotificationActivity to its layout. It stores the RecyclerView found under
 * recycle_notification in the activity's field. It also gives three views debounced click
 * listeners that pass the clicked view to scheduleCLass11, scheduleCLass12 and onBackClick. Each
 * lookup goes through findRequiredView, which throws if the id is not in the given view tree, so a
 * missing view fails while this object is built. unbind is empty, so nothing is cleared.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity_ViewBinding(final NotificationActivity activity, View view) {
    activity.recycle_notification = Utils.castView(Utils.findRequiredView(view, R.id.recycle_notification, "field 'recycle_notification'"), R.id.recycle_notification, "field 'recycle_notification'", RecyclerView.class);
    Utils.findRequiredView(view, R.id.schedule_class_11, "method 'scheduleCLass11'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        activity.scheduleCLass11(view);
      }
    });
    Utils.findRequiredView(view, R.id.schedule_class_12, "method 'scheduleCLass12'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        activity.scheduleCLass12(view);
      }
    });
    Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        activity.onBackClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
