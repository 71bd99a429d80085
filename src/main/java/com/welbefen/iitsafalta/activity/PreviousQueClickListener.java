/*
 * Forwards each debounced tap on previous_que to the activity's previousQue, passing along the
 * tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class PreviousQueClickListener extends DebouncingOnClickListener {
public final AnalyserSolutionActivity activity;

public PreviousQueClickListener(AnalyserSolutionActivity activity) {
        this.activity = activity;
        }

// doClick encapsulates the listener method that this instance handles.
@Override
public final void doClick(View view) {
        // The tapped view is the only route by which the activity can reach previous_que.
        activity.previousQue(view);
        }
        }
