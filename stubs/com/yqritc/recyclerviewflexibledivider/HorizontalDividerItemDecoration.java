// Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider), which the
// registry here does not serve. An ItemDecoration that leaves a gap of the given size below each
// row of a vertical list and paints it in the given color; the last row gets one only when
// showLastDivider() was called. Written from the app's calls; only those members exist.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean showLastDivider;
    private final Paint paint = new Paint();

    public HorizontalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        this.showLastDivider = builder.showLastDivider;
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, view) ? size : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (size <= 0 || paint.getAlpha() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {

        private int size = 2;
        private int color = 0xFFDDDDDD;
        private boolean showLastDivider;

        public Builder(Context context) {
        }

        /** Divider height in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Divider color (ARGB). */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }
    }
}
