/*
 * Connects a NoticeBoardActivity to its inflated views. The constructor looks up the required
 * RecyclerView and SearchView under the source view and writes them into the activity's fields,
 * then routes debounced clicks on the back button to onBackClick. unbind clears both fields and
 * the listener, and is allowed only once per binding.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbefen.iitsafalta.R;

public class NoticeBoardActivity_ViewBinding implements Unbinder {
    private NoticeBoardActivity target;

    private View backButton;

    public NoticeBoardActivity_ViewBinding(final NoticeBoardActivity target, View source) {
        this.target = target;

        View view;
        target.recycle_notice_board = Utils.castView(Utils.findRequiredView(source, R.id.recycle_notice_board, "field 'recycle_notice_board'"), R.id.recycle_notice_board, "field 'recycle_notice_board'", RecyclerView.class);
        target.searchNotice = Utils.castView(Utils.findRequiredView(source, R.id.searchNotice, "field 'searchNotice'"), R.id.searchNotice, "field 'searchNotice'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.id_back_btn, "method 'onBackClick'");
        // The back button is held here because unbind needs the view again to drop its click
        // listener.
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
        NoticeBoardActivity target = this.target;
        // A second unbind finds target already null and throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_notice_board = null;
        target.searchNotice = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
