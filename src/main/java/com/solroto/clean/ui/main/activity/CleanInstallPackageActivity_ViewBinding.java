/*
 * Binds the install-package cleaning screen's layout views to fields of the target activity and
 * sends clicks on four views (install tab, delete button, select-all manager, uninstall tab) to
 * the activity's onViewClick. The constructor looks up each view by id in the source layout and
 * casts it to a type wherever the activity has a typed field. It keeps the four clickable views in
 * this binding's own fields, so unbind can remove their listeners after the activity's fields are
 * cleared. Create it after the layout exists, then call unbind once.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

/**
 * 安装包清理界面绑定类
 * <p>
 * 功能：实现安装包清理界面的视图元素绑定
 * 核心作用：将XML布局中的视图组件与Java代码关联，处理点击事件监听
 * 支持功能：安装/卸载切换、选择操作、删除操作的交互
 */
public class CleanInstallPackageActivity_ViewBinding implements Unbinder {
  /** 安装包清理Activity实例引用 */
  public CleanInstallPackageActivity target;

  /** 安装选择视图引用 */
  public View viewTxtInstall;

  /** 卸载选择视图引用 */
  public View viewTwo;

  /** 删除按钮视图引用 */
  public View viewBtnDel;

  /** 全选相关视图引用 */
  public View viewOne;

  /**
   * 视图绑定构造函数
   * <p>
   * 功能：完成安装包清理界面所有视图对象的绑定和事件监听器设置
   * 核心作用：将XML布局中的视图与Java代码关联起来
   * 支持功能：绑定RecyclerView、TextView、Button等视图组件
   *
   * @param target Activity实例
   * @param source 布局根视图
   */
  @UiThread
  public CleanInstallPackageActivity_ViewBinding(CleanInstallPackageActivity target, View source) {
    // The target is kept so unbind can clear its fields; a non-null target also marks the binding
    // as still active.
    this.target = target;

    // This variable is reused for each looked-up view while it is cast, kept or given a listener.
    View view;
    // 文件列表视图绑定
    view = Utils.findRequiredView(source, R.id.cl_file_list, StringDecoder.decode(""));
    // castView checks the view's type, so a wrong view type in the layout fails at bind time
    // rather than at first use.
    target.mRecyclerView = Utils.castView(view, R.id.cl_file_list, StringDecoder.decode(""), RecyclerView.class);
    // 安装选择视图绑定
    view = Utils.findRequiredView(source, R.id.cl_clean_tab_tv_install, StringDecoder.decode(""));
    target.mTxtInstall = Utils.castView(view, R.id.cl_clean_tab_tv_install, StringDecoder.decode(""), TextView.class);
    // The untyped view is also kept here, so unbind can still remove its listener after
    // target.mTxtInstall has been set to null.
    viewTxtInstall = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        // Every click listener in this constructor forwards to the same target.onViewClick, which
        // must tell the views apart by the view passed in.
        target.onViewClick(p0);
      }
    });
    // 安装选择线视图绑定
    target.mViewLineIntall = Utils.findRequiredView(source, R.id.cl_clean_tab_install_line, StringDecoder.decode(""));
    // 卸载选择线视图绑定
    target.mViewLineUninstall = Utils.findRequiredView(source, R.id.cl_clean_tab_uninstall_line, StringDecoder.decode(""));
    // 删除按钮视图绑定
    view = Utils.findRequiredView(source, R.id.cl_clean_btn_del, StringDecoder.decode(""));
    target.mBtnDel = Utils.castView(view, R.id.cl_clean_btn_del, StringDecoder.decode(""), Button.class);
    viewBtnDel = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // 全选复选框视图绑定
    target.mCheckBoxAll = Utils.castView(Utils.findRequiredView(source, R.id.cl_check_all, StringDecoder.decode("")), R.id.cl_check_all, StringDecoder.decode(""), ImageButton.class);
    // 全选容器视图绑定
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.cl_check_all_ll, StringDecoder.decode("")), R.id.cl_check_all_ll, StringDecoder.decode(""), LinearLayout.class);
    // 空视图绑定
    target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.cl_clean_emptyview_include, StringDecoder.decode("")), R.id.cl_clean_emptyview_include, StringDecoder.decode(""), LinearLayout.class);
    // 全选相关视图绑定
    view = Utils.findRequiredView(source, R.id.cl_check_manager, StringDecoder.decode(""));
    // The activity has no field for this view, so this reference is the only way unbind can reach
    // it to detach the listener.
    viewOne = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // 卸载选择视图绑定
    view = Utils.findRequiredView(source, R.id.cl_clean_tab_tv_uninstall, StringDecoder.decode(""));
    // Like the select-all manager, the uninstall tab is only made clickable and is not given to
    // the activity.
    viewTwo = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * 解绑视图对象
   * <p>
   * 功能：清理视图绑定，避免内存泄漏
   * 核心作用：将所有视图引用设置为null，解除事件监听器
   */
  @CallSuper
  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared just below.
    CleanInstallPackageActivity target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // Clearing the target before the other work ensures a repeated call stops at the check above.
    this.target = null;

    // 清理视图引用
    target.mRecyclerView = null;
    // Clearing these fields stops the activity from holding on to the views after unbind.
    target.mTxtInstall = null;
    target.mViewLineIntall = null;
    target.mViewLineUninstall = null;
    target.mBtnDel = null;
    target.mCheckBoxAll = null;
    target.mLLCheckAll = null;
    target.mLLEmptyView = null;

    // 解除事件监听器
    viewTxtInstall.setOnClickListener(null);
    // A field is set to null only after its listener is removed, because the view cannot be
    // reached once the field is gone.
    viewTxtInstall = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
  }
}
