/*
 * Gives every item the same offsets on all four sides. These add up to one space between two
 * neighbours and half a space at the outer edges.
 */
package com.ixvafen.huijingyigou.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves {@code space} pixels around each item: half on every side, so two neighbours end up one
 * full space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An odd space puts the extra pixel right and bottom: space 5 gives 2 left and top and 3
        // right and bottom, and neighbours still end up 5 apart.
        int half = space / 2;
        outRect.set(half, half, space - half, space - half);
    }
}
