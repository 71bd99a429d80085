/*
 * Binds ModuleCompletionLevel3Activity to its view. The constructor stores recycle_module as a
 * RecyclerView and id_back_btn as an ImageView on the activity before onCreate attaches listeners
 * to them.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;

public class ModuleCompletionLevel3Activity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    /**
     * A missing id or a wrong view type throws during ButterKnife.bind, naming the field. No click
     * method is bound here.
     */
    public ModuleCompletionLevel3Activity_ViewBinding(ModuleCompletionLevel3Activity moduleCompletionLevel3Activity, View view) {
        moduleCompletionLevel3Activity.recycle_module = Utils.castView(Utils.findRequiredView(view, R.id.recycle_module, "field 'recycle_module'"), R.id.recycle_module, "field 'recycle_module'", RecyclerView.class);
        moduleCompletionLevel3Activity.id_back_btn = Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    }
}
