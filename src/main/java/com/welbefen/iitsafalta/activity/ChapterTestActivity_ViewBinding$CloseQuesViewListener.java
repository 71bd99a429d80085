/*
 * Forwards each click on the close_question_view image, bound by ChapterTestActivity_ViewBinding,
 * to ChapterTestActivity.closeQuesView, after ButterKnife's debouncing has dropped rapid repeat
 * clicks.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$CloseQuesViewListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$CloseQuesViewListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeQuesView(view);
    }
}
