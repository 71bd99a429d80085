/*
 * Connects a NormalNotificationActivity to its inflated views. The constructor finds the required
 * notice-board RecyclerView and back button under the source view, stores the list in the
 * activity's field, and sends debounced back-button clicks to onBackClick. unbind undoes both
 * steps and may run only once.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class NormalNotificationActivity_ViewBinding implements Unbinder {
    private NormalNotificationActivity target;

    private View backButton;

    public NormalNotificationActivity_ViewBinding(final NormalNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.recycle_notice_board = Utils.castView(Utils.findRequiredView(source, R.id.recycle_notice_board, "field 'recycle_notice_board'"), R.id.recycle_notice_board, "field 'recycle_notice_board'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
        // The back button is kept in a field only so that unbind can remove its listener later.
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NormalNotificationActivity target = this.target;
        // Because target is nulled first, a second unbind throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_notice_board = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
