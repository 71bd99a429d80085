/*
 * Connects a NoticeBoardParentActivity to its inflated views. The constructor fills the activity's
 * RecyclerView and SearchView fields from required views under the source and attaches debounced
 * click listeners. The back button goes to onBackClick and the home button to backToHome. unbind
 * nulls both fields, removes both listeners, and throws if called again.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class NoticeBoardParentActivity_ViewBinding implements Unbinder {
    private NoticeBoardParentActivity target;

    private View homeButton;

    private View backButton;

    public NoticeBoardParentActivity_ViewBinding(final NoticeBoardParentActivity target, View source) {
        this.target = target;

        View view;
        target.recycle_notice_board = Utils.castView(Utils.findRequiredView(source, R.id.recycle_notice_board, "field 'recycle_notice_board'"), R.id.recycle_notice_board, "field 'recycle_notice_board'", RecyclerView.class);
        target.searchNotice = Utils.castView(Utils.findRequiredView(source, R.id.searchNotice, "field 'searchNotice'"), R.id.searchNotice, "field 'searchNotice'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        // The local view is reused for the second button, and homeButton keeps its own reference
        // so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.id_bacck_home, "method 'backToHome'");
        homeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToHome(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeBoardParentActivity target = this.target;
        // target is nulled before anything is cleared, so a repeated unbind fails at once rather
        // than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_notice_board = null;
        target.searchNotice = null;

        backButton.setOnClickListener(null);
        backButton = null;
        homeButton.setOnClickListener(null);
        homeButton = null;
    }
}
