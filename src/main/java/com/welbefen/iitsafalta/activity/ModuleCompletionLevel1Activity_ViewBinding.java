/*
 * Binds ModuleCompletionLevel1Activity to its view. The constructor stores recycle_module as a
 * RecyclerView and id_back_btn as an ImageView on the activity, and onCreate then configures both.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class ModuleCompletionLevel1Activity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    /**
     * Each lookup throws if the id is absent from the layout or the view has the wrong type. No
     * click listener is wired here, because the activity sets its own.
     */
    public ModuleCompletionLevel1Activity_ViewBinding(ModuleCompletionLevel1Activity moduleCompletionLevel1Activity, View view) {
        moduleCompletionLevel1Activity.recycle_module = Utils.castView(Utils.findRequiredView(view, R.id.recycle_module, "field 'recycle_module'"), R.id.recycle_module, "field 'recycle_module'", RecyclerView.class);
        moduleCompletionLevel1Activity.id_back_btn = Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    }
}
