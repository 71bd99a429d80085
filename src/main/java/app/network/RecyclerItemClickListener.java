/*
 * Turns single taps on RecyclerView rows into item-position callbacks. For each intercepted touch
 * event it finds the row under the finger and passes the event to a GestureDetector tuned to
 * report completed single taps. When such a tap is seen, it resolves the row's adapter position
 * and hands it to the OnItemClickListener.
 */
package app.network;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public final OnItemClickListener listener;


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    /**
     * Returning true only from onSingleTapUp makes the detector's result true on the up event that
     * completes a tap, while the other callbacks keep their default false.
     */
    public static final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new SingleTapListener());
    }


    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // topmost child whose translated bounds contain the touch point
        View childView = null;
        // Scans from the last child backwards because later children are drawn on top. Bounds
        // include translationX and translationY, so a row shifted by an animation is hit where it
        // appears; left 0, right 100 and translationX 20 cover x from 20 to 120. childView is
        // reset to null on each miss, so it is null after the loop when no row contains the point.
        for (int i = view.getChildCount() - 1; i >= 0; --i) {
            View child = view.getChildAt(i);
            childView = ((child.getTranslationX() + (float) child.getLeft()) <= x && x <= ((float) child.getRight() + child.getTranslationX()) && (child.getTranslationY() + (float) child.getTop()) <= y && y <= ((float) child.getBottom() + child.getTranslationY())) ? child : null;
            if (childView != null) {
                break;
            }
        }

        // Short-circuit order means the gesture detector only sees events that land on a row while
        // a listener is set. Returning true claims the event for this listener instead of letting
        // it pass on to the row.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            OnItemClickListener onItemClickListener = this.listener;
            RecyclerView.ViewHolder viewHolder = view.getChildViewHolder(childView);
            // A missing holder yields -1, and getAbsoluteAdapterPosition can itself return -1
            // (NO_POSITION), so the callback may receive a negative position.
            int childPosition = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
            onItemClickListener.onItemClick(childPosition);
            return true;
        }
        return false;

    }
}
