/*
 * Feeds ScanItem entries to a RecyclerView and draws each row's scan state with a view built at
 * bind time. Callers can append one entry at the bottom, replace the whole list (a plain insert
 * when empty, a DiffUtil diff otherwise), drop the top entry, or move a scanning top entry to SAFE
 * with updateState. onBindViewHolder empties the row's state container and adds a static icon,
 * adds a spinning RotationLoadingView, or only recolors the name, then passes level, tag and state
 * to the binding. Views are built with the context captured in onCreateViewHolder.
 */
package com.solroto.clean.ui.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.R;
import com.solroto.clean.databinding.BindItemScan;
import com.solroto.clean.widget.RotationLoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.ScanItem;
import app.data.ScanItemType;

public final class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {

  /**
   * Overwritten on every onCreateViewHolder; onBindViewHolder needs it to be non-null to build its
   * state views.
   */
  public Context mContext;

  private final List<ScanItem> mScanData = new ArrayList<>();

  public final void addDataAtBottom(ScanItem item) {
      this.mScanData.add(item);
      // size() - 1 after the add is the index of the new last row, for example 3 when a fourth
      // item is added.
      this.notifyItemInserted(mScanData.size() - 1);
  }

  @Override public int getItemCount() {
    return mScanData.size();
  }

  /**
   * 用来刷新状态的
   */
  public final void updateState() {
    // Assumes at least one row, since get(0) throws on an empty list. Only a SCANNING top entry
    // becomes SAFE, but row 0 is rebound in every case.
    if (mScanData.get(0).entry == ScanItemType.SCANNING) {
      ScanItem set = mScanData.get(0);
      ScanItemType scanItemType = ScanItemType.SAFE;
      set.entry = scanItemType;
    }
    notifyItemChanged(0);
  }

  public final void removeTopData() {
    // Throws on an empty list; the remaining rows move up one position.
    mScanData.remove(0);
    notifyItemRemoved(0);
  }

  public final void setScanData(final List<ScanItem> list) {
    if (this.mScanData.size() == 0) {
      this.mScanData.addAll(list);
      this.notifyItemRangeInserted(0, list.size());
    } else {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override public int getOldListSize() {
          return mScanData.size();
        }

        @Override public int getNewListSize() {
          return list.size();
        }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          return Objects.equals(mScanData.get(oldItemPosition).tag, list.get(
              newItemPosition).tag);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
          // The result depends on ScanItem's equals method, which decides whether a row with the
          // same tag is rebound.
          return Objects.equals(list.get(newItemPosition), mScanData.get(oldItemPosition));
        }
      });
      // the diff describes the change from the old list to the new one
      this.mScanData.clear();
      this.mScanData.addAll(list);
      // The list is replaced before dispatching so that rows rebound by the diff read the new
      // entries.
      result.dispatchUpdatesTo(this);

    }
  }

  @Override
  public void onBindViewHolder(ScanViewHolder holder, int pos) {
      ScanItem item = mScanData.get(pos);

      // Rows are recycled, so the container is emptied first; otherwise a reused row would stack
      // the old state view beside the new one.
      holder.getMBind().scanStateContainer.removeAllViews();
      // Ordinal 0 gets a static icon, ordinal 3 gets no state view and only a name color, and
      // every other ordinal gets a spinning loader.
      switch (item.entry.ordinal()) {
          case 0:
              AppCompatImageView iconView = new AppCompatImageView(getMContext());
              iconView.setImageResource(2131558652);
              iconView.setLayoutParams(
                  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
              holder.getMBind().scanStateContainer.addView(iconView);
              break;
          case 3:
              // No other branch sets the name color, so a holder that is later bound to another
              // state keeps this color.
              holder.getMBind().scanName.setTextColor(getMContext().getResources().getColor(R.color.white));
              break;
          default:
              RotationLoadingView loadingView = new RotationLoadingView(getMContext());
              loadingView.setResId(2131558656);
              loadingView.rotating = true;
              loadingView.invalidate();
              loadingView.setLayoutParams(
                  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

              holder.getMBind().scanStateContainer.addView(loadingView);
              break;
      }
      holder.getMBind().setScanIconRes(item.level);
      holder.getMBind().setScanName(item.tag);
      holder.getMBind().setScanState(item.entry);
      // Applies the binding variables right away instead of on the next frame, so a recycled row
      // does not briefly show its old values.
      holder.getMBind().executePendingBindings();
  }

  @Override
  public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      setMContext(context);
      // Inflated unattached, because RecyclerView attaches the row itself.
      BindItemScan bind =
          DataBindingUtil.inflate(LayoutInflater.from(getMContext()), 2131493186, parent, false);
      return new ScanViewHolder(bind);
  }

  /**
   * 包含每个Item的相关信息
   */
  public static final class ScanViewHolder extends RecyclerView.ViewHolder {

    private final BindItemScan mBind;

    public ScanViewHolder(BindItemScan bind) {
      super(bind.getRoot());
      mBind = bind;
    }

    public final BindItemScan getMBind() {
        return mBind;
    }
  }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context context) {
        mContext = context;
    }

    /**
     * Returns the live backing list, not a copy; changing it directly skips the adapter's change
     * notifications.
     */
    public final List<ScanItem> getMScanData() {
        return mScanData;
    }
}
