/*
 * Gives every RecyclerView item a 27 dp right gap, and gives only the item at adapter position 0 a
 * 16 dp left gap.
 */
package com.solroto.clean.ui.main.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.DisplayUtils;

public class CustomerSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position,
        // and such a view falls into the zero-left branch.
        int itemIndex = parent.getChildAdapterPosition(view);
        if (itemIndex == 0) {
            outRect.left = DisplayUtils.dp2px(16);
        } else {
            outRect.left = 0;
        }

        outRect.right = DisplayUtils.dp2px(27);
    }
}
