/*
 * Looks up the views of MineFragment's layout under a given root view, stores the scroll view on
 * the fragment, and attaches click listeners to nine more views that each call the fragment's
 * onViewClicked with the clicked view. The constructor does all lookups and wiring at once. unbind
 * reverses this by clearing the fragment's field, detaching each listener and dropping the held
 * references. unbind can succeed only once, so each instance covers a single bind-then-release
 * cycle.
 */
package com.solroto.clean.ui.clean.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.ui.clean.view.ObservableScrollView;

import app.util.StringDecoder;

/**
 * Binds the views and click handlers of {@link MineFragment}.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; set in the constructor and nulled in
   * unbind, where a null value means this binding was already released.
   */
  public MineFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the fragment has no
   * field for them.
   */
  public View view2131298151;

  public View view2131296918;

  public View view2131298018;

  public View view2131297732;

  public View view2131296608;

  public View view2131298217;

  public View view2131297168;

  public View view2131298948;

  public View view2131298921;

  /**
   * findRequiredView searches under source for each id and throws if it is absent, so a layout
   * missing any of these ten views fails here at bind time rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    String description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297760, description);
    // castView checks that the found view is an ObservableScrollView before assigning it, and
    // throws otherwise.
    target.mScrollView = Utils.castView(view, 2131297760, description, ObservableScrollView.class);
    view = Utils.findRequiredView(source, 2131298151, StringDecoder.decode(""));
    view2131298151 = view;
    // All nine listeners forward to the same method, so onViewClicked has to tell the taps apart
    // from the view it receives.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296918, StringDecoder.decode(""));
    view2131296918 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298018, StringDecoder.decode(""));
    view2131298018 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297732, StringDecoder.decode(""));
    view2131297732 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296608, StringDecoder.decode(""));
    view2131296608 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298217, StringDecoder.decode(""));
    view2131298217 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297168, StringDecoder.decode(""));
    view2131297168 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298948, StringDecoder.decode(""));
    view2131298948 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298921, StringDecoder.decode(""));
    view2131298921 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken and the field cleared first, so a second unbind call finds null and
    // throws IllegalStateException instead of touching views again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mScrollView = null;

    // Removing each listener stops these anonymous listeners, which hold the fragment, from firing
    // or keeping the fragment reachable through these views.
    view2131298151.setOnClickListener(null);
    view2131298151 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131298948.setOnClickListener(null);
    view2131298948 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
  }
}
