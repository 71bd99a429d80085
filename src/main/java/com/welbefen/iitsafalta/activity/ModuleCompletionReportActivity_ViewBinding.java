/*
 * Connects the ButterKnife @BindView fields of ModuleCompletionReportActivity to the views in its
 * layout. ButterKnife.bind(activity) finds this class by name and calls the constructor with the
 * activity and its root view, which fills each field in turn. Each field is looked up by its
 * resource id and checked against its declared type. unbind does nothing, so the fields keep their
 * views after unbinding.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import butterknife.internal.Utils;


/**
 * ButterKnife locates this class through the "_ViewBinding" suffix added to the target class name.
 */
public class ModuleCompletionReportActivity_ViewBinding implements Unbinder {
    /**
     * Runs during ButterKnife.bind, after setContentView; each lookup below searches under the
     * given root view.
     */
    public ModuleCompletionReportActivity_ViewBinding(ModuleCompletionReportActivity activity, View view) {

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not the expected class; the "field '...'" text names the field in those error
        // messages.
        activity.layphysics = Utils.castView(Utils.findRequiredView(view, R.id.layphysics, "field 'layphysics'"), R.id.layphysics, "field 'layphysics'", CardView.class);
        activity.laychemistry = Utils.castView(Utils.findRequiredView(view, R.id.laychemistry, "field 'laychemistry'"), R.id.laychemistry, "field 'laychemistry'", CardView.class);
        activity.laymethematics = Utils.castView(Utils.findRequiredView(view, R.id.laymethematics, "field 'laymethematics'"), R.id.laymethematics, "field 'laymethematics'", CardView.class);
        // The total and attempt TextViews are bound in pairs, one pair per row of each subject
        // card.
        activity.totalperone = Utils.castView(Utils.findRequiredView(view, R.id.totalperone, "field 'totalperone'"), R.id.totalperone, "field 'totalperone'", TextView.class);
        activity.attemptperone = Utils.castView(Utils.findRequiredView(view, R.id.attemptperone, "field 'attemptperone'"), R.id.attemptperone, "field 'attemptperone'", TextView.class);
        activity.totalper = Utils.castView(Utils.findRequiredView(view, R.id.totalper, "field 'totalper'"), R.id.totalper, "field 'totalper'", TextView.class);
        activity.attemptper = Utils.castView(Utils.findRequiredView(view, R.id.attemptper, "field 'attemptper'"), R.id.attemptper, "field 'attemptper'", TextView.class);
        activity.totalper1 = Utils.castView(Utils.findRequiredView(view, R.id.totalper1, "field 'totalper1'"), R.id.totalper1, "field 'totalper1'", TextView.class);
        activity.attemptper1 = Utils.castView(Utils.findRequiredView(view, R.id.attemptper1, "field 'attemptper1'"), R.id.attemptper1, "field 'attemptper1'", TextView.class);
        activity.totalperChemistry = Utils.castView(Utils.findRequiredView(view, R.id.totalperChemistry, "field 'totalperChemistry'"), R.id.totalperChemistry, "field 'totalperChemistry'", TextView.class);
        activity.attemptperChemistry = Utils.castView(Utils.findRequiredView(view, R.id.attemptperChemistry, "field 'attemptperChemistry'"), R.id.attemptperChemistry, "field 'attemptperChemistry'", TextView.class);
        activity.totalperChemistry2 = Utils.castView(Utils.findRequiredView(view, R.id.totalperChemistry2, "field 'totalperChemistry2'"), R.id.totalperChemistry2, "field 'totalperChemistry2'", TextView.class);
        activity.attemptperChemistry2 = Utils.castView(Utils.findRequiredView(view, R.id.attemptperChemistry2, "field 'attemptperChemistry2'"), R.id.attemptperChemistry2, "field 'attemptperChemistry2'", TextView.class);
        activity.totalpermethematics = Utils.castView(Utils.findRequiredView(view, R.id.totalpermethematics, "field 'totalpermethematics'"), R.id.totalpermethematics, "field 'totalpermethematics'", TextView.class);
        activity.attemptpermethematics = Utils.castView(Utils.findRequiredView(view, R.id.attemptpermethematics, "field 'attemptpermethematics'"), R.id.attemptpermethematics, "field 'attemptpermethematics'", TextView.class);
        activity.totalpermethematics2 = Utils.castView(Utils.findRequiredView(view, R.id.totalpermethematics2, "field 'totalpermethematics2'"), R.id.totalpermethematics2, "field 'totalpermethematics2'", TextView.class);
        activity.attemptpermethematics2 = Utils.castView(Utils.findRequiredView(view, R.id.attemptpermethematics2, "field 'attemptpermethematics2'"), R.id.attemptpermethematics2, "field 'attemptpermethematics2'", TextView.class);
        // The tab container and its two tabs are bound as LinearLayout, matching their field types
        // in the activity.
        activity.layclass = Utils.castView(Utils.findRequiredView(view, R.id.layclass, "field 'layclass'"), R.id.layclass, "field 'layclass'", LinearLayout.class);
        activity.lay_class_tabone = Utils.castView(Utils.findRequiredView(view, R.id.lay_class_tabone, "field 'lay_class_tabone'"), R.id.lay_class_tabone, "field 'lay_class_tabone'", LinearLayout.class);
        activity.lay_class_tabtwo = Utils.castView(Utils.findRequiredView(view, R.id.lay_class_tabtwo, "field 'lay_class_tabtwo'"), R.id.lay_class_tabtwo, "field 'lay_class_tabtwo'", LinearLayout.class);
        activity.class_xi = Utils.castView(Utils.findRequiredView(view, R.id.class_xi, "field 'class_xi'"), R.id.class_xi, "field 'class_xi'", TextView.class);
        activity.class_xii = Utils.castView(Utils.findRequiredView(view, R.id.class_xii, "field 'class_xii'"), R.id.class_xii, "field 'class_xii'", TextView.class);
        activity.class_name = Utils.castView(Utils.findRequiredView(view, R.id.class_name, "field 'class_name'"), R.id.class_name, "field 'class_name'", TextView.class);
        // The back arrow is bound last; the activity sets its click lambda at the end of onCreate.
        activity.id_back_btn = Utils.castView(Utils.findRequiredView(view, R.id.id_back_btn, "field 'id_back_btn'"), R.id.id_back_btn, "field 'id_back_btn'", ImageView.class);
    }

    /**
     * Left empty: the bound fields are not cleared, so they keep pointing at their views after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
