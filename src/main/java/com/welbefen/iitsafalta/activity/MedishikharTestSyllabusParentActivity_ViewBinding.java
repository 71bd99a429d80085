package com.welbefen.iitsafalta.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

/**
 * ButterKnife.bind finds this class by the activity's name plus _ViewBinding and builds it by
 * reflection, so both class names must change together.
 */
public class MedishikharTestSyllabusParentActivity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }

    public MedishikharTestSyllabusParentActivity_ViewBinding(MedishikharTestSyllabusParentActivity medishikharTestSyllabusParentActivity, View view) {
        medishikharTestSyllabusParentActivity.recycle_syllabus = u3.d_2.b(u3.d_2.c(view, R.id.recycle_syllabus, "field 'recycle_syllabus'"), R.id.recycle_syllabus, "field 'recycle_syllabus'", RecyclerView.class);
        // The back button forwards to onBackclick, spelled with a lowercase c. The activity's
        // method must match that spelling exactly.
        u3.d_2.c(view, R.id.id_back_btn, "method 'onBackclick'").setOnClickListener(new BackClickListener(medishikharTestSyllabusParentActivity));
    }

    final class BackClickListener extends u3.b_2 {
        final MedishikharTestSyllabusParentActivity activity;

        BackClickListener(MedishikharTestSyllabusParentActivity medishikharTestSyllabusParentActivity) {
            this.activity = medishikharTestSyllabusParentActivity;
        }

        @Override // u3.b_2
        public final void a(View view) {
            this.activity.onBackclick(view);
        }
    }
}
