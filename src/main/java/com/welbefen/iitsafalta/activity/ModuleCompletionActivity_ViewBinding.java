/*
 * Binds ModuleCompletionActivity to its view. The constructor looks up the four subject CardViews
 * by id and stores each on the activity's public fields. It then attaches a debounced listener on
 * id_back_btn that calls onBackClick. The activity's onCreate sets click listeners on these cards,
 * so this binding must run first, via ButterKnife.bind.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ModuleCompletionActivity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    /**
     * ButterKnife.bind(activity) creates this object. Each findRequiredView/castView pair throws
     * if the id is missing or the view is not a CardView, naming the field in the message.
     */
    public ModuleCompletionActivity_ViewBinding(ModuleCompletionActivity moduleCompletionActivity, View view) {
        moduleCompletionActivity.layphysics = Utils.castView(Utils.findRequiredView(view, R.id.layphysics, "field 'layphysics'"), R.id.layphysics, "field 'layphysics'", CardView.class);
        moduleCompletionActivity.laychemistry = Utils.castView(Utils.findRequiredView(view, R.id.laychemistry, "field 'laychemistry'"), R.id.laychemistry, "field 'laychemistry'", CardView.class);
        moduleCompletionActivity.laymethematics = Utils.castView(Utils.findRequiredView(view, R.id.laymethematics, "field 'laymethematics'"), R.id.laymethematics, "field 'laymethematics'", CardView.class);
        moduleCompletionActivity.layreport = Utils.castView(Utils.findRequiredView(view, R.id.layreport, "field 'layreport'"), R.id.layreport, "field 'layreport'", CardView.class);
        // This is the only place where onBackClick gets connected, since its @OnClick annotation
        // names no view. Binding the activity without this class would leave the back button
        // inert.
        Utils.findRequiredView(view, R.id.id_back_btn, "method 'onBackClick'").setOnClickListener(new BackClickListener(moduleCompletionActivity));
    }

    /**
     * Keeps a reference to the activity so that doClick can forward each accepted tap. The
     * debouncing superclass filters out rapid repeats.
     */
    final class BackClickListener extends DebouncingOnClickListener {
        final ModuleCompletionActivity activity;

        BackClickListener(ModuleCompletionActivity moduleCompletionActivity) {
            this.activity = moduleCompletionActivity;
        }

        @Override // DebouncingOnClickListener
        public final void doClick(View view) {
            this.activity.onBackClick(view);
        }
    }
}
