/*
 * A vertical bar holding one white horizontal container whose children act as tabs. It tracks the
 * selected tab's index and keeps it across state save and restore. setCurrentItem selects a tab by
 * clicking its child later on the container's queue, while restore flips the selected flag of the
 * old and new children directly.
 */
package com.solroto.clean.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    /**
     * Index of the selected child of tabContainer; setCurrentPosition records a new index without
     * touching any child's selected state.
     */
    public int currentPosition = 0;

    public LinearLayout tabContainer;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
		AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
		List<View> tabList = new ArrayList<>();
		setOrientation(LinearLayout.VERTICAL);
		tabContainer = new LinearLayout(context);
		tabContainer.setBackgroundColor(Color.WHITE);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.weight = 1;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Children must exist at both indices, since getChildAt returns null otherwise. For
        // example, with currentPosition 0 and a saved position 2, child 0 is deselected, child 2
        // is selected, and currentPosition becomes 2.
        if (currentPosition != savedState.position) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(savedState.position).setSelected(true);
        }

        currentPosition = savedState.position;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, currentPosition);
    }

    public static class SavedState extends BaseSavedState {

        public int position;

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        /**
         * Reads in the same order writeToParcel writes: the superclass fields first, then the
         * single int.
         */
        public SavedState(Parcel in) {
            super(in);
            this.position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void setCurrentItem(final int position) {
        // Posting defers the click until the container's queue runs it; a position with no child
        // is ignored.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                if (tabContainer != null && tabContainer.getChildAt(position) != null) {
                    // performClick runs the child's own click listener rather than updating
                    // currentPosition here.
                    tabContainer.getChildAt(position).performClick();
                }
            }
        });
    }

    public interface OnTabSelectedListener {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    }
}
