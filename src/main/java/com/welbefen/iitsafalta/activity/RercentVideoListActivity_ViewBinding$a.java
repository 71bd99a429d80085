/*
 * The click listener the binding attaches to the back button; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks, then doClick forwards to onBAckPressed.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class RercentVideoListActivity_ViewBinding$a extends DebouncingOnClickListener {
   public final RercentVideoListActivity activity;

   public RercentVideoListActivity_ViewBinding$a(RercentVideoListActivity rercentVideoListActivity) {
      activity = rercentVideoListActivity;
   }

   @Override
   public final void doClick(View view) {
      activity.onBAckPressed(view);
   }
}
