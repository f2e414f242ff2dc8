/*
 * Attaches four views from an inflated PermissionActivity layout to the activity's fields, and
 * detaches them again on unbind. The constructor finds each id in the source view and casts it to
 * the expected widget type. If any view is missing or has another type, construction fails. Unbind
 * may run only once after construction, because a second call finds the target already cleared and
 * throws.
 */
package com.solroto.clean.ui.usercenter.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class PermissionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  public PermissionActivity target;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    // Each decoded description is passed to both the lookup and the cast, so it appears in the
    // exception message if that view is missing or has the wrong type.
    String backDescription = StringDecoder.decode("");
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, backDescription), R.id.iv_back, backDescription, ImageView.class);
    String permissionDescription = StringDecoder.decode("");
    target.line_permiht = Utils.castView(Utils.findRequiredView(source, R.id.line_permiht, permissionDescription), R.id.line_permiht, permissionDescription, LinearLayout.class);
    String floatDescription = StringDecoder.decode("");
    target.line_xfc = Utils.castView(Utils.findRequiredView(source, R.id.line_xfc, floatDescription), R.id.line_xfc, floatDescription, LinearLayout.class);
    String locationDescription = StringDecoder.decode("");
    target.line_dingwei = Utils.castView(Utils.findRequiredView(source, R.id.line_dingwei, locationDescription), R.id.line_dingwei, locationDescription, LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // The target is cleared before the fields are nulled, so any later unbind throws instead of
    // running twice.
    this.target = null;

    target.iv_back = null;
    target.line_permiht = null;
    target.line_xfc = null;
    target.line_dingwei = null;
  }
}
