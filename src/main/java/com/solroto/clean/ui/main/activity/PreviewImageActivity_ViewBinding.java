/*
 * Fills PreviewImageActivity's view fields from a layout and clears them again. The constructor
 * resolves seven required views by id, checks each against its expected widget type (ViewPager,
 * RecyclerView, TextView or ImageView) and assigns it to the target. unbind releases the target
 * and nulls the same seven fields. No click listeners are installed here, so unbind has nothing to
 * detach.
 */
package com.solroto.clean.ui.main.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  public PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and castView throws if the view has another type,
    // so a mismatched layout stops construction partway with the earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.view_pager, StringDecoder.decode(""));
    target.mViewPager = Utils.castView(view, R.id.view_pager, StringDecoder.decode(""), ViewPager.class);
    view = Utils.findRequiredView(source, R.id.recycle_view, StringDecoder.decode(""));
    target.recycle_view = Utils.castView(view, R.id.recycle_view, StringDecoder.decode(""), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pos, StringDecoder.decode(""));
    target.tv_pos = Utils.castView(view, R.id.tv_pos, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_count, StringDecoder.decode(""));
    target.tvSelectCount = Utils.castView(view, R.id.tv_select_count, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_image, StringDecoder.decode(""));
    target.tvSelectImage = Utils.castView(view, R.id.tv_select_image, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, StringDecoder.decode(""));
    target.tvDelete = Utils.castView(view, R.id.tv_delete, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, StringDecoder.decode(""));
    target.iv_back = Utils.castView(view, R.id.iv_back, StringDecoder.decode(""), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    // Clearing target before touching the fields makes any further unbind call hit the exception
    // above.
    this.target = null;

    target.mViewPager = null;
    target.recycle_view = null;
    target.tv_pos = null;
    target.tvSelectCount = null;
    target.tvSelectImage = null;
    target.tvDelete = null;
    target.iv_back = null;
  }
}
