/*
 * Adds fixed pixel spacing to RecyclerView items placed two per row, with positions 0 and 1
 * forming the top row.
 */
package com.dorvolor.rider.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {


    public GridItemDecoration(int space) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only the first two positions get no top gap. Every later item gets 60 px above it.
        if (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != 1) {
            outRect.top = 60;
        }

        // Position 4 gets 60 left and 40 right, and position 5 gets 40 left and 60 right. Outer
        // edges get 60 px, and the gap between the pair adds up to 80.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 60;
            outRect.right = 40;
        } else {
            outRect.left = 40;
            outRect.right = 60;
        }

    }
}
