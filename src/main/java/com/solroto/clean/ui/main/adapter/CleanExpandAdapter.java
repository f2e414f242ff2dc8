/*
 * Feeds a three-level node tree to the node adapter it extends. getItemType maps each node's class
 * to view type 1, 2 or 3, and the provider registered for that type inflates its layout and binds
 * the row. First-level rows show a total size, second-level rows a group title and size,
 * third-level rows one file with its check state. A click on a file's name opens a small dialog
 * built in code. The two static methods close such a dialog and, for open, start an activity built
 * from the file's path.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;

import java.util.List;

import app.ui.click.ClickDispatcher2;
import app.util2.FileIntentFactory;
import app.wifi.dialog.DialogClickListener;

/**
 * Expandable list of the big files: the total (first level), the file groups (second level)
 * and the files (third level, checkable; a click on the name offers to open the file).
 */
public class CleanExpandAdapter extends BaseNodeAdapter {

    // Told when a file is checked or unchecked (the big-file screen's listener).
    public Object mOnItemSelectListener;

    /**
     * Each provider's getItemViewType (1, 2, 3) must match what getItemType returns for its node
     * class, or rows find no provider. The first-level provider is registered as full span, so it
     * covers the whole width when the list uses a grid.
     */
    public CleanExpandAdapter() {
        super(null);
        addFullSpanNodeProvider(new FirstLevelProvider(this));
        addNodeProvider(new SecondLevelProvider(this));
        addNodeProvider(new ThirdLevelProvider(this));
    }

    public void setOnItemSelectListener(Object listener) {
        mOnItemSelectListener = listener;
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Any node that is neither first- nor second-level falls to type 3, so it must be a
        // ThirdLevelEntity, because ThirdLevelProvider casts every type 3 node to that class.
        BaseNode node = data.get(position);
        if (node instanceof FirstLevelEntity) {
            return 1;
        }
        if (node instanceof SecondLevelEntity) {
            return 2;
        }
        return 3;
    }

    // cancel button of a file's dialog: close it, nothing is deleted
    public static void handleDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // open button of a file's dialog: open the file with an app that can show it
    public static void onDialogClick(CleanExpandAdapter adapter, ThirdLevelEntity entity, Dialog dialog, View view) {
        // Dismissing comes first so the dialog does not stay open behind the started app. Any
        // failure building or starting the intent, such as no app for the file type, is only
        // printed and the user sees nothing.
        dialog.dismiss();
        try {
            Intent intent = FileIntentFactory.buildOpenFileIntent(entity.getFile().getPath(), false);
            // The adapter's context need not be an activity, and starting from a non-activity
            // context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class FirstLevelProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public FirstLevelProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_big_file_first;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            FirstLevelEntity entity = (FirstLevelEntity) node;
            // getTotal is read as bytes and Formatter picks the unit, e.g. 1536000 shows as about
            // 1.5 MB. The exact text follows the locale.
            holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.getTotal()));
            holder.itemView.setOnClickListener(new ClickDispatcher2(this, holder, entity));
        }
    }

    public static class SecondLevelProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public SecondLevelProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_big_file_second;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            SecondLevelEntity entity = (SecondLevelEntity) node;
            List<BaseNode> files = entity.getChildNode();
            // A group row has no title of its own: it borrows the content of its first child file,
            // and is empty when the group has no children. getChildNode must not return null here,
            // and every child must be a ThirdLevelEntity.
            String title = files.isEmpty() ? "" : ((ThirdLevelEntity) files.get(0)).getContent();
            holder.setText(R.id.tv_title, title);
            // The size comes from the group entity itself, not from summing its children.
            holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.getSize()));
            holder.itemView.setOnClickListener(new ClickDispatcher2(this, holder, entity));
        }
    }

    public static class ThirdLevelProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public ThirdLevelProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_big_file_third;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            ThirdLevelEntity entity = (ThirdLevelEntity) node;
            holder.setText(R.id.tv_title, entity.getFile().getName());
            // File.length() is read on every bind, so the row shows the file's current size, and 0
            // for a file that no longer exists.
            holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.getFile().length()));
            // The check is a view in a selected state, not a CheckBox. It is set on every bind
            // because recycled rows still carry the previous file's state.
            holder.getView(R.id.check).setSelected(entity.isChecked());
            holder.getView(R.id.check).setOnClickListener(new ClickDispatcher2(this, entity, holder));
            // Only the title opens the dialog, so a click on the check and a click on the name
            // stay separate actions.
            holder.getView(R.id.tv_title).setOnClickListener(v -> showFileDialog(entity));
        }

        /**
         * Builds the dialog in code: a vertical column with the full path, then an open line and a
         * cancel line labelled with the platform's OK and Cancel strings. The open line's listener
         * gets the outer adapter, whose context is the one used to start an activity.
         */
        private void showFileDialog(ThirdLevelEntity entity) {
            Dialog dialog = new Dialog(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            TextView path = new TextView(getContext());
            path.setText(entity.getFile().getPath());
            TextView open = new TextView(getContext());
            open.setText(android.R.string.ok);
            open.setOnClickListener(new ClickDispatcher2(adapter, entity, dialog));
            TextView cancel = new TextView(getContext());
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new DialogClickListener(dialog, 1));
            column.addView(path);
            column.addView(open);
            column.addView(cancel);
            dialog.setContentView(column);
            dialog.show();
        }
    }
}
