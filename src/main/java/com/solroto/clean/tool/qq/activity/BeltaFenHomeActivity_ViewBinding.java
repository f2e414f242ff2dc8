/*
 * Wires the views of a BeltaFenHomeActivity layout into the activity's fields and click handling,
 * then takes that wiring down again. The constructor finds each required view in the source view
 * by its numeric id, casts it to the declared widget type and stores it on the target. Eleven of
 * the found views also get a SafeClickListener whose onSafeClick forwards the view to
 * target.onClickView. This object keeps its own references to those clickable views so that unbind
 * can detach their listeners after it clears every field it set on the activity.
 */
package com.solroto.clean.tool.qq.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import app.util.StringDecoder;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases the views by calling
 * unbind once; after that the object has no target and rejects further unbinds.
 */
public class BeltaFenHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  public BeltaFenHomeActivity target;

  /**
   * Each ...View field keeps the raw view that was given a click listener, so unbind can call
   * setOnClickListener(null) on it; the first six also back a typed field on the target.
   */
  public View tv1TopView;

  public View tv1FileView;

  public View tvDeleteView;

  public View tvSelect1View;

  public View ivGabcacheView;

  public View ivChatfileView;

  /**
   * allFilesView through extraView are found only to carry a click listener; the activity gets no
   * field for them.
   */
  public View allFilesView;

  public View selectsView;

  public View cleanView;

  public View scanView;

  public View extraView;

  /**
   * Must run on the UI thread because it touches views. Each lookup fails fast:
   * Utils.findRequiredView throws IllegalStateException when the id is not under source, and
   * Utils.castView throws when the found view is not of the requested class.
   */
  @UiThread
  public BeltaFenHomeActivity_ViewBinding(BeltaFenHomeActivity target, View source) {
    this.target = target;

    // The decoded text only serves as the description that Utils puts into its error message; it
    // is decoded once and reused for both the lookup and the cast.
    String text0 = StringDecoder.decode("");
    target.tvGabsize = Utils.castView(Utils.findRequiredView(source, 2131298587, text0), 2131298587, text0, TextView.class);
    String text1 = StringDecoder.decode("");
    target.tvGb = Utils.castView(Utils.findRequiredView(source, 2131298589, text1), 2131298589, text1, TextView.class);
    String text2 = StringDecoder.decode("");
    // Containers are cast to RelativeLayout, ConstraintLayout or LinearLayout and images to
    // ImageView; if the layout's actual widget differs, binding throws here rather than on later
    // use.
    target.relGasize = Utils.castView(Utils.findRequiredView(source, 2131298062, text2), 2131298062, text2, RelativeLayout.class);
    String text3 = StringDecoder.decode("");
    target.relSelects = Utils.castView(Utils.findRequiredView(source, 2131298068, text3), 2131298068, text3, RelativeLayout.class);
    String text4 = StringDecoder.decode("");
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, 2131298664, text4), 2131298664, text4, TextView.class);
    // For clickable views the untyped View is held in a local so the same instance feeds the typed
    // target field, the listener and the field kept here; the description is decoded separately
    // for the lookup and the cast.
    View view0 = Utils.findRequiredView(source, 2131298411, StringDecoder.decode(""));
    target.tv1Top = Utils.castView(view0, 2131298411, StringDecoder.decode(""), TextView.class);
    tv1TopView = view0;
    // The anonymous listener captures the constructor parameter target, not the field, so it still
    // reaches the activity after unbind clears this.target unless the listener itself is removed.
    view0.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    String text5 = StringDecoder.decode("");
    target.tvVideoSize = Utils.castView(Utils.findRequiredView(source, 2131298741, text5), 2131298741, text5, TextView.class);
    String text6 = StringDecoder.decode("");
    target.tvPicSize = Utils.castView(Utils.findRequiredView(source, 2131298654, text6), 2131298654, text6, TextView.class);
    String text7 = StringDecoder.decode("");
    target.tvFileSize = Utils.castView(Utils.findRequiredView(source, 2131298583, text7), 2131298583, text7, TextView.class);
    String text8 = StringDecoder.decode("");
    target.tvAudSize = Utils.castView(Utils.findRequiredView(source, 2131298526, text8), 2131298526, text8, TextView.class);
    String text9 = StringDecoder.decode("");
    target.tvWxgabageSize = Utils.castView(Utils.findRequiredView(source, 2131298776, text9), 2131298776, text9, TextView.class);
    View view1 = Utils.findRequiredView(source, 2131298410, StringDecoder.decode(""));
    target.tv1File = Utils.castView(view1, 2131298410, StringDecoder.decode(""), TextView.class);
    tv1FileView = view1;
    view1.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view2 = Utils.findRequiredView(source, 2131298568, StringDecoder.decode(""));
    target.tvDelete = Utils.castView(view2, 2131298568, StringDecoder.decode(""), TextView.class);
    tvDeleteView = view2;
    view2.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view3 = Utils.findRequiredView(source, 2131298680, StringDecoder.decode(""));
    target.tvSelect1 = Utils.castView(view3, 2131298680, StringDecoder.decode(""), TextView.class);
    tvSelect1View = view3;
    view3.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    String text10 = StringDecoder.decode("");
    target.tvSelectSize = Utils.castView(Utils.findRequiredView(source, 2131298689, text10), 2131298689, text10, TextView.class);
    String text11 = StringDecoder.decode("");
    target.tvVideoDes = Utils.castView(Utils.findRequiredView(source, 2131298740, text11), 2131298740, text11, TextView.class);
    String text12 = StringDecoder.decode("");
    target.tvPicDes = Utils.castView(Utils.findRequiredView(source, 2131298653, text12), 2131298653, text12, TextView.class);
    String text13 = StringDecoder.decode("");
    target.tvFileDes = Utils.castView(Utils.findRequiredView(source, 2131298582, text13), 2131298582, text13, TextView.class);
    String text14 = StringDecoder.decode("");
    target.tvAudDes = Utils.castView(Utils.findRequiredView(source, 2131298525, text14), 2131298525, text14, TextView.class);
    String text15 = StringDecoder.decode("");
    target.iv_dun = Utils.castView(Utils.findRequiredView(source, 2131297087, text15), 2131297087, text15, ImageView.class);
    View view4 = Utils.findRequiredView(source, 2131297089, StringDecoder.decode(""));
    target.ivGabcache = Utils.castView(view4, 2131297089, StringDecoder.decode(""), ImageView.class);
    ivGabcacheView = view4;
    view4.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    String text16 = StringDecoder.decode("");
    target.ivScanFrame = Utils.castView(Utils.findRequiredView(source, 2131297128, text16), 2131297128, text16, ImageView.class);
    View view5 = Utils.findRequiredView(source, 2131297072, StringDecoder.decode(""));
    target.ivChatfile = Utils.castView(view5, 2131297072, StringDecoder.decode(""), ImageView.class);
    ivChatfileView = view5;
    view5.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    String text17 = StringDecoder.decode("");
    target.ivHua3 = Utils.castView(Utils.findRequiredView(source, 2131297092, text17), 2131297092, text17, ImageView.class);
    String text18 = StringDecoder.decode("");
    target.tvSelectAud = Utils.castView(Utils.findRequiredView(source, 2131298693, text18), 2131298693, text18, TextView.class);
    String text19 = StringDecoder.decode("");
    target.tvSelectPic = Utils.castView(Utils.findRequiredView(source, 2131298696, text19), 2131298696, text19, TextView.class);
    String text20 = StringDecoder.decode("");
    target.tvSelectVideo = Utils.castView(Utils.findRequiredView(source, 2131298697, text20), 2131298697, text20, TextView.class);
    String text21 = StringDecoder.decode("");
    target.tvSelectFile = Utils.castView(Utils.findRequiredView(source, 2131298694, text21), 2131298694, text21, TextView.class);
    String text22 = StringDecoder.decode("");
    target.ivHua1 = Utils.castView(Utils.findRequiredView(source, 2131297090, text22), 2131297090, text22, ImageView.class);
    String text23 = StringDecoder.decode("");
    target.consGabcache = Utils.castView(Utils.findRequiredView(source, 2131296725, text23), 2131296725, text23, ConstraintLayout.class);
    String text24 = StringDecoder.decode("");
    target.consAllfiles = Utils.castView(Utils.findRequiredView(source, 2131296721, text24), 2131296721, text24, ConstraintLayout.class);
    String text25 = StringDecoder.decode("");
    target.lineSming = Utils.castView(Utils.findRequiredView(source, 2131297651, text25), 2131297651, text25, LinearLayout.class);
    String text26 = StringDecoder.decode("");
    target.lineSmed = Utils.castView(Utils.findRequiredView(source, 2131297650, text26), 2131297650, text26, LinearLayout.class);
    // From here the found views go only into this object's fields; the target is reached only
    // through onClickView.
    View view6 = Utils.findRequiredView(source, 2131296722, StringDecoder.decode(""));
    allFilesView = view6;
    view6.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view7 = Utils.findRequiredView(source, 2131297068, StringDecoder.decode(""));
    selectsView = view7;
    view7.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view8 = Utils.findRequiredView(source, 2131296723, StringDecoder.decode(""));
    cleanView = view8;
    view8.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view9 = Utils.findRequiredView(source, 2131296729, StringDecoder.decode(""));
    scanView = view9;
    view9.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    View view10 = Utils.findRequiredView(source, 2131296735, StringDecoder.decode(""));
    extraView = view10;
    view10.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeltaFenHomeActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException with the decoded
    // message, so the release runs at most once.
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    // Clearing the field before touching any view marks the binding released even if a later step
    // fails.
    this.target = null;

    // Nulling each field the constructor assigned drops the activity's references to the views;
    // this list has to match the constructor's assignments one for one, or a view stays reachable
    // through the activity.
    target.tvGabsize = null;
    target.tvGb = null;
    target.relGasize = null;
    target.relSelects = null;
    target.tv_ql = null;
    target.tv1Top = null;
    target.tvVideoSize = null;
    target.tvPicSize = null;
    target.tvFileSize = null;
    target.tvAudSize = null;
    target.tvWxgabageSize = null;
    target.tv1File = null;
    target.tvDelete = null;
    target.tvSelect1 = null;
    target.tvSelectSize = null;
    target.tvVideoDes = null;
    target.tvPicDes = null;
    target.tvFileDes = null;
    target.tvAudDes = null;
    target.iv_dun = null;
    target.ivGabcache = null;
    target.ivScanFrame = null;
    target.ivChatfile = null;
    target.ivHua3 = null;
    target.tvSelectAud = null;
    target.tvSelectPic = null;
    target.tvSelectVideo = null;
    target.tvSelectFile = null;
    target.ivHua1 = null;
    target.consGabcache = null;
    target.consAllfiles = null;
    target.lineSming = null;
    target.lineSmed = null;

    // Removing each listener cuts the path from the view back to the activity held by the captured
    // target. These fields are non-null here because the constructor set all of them before
    // returning and findRequiredView throws rather than returning null.
    tv1TopView.setOnClickListener(null);
    tv1TopView = null;
    tv1FileView.setOnClickListener(null);
    tv1FileView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    ivGabcacheView.setOnClickListener(null);
    ivGabcacheView = null;
    ivChatfileView.setOnClickListener(null);
    ivChatfileView = null;
    // allFilesView through extraView have no target field, so detaching the listener and dropping
    // this reference is all the cleanup they get.
    allFilesView.setOnClickListener(null);
    allFilesView = null;
    selectsView.setOnClickListener(null);
    selectsView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    extraView.setOnClickListener(null);
    extraView = null;
  }
}
