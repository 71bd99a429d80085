package com.welbefen.iitsafalta.activity;

import android.view.View;

import u3.b_2;

/**
 * Click adapter that holds the activity and hands the clicked view to onBAckPressed.
 */
public final class RercentVideoListActivity_ViewBinding$a extends b_2 {
   public final RercentVideoListActivity activity;

   public RercentVideoListActivity_ViewBinding$a(RercentVideoListActivity rercentVideoListActivity) {
      activity = rercentVideoListActivity;
   }

   @Override
   public final void a(View view) {
      activity.onBAckPressed(view);
   }
}
