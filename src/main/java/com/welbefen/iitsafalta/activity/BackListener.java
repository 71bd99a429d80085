/*
 * Forwards a click to MedishikharAnalysisActivity.backActivity through ButterKnife's debouncing
 * base class, which ignores further clicks until a runnable it posts to the view has run.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackListener extends DebouncingOnClickListener {
    public final MedishikharAnalysisActivity target;

    public BackListener(MedishikharAnalysisActivity medishikharAnalysisActivity) {
        this.target = medishikharAnalysisActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.backActivity(view);
    }
}
