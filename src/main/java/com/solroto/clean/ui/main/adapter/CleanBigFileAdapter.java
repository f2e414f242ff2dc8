/*
 * Binds BigFileInfoEntity rows, showing the file name, its size read from disk and a check mark.
 * The check box flips the entity's checked flag on the list passed in, so the list owner sees the
 * selection. A row tap opens a dialog built in code with the path and open and cancel actions.
 * Open builds a viewer intent with FileIntentFactory and starts it, only printing any failure.
 * Three static methods handle the check box and the two dialog buttons.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.BigFileInfoEntity;

import java.util.List;

import app.click2.ViewClickRouter;
import app.ui.click.ClickDispatcher2;
import app.util2.FileIntentFactory;

/**
 * Flat list of big files: a click on the check box selects the file, a click on the row offers to open it.
 */
public class CleanBigFileAdapter extends RecyclerView.Adapter<CleanBigFileAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so checked flags set here are visible to whoever passed the
     * list in.
     */
    public final List<BigFileInfoEntity> mList;

    public CleanBigFileAdapter(List<BigFileInfoEntity> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_file_third, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BigFileInfoEntity entity = mList.get(position);
        holder.name.setText(entity.file.getName());
        // The size is read from the file at each bind, so a deleted file shows as 0 bytes.
        holder.size.setText(Formatter.formatFileSize(holder.itemView.getContext(), entity.file.length()));
        holder.check.setSelected(entity.checked);
        // Listeners are set again on each bind because a holder is reused for other entities.
        holder.check.setOnClickListener(new ClickDispatcher2(this, entity, holder));
        holder.itemView.setOnClickListener(v -> showFileDialog(v, entity));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The cancel button dismisses the dialog. The open button dismisses it and then tries to open
     * the file.
     */
    private void showFileDialog(View view, BigFileInfoEntity entity) {
        Dialog dialog = new Dialog(view.getContext());
        LinearLayout column = new LinearLayout(view.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView path = new TextView(view.getContext());
        path.setText(entity.file.getPath());
        TextView open = new TextView(view.getContext());
        open.setText(android.R.string.ok);
        open.setOnClickListener(new ClickDispatcher2(this, entity, dialog));
        TextView cancel = new TextView(view.getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ViewClickRouter(dialog));
        column.addView(path);
        column.addView(open);
        column.addView(cancel);
        dialog.setContentView(column);
        dialog.show();
    }

    // cancel button of a file's dialog
    public static void handleViewClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // open button of a file's dialog
    public static void onDialogClick(CleanBigFileAdapter adapter, BigFileInfoEntity entity, Dialog dialog, View view) {
        // Dismissed first, so the dialog closes even if starting the viewer fails.
        dialog.dismiss();
        try {
            Intent intent = FileIntentFactory.buildOpenFileIntent(entity.file.getPath(), false);
            // NEW_TASK lets the start succeed when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // check box of a row: toggles the file's selection
    public static void onItemClick(CleanBigFileAdapter adapter, BigFileInfoEntity entity, ViewHolder holder, View view) {
        // Updates only the holder's check view, not the whole row, and reports no count to anyone.
        entity.checked = !entity.checked;
        holder.check.setSelected(entity.checked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView size;
        public final ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            check = itemView.findViewById(R.id.check);
        }
    }
}
