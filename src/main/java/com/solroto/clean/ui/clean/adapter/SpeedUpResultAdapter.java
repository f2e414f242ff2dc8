/*
 * Shows a flat list of junk scan results in which each row is either a group header (itemType 1)
 * or an entry row (any other itemType). submitList replaces the backing list and redraws every
 * row. getItemViewType reads itemType, so onCreateViewHolder and onBindViewHolder choose matching
 * holders. Both holders keep the listener passed to the constructor. On each bind they attach
 * click handlers that carry the holder, the row's wrapper and an integer code naming the tapped
 * control. Check icons are drawn from flags on the model in one of three states: checked,
 * unchecked or partly checked.
 */
package com.solroto.clean.ui.clean.adapter;

import app.click2.ViewClickRouter;

import app.net.JunkSizeUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.List;

import ui.result.adapter.SpeedUpItemClickListener;
import ui.result.adapter.SpeedUpItemTouchListener;

import app.util2.ItemClickListener;

import app.util.StringDecoder;

public class SpeedUpResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Owned by the adapter and never reassigned; submitList only clears and refills it.
   */
  private List<JunkResultWrapper> junkResultWrapperList = new ArrayList<>();

  private ItemClickListener<JunkResultWrapper> mOnItemClickListener;


  public SpeedUpResultAdapter(ItemClickListener<JunkResultWrapper> clickListener) {
    this.mOnItemClickListener = clickListener;
  }

  /**
   * Returns the live backing list, not a copy; changes made through it appear on later binds but
   * are not reported to the RecyclerView.
   */
  public List<JunkResultWrapper> getAllDataList() {
    return junkResultWrapperList;
  }

  @Override
  public int getItemCount() {
    if (junkResultWrapperList != null) {
      return junkResultWrapperList.size();
    }
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    // The view type is the model's own itemType, so position must be within the list; 1 means
    // group header.
    return junkResultWrapperList.get(position).itemType;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
    // A null row is left unbound.
    JunkResultWrapper itemData = junkResultWrapperList.get(position);
    if (itemData == null) {
      return;
    }
    // A holder whose class does not match the row's type is skipped rather than cast.
    if (getItemViewType(position) == 1) {
      if (viewHolder instanceof JunkGroupViewHolder) {
        ((JunkGroupViewHolder) viewHolder).bindData(itemData);
      }
    } else if (viewHolder instanceof FirstJunkViewHolder) {
      ((FirstJunkViewHolder) viewHolder).bindData(itemData);
    }

  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Only type 1 gets the group layout; every other value, including unknown ones, gets the entry
    // layout.
    if (viewType == 1) {
      JunkGroupViewHolder groupViewHolder = new JunkGroupViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(2131493530, parent, false),
          mOnItemClickListener);
      return groupViewHolder;
    } else {
      FirstJunkViewHolder junkViewHolder = new FirstJunkViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(2131493529, parent, false),
          mOnItemClickListener);
      return junkViewHolder;
    }
  }


  /**
   * Null input is ignored and the current rows stay; otherwise the rows are copied in, so later
   * edits to the caller's list do not reach the adapter. An empty list clears the display.
   */
  public void submitList(List<JunkResultWrapper> mainNewWall) {
    if (mainNewWall != null) {
      junkResultWrapperList.clear();
      junkResultWrapperList.addAll(mainNewWall);
      notifyDataSetChanged();
    }
  }


  /**
   * Holder for a group header row: title with expand arrow, total size and a three-state check
   * icon.
   */
  public static class JunkGroupViewHolder extends RecyclerView.ViewHolder {

    public ItemClickListener<JunkResultWrapper> onItemClickListener;
    public ImageView checkBox;
    public TextView titleText;
    public TextView sizeText;
    public RelativeLayout groupLayout;


    public JunkGroupViewHolder(@NonNull View itemView,
        ItemClickListener<JunkResultWrapper> itemClickListener) {
      super(itemView);
      this.onItemClickListener = itemClickListener;
      titleText = itemView.findViewById(R.id.title_text);
      sizeText = itemView.findViewById(2131298544);
      checkBox = itemView.findViewById(2131297074);
      groupLayout = itemView.findViewById(R.id.group_layout);


    }

    /**
     * Fills the header from the wrapper's JunkGroup; the arrow drawable follows isExpand and the
     * size is formatted by JunkSizeUtils into a string resource.
     */
    public void bindData(JunkResultWrapper junkGroupWrapper) {
      JunkGroup junkGroup = junkGroupWrapper.junkGroup;
      titleText.setText(junkGroup.mName);
      if (junkGroup.isExpand) {
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231478, 0);
      } else {
        titleText
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231479, 0);
      }
      CountEntity countEntity = JunkSizeUtils.buildCountEntity(junkGroup.mSize);
      sizeText.setText(
          itemView.getResources().getString(2131755856, countEntity.getResultSize()));
      // Code 0 marks a tap on the check icon, and code 1 a tap on the whole header. Handlers are
      // rebuilt on each bind so a recycled holder points at its current wrapper.
      checkBox.setOnClickListener(
          new SpeedUpItemClickListener(JunkGroupViewHolder.this, junkGroupWrapper, 0));
      // isCheckPart is tested first, so a group flagged partial shows the partial icon even when
      // isChecked is also true.
      if (junkGroup.isCheckPart) {
        checkBox.setImageResource(2131231457);
      } else if (junkGroup.isChecked) {
        checkBox.setImageResource(2131231458);
      } else {
        checkBox.setImageResource(2131231459);
      }
      groupLayout.setOnClickListener(
          new SpeedUpItemClickListener(JunkGroupViewHolder.this, junkGroupWrapper, 1));
    }
  }


  /**
   * Holder for an entry row; three-level entries add separate careful and uncareful sub-rows, each
   * with its own size and check icon.
   */
  public static class
  FirstJunkViewHolder extends RecyclerView.ViewHolder {

    public ItemClickListener<JunkResultWrapper> onItemClickListener;

    public View headerView;

    public ImageView iconView;

    public TextView appNameText;

    public TextView descriptionText;

    public TextView sizeText;

    public ImageView checkBox;

    public LinearLayout levelLayout;


    public LinearLayout carefulLayout;

    public LinearLayout uncarefulLayout;

    public RelativeLayout expandLayout;

    public ImageView carefulCheckBox;

    public ImageView uncarefulCheckBox;

    public TextView uncarefulSizeText;

    public TextView carefulSizeText;


    public FirstJunkViewHolder(@NonNull View itemView,
        ItemClickListener<JunkResultWrapper> itemClickListener) {
      super(itemView);
      this.onItemClickListener = itemClickListener;

      headerView = itemView.findViewById(R.id.header_layout);
      iconView = itemView.findViewById(R.id.icon_view);
      appNameText = itemView.findViewById(R.id.app_name_text);
      descriptionText = itemView.findViewById(R.id.description_text);
      sizeText = itemView.findViewById(2131298545);
      checkBox = itemView.findViewById(2131297076);
      levelLayout = itemView.findViewById(R.id.three_level_layout);
      carefulLayout = itemView.findViewById(R.id.careful_layout);
      uncarefulLayout = itemView.findViewById(R.id.un_careful_layout);
      expandLayout = itemView.findViewById(R.id.expand_layout);

      carefulCheckBox = itemView.findViewById(R.id.intact_check_box);
      uncarefulCheckBox = itemView.findViewById(R.id.un_intact_check_box);
      uncarefulSizeText = itemView.findViewById(R.id.un_careful_size_text);
      carefulSizeText = itemView.findViewById(R.id.careful_size_text);

    }


    public void bindData(JunkResultWrapper itemData) {

      FirstJunkInfo junkInfo = itemData.firstJunkInfo;

      // The header strip is hidden only on the entry flagged as first item.
      if (junkInfo.isFirstItem()) {
        headerView.setVisibility(View.GONE);
      } else {
        headerView.setVisibility(View.VISIBLE);
      }
      CountEntity countEntity = JunkSizeUtils.buildCountEntity(junkInfo.getTotalSize());
      sizeText.setText(countEntity.getResultSize());
      appNameText.setText(junkInfo.getAppName());
      // Without a garbage icon a fixed drawable is shown instead.
      if (junkInfo.getGarbageIcon() != null) {
        iconView.setImageDrawable(junkInfo.getGarbageIcon());
      } else {
        iconView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
            2131231578));
      }
      // Code 0 on the main check icon; the icon set from isAllchecked here may be replaced below
      // for three-level entries.
      checkBox.setOnClickListener(
          new SpeedUpItemTouchListener(FirstJunkViewHolder.this, itemData, 0));
      if (junkInfo.isAllchecked()) {
        checkBox.setImageResource(2131231458);
      } else {
        checkBox.setImageResource(2131231459);
      }
      // The description is made visible first because a recycled holder may have hidden it; APK
      // rows append the version name, cache rows get fixed text and all other types hide it.
      descriptionText.setVisibility(View.VISIBLE);
      //app类型，显示版本
      if (itemData.scanningResultType == ScanningResultType.APK_JUNK) {
        descriptionText.setText(junkInfo.getDescp() + StringDecoder.decode("") + junkInfo.getVersionName());
      } else if (itemData.scanningResultType == ScanningResultType.CACHE_JUNK) {
        descriptionText.setText(StringDecoder.decode(""));
      } else {
        descriptionText.setVisibility(View.GONE);
      }

      // Three-level entries show separate careful / uncareful rows
      if (junkInfo.isIsthreeLevel()) {
        // Three-level entries always hide the description, overriding the choice above.
        descriptionText.setVisibility(View.GONE);
        // The main icon combines both parts: with careful 10 and uncareful 5, careful checked and
        // uncareful not, it shows partial. If only one size is positive, that part's flag alone
        // decides. If both are 0, no branch matches and the isAllchecked icon stays.
        if (junkInfo.getCareFulSize() > 0 && junkInfo.getUncarefulSize() > 0) {
          if (junkInfo.isUncarefulIsChecked() == true && junkInfo.isCarefulIsChecked() == true) {
            checkBox.setImageResource(2131231458);
          } else if (junkInfo.isUncarefulIsChecked() == false && junkInfo.isCarefulIsChecked()
              == false) {
            checkBox.setImageResource(2131231459);
          } else {
            checkBox.setImageResource(2131231457);
          }
        } else if (junkInfo.getCareFulSize() > 0 && junkInfo.getUncarefulSize() == 0) {
          if (junkInfo.isCarefulIsChecked() == true) {
            checkBox.setImageResource(2131231458);
          } else {
            checkBox.setImageResource(2131231459);
          }
        } else if (junkInfo.getCareFulSize() == 0 && junkInfo.getUncarefulSize() > 0) {
          if (junkInfo.isUncarefulIsChecked() == true) {
            checkBox.setImageResource(2131231458);
          } else {
            checkBox.setImageResource(2131231459);
          }
        }
        // Each sub-row icon follows its own flag, whatever its size.
        if (junkInfo.isUncarefulIsChecked() == true) {
          uncarefulCheckBox.setImageResource(2131231458);
        } else {
          uncarefulCheckBox.setImageResource(2131231459);
        }
        if (junkInfo.isCarefulIsChecked() == true) {
          carefulCheckBox.setImageResource(2131231458);
        } else {
          carefulCheckBox.setImageResource(2131231459);
        }

        long carefulSize = junkInfo.getCareFulSize();
        long uncarefulSize = junkInfo.getUncarefulSize();

        // A sub-row with zero size is hidden, and its size text is set only when it is shown.
        if (carefulSize > 0) {
          carefulLayout.setVisibility(View.VISIBLE);
          CountEntity carefulCountEntity = JunkSizeUtils
              .buildCountEntity(junkInfo.getCareFulSize());
          carefulSizeText.setText(carefulCountEntity.getResultSize());
        } else {
          carefulLayout.setVisibility(View.GONE);
        }
        if (uncarefulSize > 0) {
          uncarefulLayout.setVisibility(View.VISIBLE);
          CountEntity uncarefulCountEntity = JunkSizeUtils
              .buildCountEntity(junkInfo.getUncarefulSize());
          uncarefulSizeText.setText(uncarefulCountEntity.getResultSize());
        } else {
          uncarefulLayout.setVisibility(View.GONE);
        }
        // Code 1 marks the uncareful check icon and code 2 the careful one.
        uncarefulCheckBox.setOnClickListener(
            new SpeedUpItemTouchListener(FirstJunkViewHolder.this, itemData, 1));

        carefulCheckBox.setOnClickListener(
            new SpeedUpItemTouchListener(FirstJunkViewHolder.this, itemData, 2));

        // Taps on the expand area go to a ViewClickRouter built with this holder.
        expandLayout
            .setOnClickListener(
                new ViewClickRouter(FirstJunkViewHolder.this));
      } else {
        // Both sub-rows must be hidden here because a recycled holder may have shown them for a
        // three-level entry.
        carefulLayout.setVisibility(View.GONE);
        uncarefulLayout.setVisibility(View.GONE);
      }
    }

  }

}
