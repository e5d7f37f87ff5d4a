/*
 * Draws a divider drawable under list rows and reserves space for it. getItemOffsets adds the
 * divider's intrinsic height as bottom space under every row except the adapter's last one. onDraw
 * paints the divider into that space, within a horizontally inset clip when the list clips to its
 * padding.
 */
package com.gallerix.customer.custom_view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public DividerItemDecorator(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        c.save();

        // With padding clipping, the divider is inset 32 px on each side and drawing is clipped 20
        // px below the top padding. For example, a 1080 px wide list with no padding gets left 32
        // and right 1048. Without clipping, the divider spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + 32;
            right = parent.getWidth() - parent.getPaddingRight() - 32;

            c.clipRect(left, parent.getPaddingTop() + 20, right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Stops before the last visible child, so no divider is painted below it.
        for (int i = 0; i < childCount - 1; ++i) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // getDecoratedBoundsWithMargins includes the bottom offset from getItemOffsets, so
            // aligning to that bottom places the divider in the reserved gap. Adding the
            // translation makes the divider follow animated rows. For example, with a 2 px divider
            // and a bottom of 200, it spans 198 to 200.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        boolean lastListItem = adapterPosition == state.getItemCount() - 1;

        if (lastListItem) {
            outRect.setEmpty();
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }
}
