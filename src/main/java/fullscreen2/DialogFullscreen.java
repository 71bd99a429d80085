/*
 * Moves a player view out of its parent into a full-screen Dialog and back again. On entry it
 * records the view's parent, position and layout params, leaves a placeholder with the same params
 * in that slot, and makes one high ancestor group invisible. On exit it reverses each step. The
 * inherited parent field carries the hidden group from the entry call to the exit call, so an exit
 * only works after an entry on the same instance.
 */
package fullscreen2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import fullscreen.FullscreenDialog;

public final class DialogFullscreen extends FullscreenViewBase implements FullscreenToggle {
    public final Dialog dialog;
    public ViewGroup.LayoutParams savedLayoutParams;
    public ViewGroup parentGroup;
    public int savedIndex;
    public View placeholder;

    public DialogFullscreen(View view, FullscreenDialog dialog) {
        super(view);
        this.dialog = dialog;
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            parentGroup = (ViewGroup) ((ViewGroup) view.getParent());
            if (parentGroup == null) {
                ((ViewGroup) view.getParent()).addView(view);
                parentGroup = (ViewGroup) view.getParent();
            }

            savedLayoutParams = view.getLayoutParams();
            // The index lets the exit branch put the view back at the same position among its
            // siblings.
            savedIndex = parentGroup.indexOfChild(view);

            // The placeholder keeps the player's slot in the original parent
            Context context = view.getContext();
            placeholder = new View(context);
            placeholder.setLayoutParams(savedLayoutParams);

            // Find the child of the topmost ViewGroup, which is hidden while in fullscreen
            ViewGroup parentToHide = null;
            ViewGroup topGroup = null;
            // Each ViewGroup met on the way up moves the previous top into parentToHide. For
            // ancestors A, B and root R, the loop ends with topGroup R and parentToHide B.
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof ViewGroup) {
                    parentToHide = topGroup;
                    topGroup = (ViewGroup) parent;
                }
            }
            // This assigns the inherited field, since no local named parent is in scope here, and
            // the exit branch uses it to show the group again.
            parent = parentToHide;

            // Removing the view first and then inserting the placeholder at the saved index leaves
            // every sibling in its original order.
            parentGroup.removeView(view);
            parentGroup.addView(placeholder, savedIndex);

            // A width and height of -1 mean MATCH_PARENT, so the view fills the dialog.
            dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));

            dialog.show();
            parent.setVisibility(View.INVISIBLE);
        } else if (savedLayoutParams != null) {
            ViewGroup parent = (ViewGroup) ((ViewGroup) view.getParent());
            parent.removeView(view);

            // setContentView gave the view MATCH_PARENT params, so its original params must be
            // restored before it goes back.
            view.setLayoutParams(savedLayoutParams);

            this.parent.setVisibility(View.VISIBLE);
            parentGroup.removeView(placeholder);
            parentGroup.addView(view, savedIndex);

            dialog.dismiss();
            savedLayoutParams = null;
        }
    }
}
