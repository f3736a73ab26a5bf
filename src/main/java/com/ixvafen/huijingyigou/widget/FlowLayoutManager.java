/*
 * Lays out every item on each layout pass. onLayoutChildren measures each child, records its
 * rectangle in itemRects and sums the rows into contentHeight. It then places the children,
 * shifted by the current scroll offset. Scrolling only moves the attached children and keeps
 * verticalScrollOffset between 0 and contentHeight minus the visible height, so no views are
 * recycled or added while scrolling. The three compute methods report these same numbers for the
 * scrollbar.
 */
package com.ixvafen.huijingyigou.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout for a RecyclerView: items are placed left to right in their measured widths and wrap
 * to a new row when the next one does not fit. A row is as tall as its tallest item. The list
 * scrolls vertically when it is taller than the view; with wrap_content height the RecyclerView
 * grows to fit all rows. Every item stays attached (meant for short lists such as spec choices).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** Position of each item in content coordinates (before scrolling, without padding). */
    private final SparseArray<Rect> itemRects = new SparseArray<>();
    /**
     * Total height of all rows, margins included, from the last layout pass.
     */
    private int contentHeight;
    /**
     * How far the content is scrolled up; always kept between 0 and maxScrollOffset.
     */
    private int verticalScrollOffset;

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items without their own layout params take their measured size on both axes.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure the RecyclerView runs this layout while measuring, which is how a
        // wrap_content height ends up fitting all rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped first and re-added below, so every pass starts from an empty
        // child list.
        detachAndScrapAttachedViews(recycler);
        itemRects.clear();
        int count = getItemCount();
        // With no items the offsets are reset, so a later non-empty list starts at the top.
        if (count == 0) {
            contentHeight = 0;
            verticalScrollOffset = 0;
            return;
        }
        int rowWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (rowWidth <= 0) {
            // Width not known yet (unspecified measure): lay everything out in one row.
            rowWidth = Integer.MAX_VALUE;
        }
        // x and y are the pen position inside the content area; rowHeight is the tallest item on
        // the current row so far.
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Sizes include item decorations and margins, so neighbouring items do not overlap.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item wraps when it would pass the right edge, except as the first item of a row;
            // an item wider than the row then sits alone instead of leaving an empty row. Example:
            // with a row width of 300 and items 120 wide, the third starts at x 240; 360 > 300, so
            // it moves to x 0 on the next row.
            if (x > 0 && x + w > rowWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            itemRects.put(i, new Rect(x, y, x + w, y + h));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The content height is the last row's top plus that row's height.
        contentHeight = y + rowHeight;
        // A list that shrank may now be shorter than the old scroll position, so the offset is
        // pulled back into range.
        verticalScrollOffset = Math.min(verticalScrollOffset, maxScrollOffset());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are matched to their rects by adapter position, the same index used when
            // the rects were recorded.
            Rect r = itemRects.get(getPosition(child));
            int left = getPaddingLeft() + r.left;
            // Padding is added here rather than stored in itemRects, and the scroll offset moves
            // content upward.
            int top = getPaddingTop() + r.top - verticalScrollOffset;
            layoutDecoratedWithMargins(child, left, top, left + r.width(), top + r.height());
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children, or no movement, nothing is consumed.
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int travel = dy;
        // The move is clamped to 0..maxScrollOffset. Example: offset 50, content 400 and a visible
        // height of 300 give a maximum of 100. A dy of 80 then moves only 50 and returns 50,
        // telling the RecyclerView the rest was not consumed.
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxScrollOffset()) {
            travel = maxScrollOffset() - verticalScrollOffset;
        }
        verticalScrollOffset += travel;
        // Children move opposite to the scroll direction.
        offsetChildrenVertical(-travel);
        return travel;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getVerticalSpace();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        // The range is never smaller than the extent, so a list shorter than the view reports
        // nothing to scroll.
        return Math.max(contentHeight, getVerticalSpace());
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScrollOffset() {
        // Zero when the content fits in the view.
        return Math.max(0, contentHeight - getVerticalSpace());
    }
}
