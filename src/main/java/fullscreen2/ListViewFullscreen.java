/*
 * Moves a player view into a full-screen Dialog and back, leaving a placeholder in its original
 * parent in the meantime. Unlike the other handlers it hides no ancestor. It refuses a view whose
 * direct parent is a ListView. Every call first stores the requested state in the view's tag.
 */
package fullscreen2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fullscreen.FullscreenDialog;

public final class ListViewFullscreen implements FullscreenToggle {
    public final View view;
    public final Dialog dialog;
    public ViewGroup.LayoutParams savedLayoutParams;
    public ViewGroup parentGroup;
    public View placeholder;
    public boolean wasInListView;
    public int savedIndex;

    public ListViewFullscreen(FullscreenDialog dialog, View view) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        // The tag is set before the branch, so it changes even when the exit call does nothing
        // else.
        view.setTag(fullscreen);

        if (fullscreen) {
            parentGroup = (ViewGroup) view.getParent();
            savedLayoutParams = view.getLayoutParams();
            wasInListView = view.getParent() instanceof ListView;
            if (wasInListView) {
                throw new IllegalStateException("The JWPlayerView must not be a direct descendant of the ListView. Refer to our best practise app on how to manage players in a ListView.");
            }
            // The saved index is where the exit branch puts the view back.
            savedIndex = parentGroup.indexOfChild(view);

            if (!wasInListView) {
                Context context = view.getContext();
                placeholder = new View(context);
                placeholder.setLayoutParams(savedLayoutParams);
                parentGroup.removeView(view);
            } else {
                parentGroup.removeViewInLayout(view);
            }

            if (!wasInListView) {
                parentGroup.addView(placeholder, savedIndex);
            }
            // A width and height of -1 (MATCH_PARENT) make the view fill the dialog.
            dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
            dialog.show();
        } else if (parentGroup != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);

            view.setLayoutParams(savedLayoutParams);

            // placeholder stays null if no entry has created one.
            if (placeholder != null) {
                parentGroup.removeView(placeholder);
            }
            parentGroup.addView(view, savedIndex);

            dialog.dismiss();
        }
    }
}
