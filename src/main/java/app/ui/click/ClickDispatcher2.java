/*
 * Routes clicks from many screens through one View.OnClickListener class. Each constructor stores
 * a fixed kind code and three untyped references, and onClick switches on that code and casts the
 * references back to the types that constructor took. Most kinds pass the references and the
 * clicked view to a static handler on the owning adapter or activity. The password-visibility
 * toggle, the expand and collapse of list rows, and the check toggle are handled directly in
 * onClick.
 */
package app.ui.click;

import app.wifi.dialog.WifiConnectDialog;

import network.WifiDataItem;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.solroto.wifi.R;
import cn.solroto.wifi.presenter.WifiListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.bean.BigFileInfoEntity;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;
import com.solroto.clean.ui.securityfinish.view.FinishCardView;

import kotlin.jvm.internal.Intrinsics;

import cleancard.StyledTextItem;

import holder.VirusScanListener;

import kotlin.text.StringsKt;

import app.clean.listeners.BigFileClickListener;

import items.PowerItemListener;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick; each constructor assigns one fixed value from 0 to 10, and a
     * value with no case makes a click do nothing.
     */
    public final int kind;
    /**
     * The meaning of target, holder and extra depends on kind, and the casts in onClick only hold
     * because each kind comes from exactly one constructor with those argument types.
     */
    public final Object target;
    public final Object holder;
    public final Object extra;

    /**
     * Kind 0 is a Wi-Fi list row; the adapter, its view holder and the row's item go unchanged to
     * WifiListAdapter.onItemClick.
     */
    public ClickDispatcher2(WifiListAdapter adapter, WifiListAdapter.WifiListViewHolder viewHolder, WifiDataItem item) {
        kind = 0;
        target = adapter;
        holder = viewHolder;
        extra = item;
    }

    @Override
    public final void onClick(View view) {
        // A new constructor needs a matching case that casts the three fields in the same order
        // they were stored.
        switch (kind) {
            case 0: {
                WifiListAdapter adapter = (WifiListAdapter) target;
                WifiListAdapter.WifiListViewHolder holderRef = (WifiListAdapter.WifiListViewHolder) holder;
                WifiDataItem item = (WifiDataItem) extra;
                WifiListAdapter.onItemClick(adapter, holderRef, item, view);
                break;
            }
            case 1: {
                ImageView tagView = (ImageView) target;
                EditText editText = (EditText) holder;
                WifiConnectDialog dialog = (WifiConnectDialog) extra;
                // Throws a NullPointerException if the dialog is null, before any view changes;
                // the dialog's context is what loads the icon drawables.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The tag holds the visibility state, so it must be set before the first click, or
                // getTag() returns null and toString() throws.
                CharSequence tagValue = tagView.getTag().toString();
                // A tag containing icon_eye_close means the text is masked. For example, tag
                // "icon_eye_close" switches to plain text, shows the open-eye icon and stores
                // "icon_eye_open"; the next click takes the else branch and masks the text again.
                if (StringsKt.contains(tagValue, "icon_eye_close", false)) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tagView.setImageDrawable(dialog.context.getDrawable(R.drawable.icon_eye_open));
                    tagView.setTag("icon_eye_open");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tagView.setImageDrawable(dialog.context.getDrawable(R.drawable.icon_eye_close));
                    tagView.setTag("icon_eye_close");
                }
                // Puts the cursor after the last character once the transformation method has been
                // swapped.
                editText.setSelection(editText.getText().length());
                break;
            }
            case 2: {
                AutomaticVirusActivity activity = (AutomaticVirusActivity) target;
                VirusScanListener listenerA = (VirusScanListener) holder;
                VirusScanListener listenerB = (VirusScanListener) extra;
                AutomaticVirusActivity.onTimeSetClick(activity, listenerA, listenerB, view);
                break;
            }
            case 3: {
                NewCleanFinishPlusActivity activity = (NewCleanFinishPlusActivity) target;
                FinishCardView cardView = (FinishCardView) holder;
                StyledTextItem modelItem = (StyledTextItem) extra;
                NewCleanFinishPlusActivity.onCardClick(activity, cardView, modelItem, view);
                break;
            }
            case 4: {
                CleanBigFileAdapter adapter = (CleanBigFileAdapter) target;
                BigFileInfoEntity entity = (BigFileInfoEntity) holder;
                Dialog dialog = (Dialog) extra;
                CleanBigFileAdapter.onDialogClick(adapter, entity, dialog, view);
                break;
            }
            case 5: {
                CleanBigFileAdapter adapter = (CleanBigFileAdapter) target;
                BigFileInfoEntity entity = (BigFileInfoEntity) holder;
                CleanBigFileAdapter.ViewHolder holderRef = (CleanBigFileAdapter.ViewHolder) extra;
                CleanBigFileAdapter.onItemClick(adapter, entity, holderRef, view);
                break;
            }
            case 6: {
                CleanExpandAdapter adapter = (CleanExpandAdapter) target;
                ThirdLevelEntity entity = (ThirdLevelEntity) holder;
                Dialog dialog = (Dialog) extra;
                CleanExpandAdapter.onDialogClick(adapter, entity, dialog, view);
                break;
            }
            case 7: {
                CleanExpandAdapter.FirstLevelProvider provider = (CleanExpandAdapter.FirstLevelProvider) target;
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) holder;
                FirstLevelEntity entity = (FirstLevelEntity) extra;

                // The position is read when the click happens, not when the row was bound, so it
                // follows any moves made since binding.
                int position = viewHolder.getAdapterPosition();
                // The entity's own expanded flag decides the action: an expanded row collapses at
                // its position, a collapsed row expands.
                if (entity.isExpanded()) {
                    provider.adapter.collapse(position);
                } else {
                    provider.adapter.expand(position);
                }
                break;
            }
            case 8: {
                CleanExpandAdapter.SecondLevelProvider provider = (CleanExpandAdapter.SecondLevelProvider) target;
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) holder;
                SecondLevelEntity entity = (SecondLevelEntity) extra;

                // Same toggle as the first level, applied to a second-level row.
                int position = viewHolder.getAdapterPosition();
                if (entity.isExpanded()) {
                    provider.adapter.collapse(position);
                } else {
                    provider.adapter.expand(position);
                }
                break;
            }
            case 9: {
                CleanExpandAdapter.ThirdLevelProvider provider = (CleanExpandAdapter.ThirdLevelProvider) target;
                ThirdLevelEntity entity = (ThirdLevelEntity) holder;
                BaseViewHolder viewHolder = (BaseViewHolder) extra;

                if (entity.isChecked()) {
                    entity.setChecked(false);
                    // Unchecking redraws only this row's check view, while checking below redraws
                    // the whole list with notifyDataSetChanged.
                    viewHolder.getView(R.id.check).setSelected(false);
                    if (provider.adapter.mOnItemSelectListener != null) {
                        // The adapter's select listener must be a BigFileClickListener, otherwise
                        // this cast throws; its activity is told the entity is now unchecked.
                        CleanBigFileActivity.onItemSelected(((BigFileClickListener) provider.adapter.mOnItemSelectListener).activity, false, entity);
                    }
                } else {
                    entity.setChecked(true);
                    provider.adapter.notifyDataSetChanged();
                    if (provider.adapter.mOnItemSelectListener != null) {
                        // Tells the same activity that the entity is now checked.
                        CleanBigFileActivity.onItemSelected(((BigFileClickListener) provider.adapter.mOnItemSelectListener).activity, true, entity);
                    }
                }
                break;
            }
            case 10: {
                SuperPowerCleanAdapter adapter = (SuperPowerCleanAdapter) target;
                PowerChildInfo info = (PowerChildInfo) holder;
                PowerItemListener listener = (PowerItemListener) extra;
                SuperPowerCleanAdapter.dispatchChildClick(adapter, info, listener, view);
                break;
            }
        }
    }

    /**
     * Kind 1 ties an eye icon to a password EditText; the icon's tag is read and rewritten on
     * every click.
     */
    public ClickDispatcher2(ImageView tagView, EditText editText, WifiConnectDialog dialog) {
        kind = 1;
        target = tagView;
        holder = editText;
        extra = dialog;
    }

    public ClickDispatcher2(AutomaticVirusActivity activity, VirusScanListener listenerA, VirusScanListener listenerB) {
        kind = 2;
        target = activity;
        holder = listenerA;
        extra = listenerB;
    }

    public ClickDispatcher2(NewCleanFinishPlusActivity activity, FinishCardView cardView, StyledTextItem modelItem) {
        kind = 3;
        target = activity;
        holder = cardView;
        extra = modelItem;
    }

    /**
     * Kinds 4 and 5 take the same first two types and differ only in the third argument, a Dialog
     * or a ViewHolder, which keeps the overloads distinct.
     */
    public ClickDispatcher2(CleanBigFileAdapter adapter, BigFileInfoEntity entity, Dialog dialog) {
        kind = 4;
        target = adapter;
        holder = entity;
        extra = dialog;
    }

    public ClickDispatcher2(CleanBigFileAdapter adapter, BigFileInfoEntity entity, CleanBigFileAdapter.ViewHolder holderRef) {
        kind = 5;
        target = adapter;
        holder = entity;
        extra = holderRef;
    }

    public ClickDispatcher2(CleanExpandAdapter.FirstLevelProvider provider, BaseViewHolder viewHolder, FirstLevelEntity firstLevelEntity) {
        kind = 7;
        target = provider;
        holder = viewHolder;
        extra = firstLevelEntity;
    }

    public ClickDispatcher2(CleanExpandAdapter.SecondLevelProvider provider, BaseViewHolder viewHolder, SecondLevelEntity secondLevelEntity) {
        kind = 8;
        target = provider;
        holder = viewHolder;
        extra = secondLevelEntity;
    }

    public ClickDispatcher2(CleanExpandAdapter.ThirdLevelProvider provider, ThirdLevelEntity entity, BaseViewHolder viewHolder) {
        kind = 9;
        target = provider;
        holder = entity;
        extra = viewHolder;
    }

    /**
     * Kind 6 stores an expand adapter, a third-level entity and a dialog for
     * CleanExpandAdapter.onDialogClick.
     */
    public ClickDispatcher2(CleanExpandAdapter expandAdapter, ThirdLevelEntity entity, Dialog dialog) {
        kind = 6;
        target = expandAdapter;
        holder = entity;
        extra = dialog;
    }

    public ClickDispatcher2(SuperPowerCleanAdapter adapter, PowerChildInfo info, PowerItemListener listener) {
        kind = 10;
        target = adapter;
        holder = info;
        extra = listener;
    }
}
