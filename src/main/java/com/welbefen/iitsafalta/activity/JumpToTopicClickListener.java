/*
 * Forwards a debounced click to the activity's showJumpToTopic, which makes the topic side panel
 * visible; the view binding attaches it to the jump_to_topic button.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class JumpToTopicClickListener extends DebouncingOnClickListener {
    public final SubjectChapterStudyMaterialActivity activity;
    public JumpToTopicClickListener(SubjectChapterStudyMaterialActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        this.activity.showJumpToTopic(v);
    }
}
