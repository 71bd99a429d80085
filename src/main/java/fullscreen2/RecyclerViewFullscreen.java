/*
 * Moves a player view that sits inside a RecyclerView into a full-screen Dialog and back, keeping
 * the list's layout manager state. On entry it records the direct parent, the layout params, the
 * nearest RecyclerView ancestor and that ancestor's layout manager state. It leaves a placeholder
 * unless the direct parent is the RecyclerView itself, then hides one high ancestor group. On exit
 * it puts the view back, shows that group again, dismisses the dialog, and restores the saved
 * state 50 ms later through the given Handler.
 */
package fullscreen2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import fullscreen.FullscreenDialog;

public final class RecyclerViewFullscreen extends FullscreenViewBase implements FullscreenToggle {
    public RecyclerView recyclerView;
    public Parcelable savedLayoutState;
    public ViewGroup parentGroup;
    public int savedIndex;
    public View placeholder;
    public boolean wasInRecyclerView;
    public Dialog dialog;
    public ViewGroup.LayoutParams savedLayoutParams;
    public Handler handler;

    public RecyclerViewFullscreen(View view, Handler handler, FullscreenDialog dialog) {
        super(view);
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            parentGroup = (ViewGroup) view.getParent();
            savedLayoutParams = view.getLayoutParams();
            wasInRecyclerView = view.getParent() instanceof RecyclerView;
            // A direct child of the RecyclerView has no saved index, because the exit branch
            // appends it instead of inserting it at a position.
            if (!wasInRecyclerView) {
                savedIndex = parentGroup.indexOfChild(view);
            }

            // Find the parent recycler view
            ViewParent parent = view.getParent();
            // The search starts at the direct parent, so it stops at the nearest RecyclerView
            // ancestor, which may be the parent itself.
            while (parent != null) {
                if (parent instanceof RecyclerView) {
                    recyclerView = (RecyclerView) parent;
                    break;
                }
                parent = parent.getParent();
            }

            // The state is captured before the view is removed, so the exit branch can put back
            // the list's position as it was.
            savedLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();

            if (!wasInRecyclerView) {
                // The placeholder keeps the player's slot in the original parent
                Context context = view.getContext();
                placeholder = new View(context);
                placeholder.setLayoutParams(savedLayoutParams);
            }

            // Find the child of the topmost ViewGroup, which is hidden while in fullscreen
            ViewGroup parentToHide = null;
            ViewGroup topGroup = null;
            // Each ViewGroup met on the way up moves the previous top into parentToHide. For a
            // parent P, then a RecyclerView, then root R, the hidden group ends up being the
            // RecyclerView.
            for (ViewParent parent2 = view.getParent(); parent2 != null; parent2 = parent2.getParent()) {
                if (parent2 instanceof ViewGroup) {
                    parentToHide = topGroup;
                    topGroup = (ViewGroup) parent2;
                }
            }
            this.parent = parentToHide;

            parentGroup.removeView(view);
            // A direct RecyclerView child gets no placeholder; only its removal happens.
            if (!wasInRecyclerView) {
                parentGroup.addView(placeholder, savedIndex);
            }

            dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));

            dialog.show();
            this.parent.setVisibility(View.INVISIBLE);
        } else if (parentGroup != null) {
            ViewGroup parent3 = (ViewGroup) view.getParent();
            parent3.removeView(view);
            view.setLayoutParams(savedLayoutParams);
            if (placeholder != null) {
                parentGroup.removeView(placeholder);
            }

            // A direct RecyclerView child is appended, because no index was saved for it.
            if (wasInRecyclerView) {
                parentGroup.addView(view);
            } else {
                parentGroup.addView(view, savedIndex);
            }

            // Restore the state of the recycler view
            final RecyclerViewFullscreen recyclerViewFullscreen = this;
            // The state is posted with a 50 ms delay instead of being applied inline, so it is
            // applied only after this call has returned.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewFullscreen.savedLayoutState);
                }
            }, 50);

            // This refers to the inherited field set during entry; the local here is named
            // parent3.
            parent.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }
}
