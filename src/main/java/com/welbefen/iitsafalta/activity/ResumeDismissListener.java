/*
 * Closes the dialog given at construction when clicked; the submit summary uses it for Resume.
 */
package com.welbefen.iitsafalta.activity;

import android.app.Dialog;
import android.view.View;

public final class ResumeDismissListener implements View.OnClickListener {

	public ResumeDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}
	public final Dialog dialog;
	   @Override
	    public final void onClick(View v) {
	        this.dialog.dismiss();
	    }
	    
	}
