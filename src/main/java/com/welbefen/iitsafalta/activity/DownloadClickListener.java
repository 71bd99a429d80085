/*
 * Relays a click on the bound view to JWPlayerViewExample.onDonwloadClick, and the ButterKnife
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class DownloadClickListener extends DebouncingOnClickListener {

    public final JWPlayerViewExample example;

    public DownloadClickListener(JWPlayerViewExample example) {
        this.example = example;
    }

    @Override
    public final void doClick(View view) {
        example.onDonwloadClick(view);
    }
}
