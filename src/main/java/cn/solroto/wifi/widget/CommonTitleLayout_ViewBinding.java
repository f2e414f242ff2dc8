/*
 * Binds the child views of a CommonTitleLayout to its fields using Butter Knife. The constructor
 * finds each required view by id inside the source view and stores it on the target. unbind clears
 * those fields again. The fields are only filled once the constructor has run, and unbind may be
 * called just once per binding.
 */
package cn.solroto.wifi.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.solroto.wifi.R;

public class CommonTitleLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    public CommonTitleLayout target;

    @UiThread
    public CommonTitleLayout_ViewBinding(CommonTitleLayout target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and castView throws if the view is not an
        // ImageView; in both cases the quoted field name goes into the error message.
        target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMiddleTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_middle_title, "field 'tvMiddleTitle'"), R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
        target.tvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        // topMiddle and line_view are stored as plain View, so no cast is needed.
        target.topMiddle = Utils.findRequiredView(source, R.id.view_top_middle, "field 'topMiddle'");
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.content_rl = Utils.castView(Utils.findRequiredView(source, R.id.content_rl, "field 'content_rl'"), R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTitleLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvMiddleTitle = null;
        target.tvRight = null;
        target.rootLayout = null;
        target.topMiddle = null;
        target.line_view = null;
        target.content_rl = null;
    }
}
