/*
 * Forwards each debounced tap on the test_que_menu image to the activity's showSideView, passing
 * along the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ShowSideViewClickListener extends DebouncingOnClickListener {
public final AnalyserSolutionActivity activity;

public ShowSideViewClickListener(AnalyserSolutionActivity activity) {
        this.activity = activity;
        }

// doClick encapsulates the listener method that this instance handles.
@Override
public final void doClick(View view) {
        // The tapped view is the only route by which the activity can reach test_que_menu.
        activity.showSideView(view);
        }
        }
