/*
 * Shows ScanItemRef entries as data-bound rows and refreshes them either by a plain insert or by a
 * computed diff. On a call to setPayData while the list is empty, the entries are appended and
 * reported as one inserted range. On later calls, DiffUtil compares the old and new lists, the
 * backing list is replaced, and the resulting inserts, removals, moves and changes are sent to
 * this adapter. updateItemSafe and updateItemScan change one entry's state in place and rebind
 * that row, and onBindViewHolder picks the icon and state text from the entry's state.
 */
package com.solroto.clean.ui.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.databinding.BindPayEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.StringDecoder;

import app.data.ScanItemRef;
import app.data.ScanItemType;

/**
 * 数据的刷新 和Item显示
 */
public final class PayEnvironmentAdapter extends RecyclerView.Adapter<PayEnvironmentAdapter.PayEnvironmentViewHolder> {

  /**
   * Holds the same ScanItemRef objects it was given, so setEntry in the update methods also
   * changes the caller's objects.
   */
  private final List<ScanItemRef> mPayItemData = new ArrayList<>();

  /**
   * Set in onCreateViewHolder and null before the first holder exists.
   */
  private Context mContext;

  @Override public int getItemCount() {
    return mPayItemData.size();
  }

  /**
   * Example: if rows A, B, C are shown and the new list is A, C, D, items are matched by tag. B is
   * reported as removed, D as inserted, and A and C are checked for content changes.
   */
  public final void setPayData(final List<ScanItemRef> list) {
    if (mPayItemData.size() == 0) {
      mPayItemData.addAll(list);
      notifyItemRangeInserted(0, list.size());
    } else {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override public int getOldListSize() {
          return mPayItemData.size();
        }

        @Override public int getNewListSize() {
          return list.size();
        }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          // Rows count as the same item when their tags are equal; Objects.equals also lets two
          // null tags match.
          return Objects.equals(mPayItemData.get(oldItemPosition).tag, list.get(
              newItemPosition).tag);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
          // Uses ScanItemRef's equals method, so whether a changed state counts as changed content
          // depends on that method.
          return Objects.equals(list.get(newItemPosition), mPayItemData.get(oldItemPosition));
        }
      });
      // the diff describes the change from the old list to the new one
      mPayItemData.clear();
      mPayItemData.addAll(list);
      // Dispatching only after the list holds the new entries means any row rebound by these
      // updates reads the new data.
      result.dispatchUpdatesTo(this);

    }
  }

  /**
   * pos must index the current list, or get throws IndexOutOfBoundsException.
   */
  public final void updateItemSafe(int pos) {
    mPayItemData.get(pos).setEntry(ScanItemType.SAFE);
    notifyItemChanged(pos);
  }

  public final void updateItemScan(int pos) {
    mPayItemData.get(pos).setEntry(ScanItemType.SCANNED);
    notifyItemChanged(pos);
  }

  @Override public void onBindViewHolder(PayEnvironmentViewHolder holder,
      int pos) {
    ScanItemRef item = mPayItemData.get(pos);

    holder.getMBind().setName(item.tag);
    holder.getMBind().setPos(pos);
    // Ordinals 0, 1 and 2 each set their own icon, state text and color. Other ordinals leave the
    // values that the recycled holder last had.
    switch (item.entry.ordinal()) {
      case 0:
        holder.getMBind().icon.setImageResource(2131558627);
        holder.getMBind().setState(StringDecoder.decode(""));
        holder.getMBind().setStateColor(StringDecoder.decode(""));
        break;
      case 1:
        holder.getMBind().icon.setImageResource(2131558628);
        holder.getMBind().setState(StringDecoder.decode(""));
        holder.getMBind().setStateColor(StringDecoder.decode(""));
        break;
      case 2:
        holder.getMBind().icon.setImageResource(2131558629);
        holder.getMBind().setState(StringDecoder.decode(""));
        holder.getMBind().setStateColor(StringDecoder.decode(""));
        break;
    }
  }

  @Override
  public PayEnvironmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    mContext = context;
    // Inflated unattached, because RecyclerView adds the row to the parent itself.
    BindPayEnvironment bind = DataBindingUtil.inflate(LayoutInflater.from(mContext),
        2131493179, parent, false);
    return new PayEnvironmentViewHolder(bind);
  }

  /**
   * 包含每个Item的相关信息
   */
  public static final class PayEnvironmentViewHolder extends RecyclerView.ViewHolder {

    private final BindPayEnvironment mBind;

    public PayEnvironmentViewHolder(BindPayEnvironment bind) {
      super(bind.getRoot());
      mBind = bind;
    }

    public final BindPayEnvironment getMBind() {
      return mBind;
    }
  }
}
