/*
 * Shows a list of ScanItemRef entries in a RecyclerView, one data-bound row per entry, and lets a
 * caller change the state of single rows. setPayData adds entries to the backing list and reports
 * them as inserted. updateItemSafe and updateItemScan change one entry's state in place and rebind
 * that row. onBindViewHolder then sets the name, position, icon and state text from the entry.
 */
package com.solroto.clean.ui.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.databinding.BindAccountDetection;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

import app.data.ScanItemRef;
import app.data.ScanItemType;

/**
 * 数据的刷新 和Item显示
 */
public final class AccountDetectionAdapter
    extends RecyclerView.Adapter<AccountDetectionAdapter.AccountDetectionViewHolder> {

  /**
   * Keeps the same ScanItemRef objects that were passed to setPayData, so the update methods
   * change the caller's objects as well.
   */
  private final List<ScanItemRef> mPayItemData = new ArrayList<>();

  /**
   * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
   * created.
   */
  private Context mContext;

  @Override public int getItemCount() {
    return mPayItemData.size();
  }

  public final void setPayData(List<ScanItemRef> list) {
    mPayItemData.addAll(list);
    notifyItemRangeInserted(0, list.size());
  }

  /**
   * pos must be a valid index, otherwise get throws IndexOutOfBoundsException; only that one row
   * is rebound.
   */
  public final void updateItemSafe(int pos) {
    mPayItemData.get(pos).setEntry(ScanItemType.SAFE);
    notifyItemChanged(pos);
  }

  public final void updateItemScan(int pos) {
    mPayItemData.get(pos).setEntry(ScanItemType.SCANNED);
    notifyItemChanged(pos);
  }

  /**
   * The switch uses the state's ordinal, so ordinals 0, 1 and 2 each get their own icon, state
   * text and color. Any other ordinal keeps the icon and state that a recycled holder last showed,
   * while the name and position are always refreshed.
   */
  @Override public void onBindViewHolder(AccountDetectionViewHolder holder, int pos) {
    ScanItemRef item = mPayItemData.get(pos);

    holder.getMBind().setName(item.tag);
    holder.getMBind().setPos(pos);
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

  /**
   * The layout is inflated without attaching it to the parent, because RecyclerView attaches rows
   * itself.
   */
  @Override public AccountDetectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    mContext = context;
    BindAccountDetection bind = DataBindingUtil.inflate(LayoutInflater.from(mContext),
        2131493027, parent, false);
    return new AccountDetectionViewHolder(bind);
  }

  /**
   * 包含每个Item的相关信息
   */
  public static final class AccountDetectionViewHolder extends RecyclerView.ViewHolder {

    private final BindAccountDetection mBind;

    /**
     * Gives the binding's root view to RecyclerView and keeps the binding so onBindViewHolder can
     * set its variables.
     */
    public AccountDetectionViewHolder(BindAccountDetection bind) {
      super(bind.getRoot());
      mBind = bind;
    }

    public final BindAccountDetection getMBind() {
        return mBind;
    }
  }
}
