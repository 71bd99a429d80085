/*
 * RecyclerView decoration that paints a drawable resource as a horizontal line under each attached
 * item, spanning the list's width inside its left and right padding.
 */
package app.network;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.iitsafalta.R;

public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.recycler_horizontal_divider);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // draw the divider just below each child
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The cast holds because children laid out by a RecyclerView carry
            // RecyclerView.LayoutParams, which supply the bottom margin used below.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's bottom edge plus its bottom margin and is as tall as
            // the drawable's intrinsic height; for example, bottom 200, margin 8 and a 2-pixel
            // drawable give bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
