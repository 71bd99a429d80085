// Stand-in for the video-player SDK's interface of the chapters view model (missing from the tree):
// the chapter list, the current chapter's title, whether the list is shown, and opening it.
package md;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.labels.TimedLabel;

public interface ChaptersMenu {
    void open();

    LiveData<String> getTitle();

    LiveData<Boolean> isVisible();

    LiveData<List<TimedLabel>> getChapters();
}
