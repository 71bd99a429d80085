/*
 * Closes the dialog given at construction when clicked; the report dialog uses it for Cancel.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class CancelDismissListener implements View.OnClickListener {

	public CancelDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}
	public final Dialog dialog;
	   @Override
	    public final void onClick(View v) {
	        this.dialog.dismiss();
	    }
	    
	}
