/*
 * Feeds an ExpandableListView in which each group has at most one child row, and that child is a
 * three-column RecyclerView grid holding all of the group's files. Group rows are built in code
 * with a title, a formatted size and a CheckBox. The CheckBox gives the group and every file in it
 * the same select flag, redraws, and reports to the page's listener. Grid selections go through
 * SelectListener, which carries the group and child positions. OnItemActionListener chains its
 * default methods, so a page can override any one name and still receive the calls.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of files: a group row (title, size, select box) and one child row holding the group's files in a grid.
 */
public class ExpandableFileAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final List<FileTitleEntity> titles = new ArrayList<>();
    /**
     * The same list object as titles, so both names read and change the same data.
     */
    public final List<FileTitleEntity> groups = titles;
    public OnItemActionListener onItemActionListener;
    /**
     * listener() picks between the two fields, preferring onItemActionListener.
     */
    public OnItemActionListener itemActionListener;

    public ExpandableFileAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FileTitleEntity> data) {
        // When the caller passes titles itself the copy is skipped, since clearing first would
        // empty the very list being added. Null just empties the groups, and the view is notified
        // in every case.
        if (data != titles) {
            titles.clear();
            if (data != null) {
                titles.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    // the listener the page set, under either of its names
    public OnItemActionListener listener() {
        // Returns null when neither field is set, so callers must check.
        return onItemActionListener != null ? onItemActionListener : itemActionListener;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with files has exactly one child row, e.g. 5 files still give 1, because the
        // grid shows them all. An empty group has no child. lists must not be null.
        return titles.get(groupPosition).lists.isEmpty() ? 0 : 1;
    }

    @Override
    public FileTitleEntity getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public List<FileChildEntity> getChild(int groupPosition, int childPosition) {
        // The "child" is the group's whole file list; childPosition can only be 0, given at most
        // one child per group.
        return titles.get(groupPosition).lists;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final FileTitleEntity entity = titles.get(groupPosition);
        // convertView is not reused; a new row is built on each call.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(entity.title);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView size = new TextView(context);
        size.setText(Formatter.formatFileSize(context, entity.size));
        row.addView(size);
        CheckBox check = new CheckBox(context);
        // A focusable CheckBox inside a group row would take the touches, and the row would stop
        // expanding and collapsing.
        check.setFocusable(false);
        check.setChecked(entity.isSelect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the group and copies its flag to every file, e.g. checking a group of 3
                // checks all 3. notifyDataSetChanged rebuilds the rows so open grids show the new
                // state. The listener then gets child position 0 and the new state.
                entity.isSelect = !entity.isSelect;
                for (FileChildEntity child : entity.lists) {
                    child.isSelect = entity.isSelect;
                }
                notifyDataSetChanged();
                OnItemActionListener l = listener();
                if (l != null) {
                    l.onSelect(groupPosition, 0, entity.isSelect);
                }
            }
        });
        row.addView(check);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new grid and adapter are built on each call, over the group's own list. The grid
        // therefore shares the same FileChildEntity objects that the group CheckBox updates.
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        WXVideoAdapter adapter = new WXVideoAdapter(context, titles.get(groupPosition).lists);
        adapter.setOnSelectListener(new SelectListener(this, groupPosition, childPosition));
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Grid clicks of one group, handed to the page's listener with the group's position.
     */
    public static final class SelectListener implements WXVideoAdapter.OnSelectListener {
        public final ExpandableFileAdapter outer;
        public final int parent;
        /**
         * Always 0 in this class, as each group has one child row.
         */
        public final int child;

        public SelectListener(ExpandableFileAdapter outer, int parent, int child) {
            this.outer = outer;
            this.parent = parent;
            this.child = child;
        }
    }

    /**
     * The pages implement this under different method names; each name falls through to the other page's one.
     */
    public interface OnItemActionListener {
        /**
         * onSelect leads to onCheckChanged, then to onChildSelect. onImageClick leads to
         * onPreview, then to onChildPreview. onPlay leads to onChildPlay. Overriding a method cuts
         * off the part of its chain below it. The last links do nothing, so a listener that
         * overrides nothing ignores every call.
         */
        default void onSelect(int groupPosition, int childPosition, boolean isSelect) {
            onCheckChanged(groupPosition, childPosition, isSelect);
        }

        default void onImageClick(int groupPosition, int position) {
            onPreview(groupPosition, position);
        }

        default void onCheckChanged(int groupPosition, int position, boolean isChecked) {
            onChildSelect(groupPosition, position, isChecked);
        }

        default void onPreview(int groupPosition, int position) {
            onChildPreview(groupPosition, position);
        }

        default void onPlay(int groupPosition, int position) {
            onChildPlay(groupPosition, position);
        }

        default void onChildSelect(int groupPosition, int childPosition, boolean isSelect) {
        }

        default void onChildPreview(int groupPosition, int childPosition) {
        }

        default void onChildPlay(int groupPosition, int childPosition) {
        }
    }
}
