/*
 * Binds QRCodeScannerActivity's header back button to its onBackPressed(View) overload through a
 * debounced listener; no fields are assigned.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class QRCodeScannerActivity_ViewBinding implements Unbinder {


    public QRCodeScannerActivity_ViewBinding(QRCodeScannerActivity activity, View view) {
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackPressed'").setOnClickListener(new ScannerBackClickListener(activity));
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
     * doClick runs once per burst.
     */
    public static final class ScannerBackClickListener extends DebouncingOnClickListener {

        public final QRCodeScannerActivity target;

        public ScannerBackClickListener(QRCodeScannerActivity activity) {
            this.target = activity;
        }

        @Override
        public final void doClick(View view) {
            target.onBackPressed(view);
        }
    }

    @Override
    public void unbind() {
    }
}
