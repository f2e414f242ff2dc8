/*
 * Binds a fragment's views with ButterKnife's runtime helpers. The constructor looks up fifteen
 * views in the given root, casts each to its expected widget type and stores it in a field on the
 * fragment. It also attaches click listeners to six more views, all of which call the same
 * fragment handler. unbind() reverses both steps once: it clears the fragment's view fields and
 * detaches those listeners, so the binding must be built before unbind is called and unbound at
 * most once.
 */
package com.solroto.clean.ui.main.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.widget.CircleProgressView;

import app.util.StringDecoder;

public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on it being null to detect a repeated
     * call.
     */
    public ToolFragment target;

    /**
     * These six fields keep the views that received click listeners, because the fragment holds no
     * field for them and unbind needs them to detach the listeners.
     */
    public View view2131298090;
    public View view2131298091;
    public View view2131297716;
    public View view2131298309;
    public View view2131298322;
    public View view2131297714;

    /**
     * Views are looked up by id under source. If any required view is missing or has the wrong
     * type, ButterKnife throws an exception here, leaving the fields assigned before it set and
     * the rest unset.
     */
    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        this.target = target;

        View view;
        String description;
        // The decoded description is passed to both lookup and cast, and ButterKnife puts it in
        // the exception message when either step fails for this id.
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298372, description);
        // castView checks the found view against CircleProgressView, so the layout must use that
        // class or a subclass for this id.
        target.mToolCircleProgress = Utils.castView(view, 2131298372, description, CircleProgressView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298733, description);
        target.mTvToolPercentNum = Utils.castView(view, 2131298733, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298652, description);
        target.mTvPhoneSpaceState = Utils.castView(view, 2131298652, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298542, description);
        target.mTvChatTitle = Utils.castView(view, 2131298542, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298669, description);
        target.mTvQqTitle = Utils.castView(view, 2131298669, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298539, description);
        target.mTvChatGbTitle = Utils.castView(view, 2131298539, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298666, description);
        target.mTvQqGbTitle = Utils.castView(view, 2131298666, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298565, description);
        target.mTvDefChatTitle = Utils.castView(view, 2131298565, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298566, description);
        target.mTvDefQqTitle = Utils.castView(view, 2131298566, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298540, description);
        target.mTvChatSubTitle = Utils.castView(view, 2131298540, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298667, description);
        target.mTvQqSubTitle = Utils.castView(view, 2131298667, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298541, description);
        target.mTvDefChatSubTitleGb = Utils.castView(view, 2131298541, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298668, description);
        target.mTvDefQqSubTitleGb = Utils.castView(view, 2131298668, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131298651, description);
        target.mTvPhoneSpace = Utils.castView(view, 2131298651, description, TextView.class);
        description = StringDecoder.decode("");
        view = Utils.findRequiredView(source, 2131297728, description);
        // Because this field is cast to LinearLayout, changing the layout element for this id to
        // another container type makes binding throw.
        target.llTopLayout = Utils.castView(view, 2131297728, description, LinearLayout.class);
        // From here on, the found views are stored only in this binding, not on the fragment, and
        // are bound only for clicks.
        view = Utils.findRequiredView(source, 2131298090, StringDecoder.decode(""));
        view2131298090 = view;
        // The anonymous listener captures the final target parameter, so this view keeps a
        // reference to the fragment until unbind removes the listener.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // All six listeners call this one method and pass the clicked view. That argument
                // is the only thing that tells the handler which of the six views fired.
                target.onCoolingViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298091, StringDecoder.decode(""));
        view2131298091 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onCoolingViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297716, StringDecoder.decode(""));
        view2131297716 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onCoolingViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298309, StringDecoder.decode(""));
        view2131298309 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onCoolingViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131298322, StringDecoder.decode(""));
        view2131298322 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onCoolingViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297714, StringDecoder.decode(""));
        view2131297714 = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onCoolingViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolFragment target = this.target;
        // A second unbind finds target already null and fails here instead of clearing the
        // references again.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        // The field is cleared before the views are released, so even an unbind that throws
        // further down counts as done.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after its view hierarchy is
        // torn down.
        target.mToolCircleProgress = null;
        target.mTvToolPercentNum = null;
        target.mTvPhoneSpaceState = null;
        target.mTvChatTitle = null;
        target.mTvQqTitle = null;
        target.mTvChatGbTitle = null;
        target.mTvQqGbTitle = null;
        target.mTvDefChatTitle = null;
        target.mTvDefQqTitle = null;
        target.mTvChatSubTitle = null;
        target.mTvQqSubTitle = null;
        target.mTvDefChatSubTitleGb = null;
        target.mTvDefQqSubTitleGb = null;
        target.mTvPhoneSpace = null;
        target.llTopLayout = null;

        // Removing the listener also drops the reference to the fragment that the listener
        // captured. Then the field is nulled so this binding releases the view as well.
        view2131298090.setOnClickListener(null);
        view2131298090 = null;
        view2131298091.setOnClickListener(null);
        view2131298091 = null;
        view2131297716.setOnClickListener(null);
        view2131297716 = null;
        view2131298309.setOnClickListener(null);
        view2131298309 = null;
        view2131298322.setOnClickListener(null);
        view2131298322 = null;
        view2131297714.setOnClickListener(null);
        view2131297714 = null;
    }
}
