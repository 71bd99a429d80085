/*
 * Binds ModuleCompletionLevel2Activity to its view. The constructor stores recycle_module as a
 * RecyclerView and id_back_btn as an ImageView on the activity, which onCreate then configures.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class ModuleCompletionLevel2Activity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    /**
     * Both lookups throw at bind time if the shared level-one layout lacks an id or has a view of
     * another type. Click handling is left to the activity.
     */
    public ModuleCompletionLevel2Activity_ViewBinding(ModuleCompletionLevel2Activity moduleCompletionLevel2Activity, View view) {
        moduleCompletionLevel2Activity.recycle_module = Utils.castView(Utils.findRequiredView(view, R.id.recycle_module, "field 'recycle_module'"), R.id.recycle_module, "field 'recycle_module'", RecyclerView.class);
        moduleCompletionLevel2Activity.id_back_btn = Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    }
}
