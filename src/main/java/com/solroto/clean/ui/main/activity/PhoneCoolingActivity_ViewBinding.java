/*
 * Binds the views of a cooling screen's layout onto fields of the activity passed in, and wires
 * four container views to click handlers on that activity. The constructor looks up each view by
 * id under the given root, checks its type and stores it in the activity. The four clickable
 * containers are also kept in this object's own fields. unbind undoes all of this and works once
 * per binding: a second call finds the target already null and throws.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.fusion.R;
import com.solroto.clean.widget.ArcProgressBar;

import app.util.StringDecoder;

/**
 * Holds the bound activity and the clickable views so that unbind can reach them after the
 * constructor has returned.
 */
public class PhoneCoolingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks this binding as
     * already released.
     */
    public PhoneCoolingActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view; the three fields below
     * serve the same purpose.
     */
    public View processLayoutView;
    public View hardwareLayoutView;
    public View notNetLayoutView;
    public View coolLayoutView;

    @UiThread
    public PhoneCoolingActivity_ViewBinding(final PhoneCoolingActivity phoneCoolingActivity, View view) {
        this.target = phoneCoolingActivity;
        // The decoded string is only the description Butter Knife puts into its error message when
        // the lookup or cast fails. It is passed to both calls for the same id.
        String tempDesc = StringDecoder.decode("");
        // Each assignment writes straight into a field of the activity, so those fields must be
        // accessible from this package and able to hold the cast result.
        phoneCoolingActivity.mTextTemperature = Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature, tempDesc), R.id.tv_temperature, tempDesc, TextView.class);
        String bgTitleDesc = StringDecoder.decode("");
        phoneCoolingActivity.mBgTitle = Utils.castView(Utils.findRequiredView(view, R.id.rl_title, bgTitleDesc), R.id.rl_title, bgTitleDesc, RelativeLayout.class);
        String imageTitleDesc = StringDecoder.decode("");
        phoneCoolingActivity.mImageTitle = Utils.castView(Utils.findRequiredView(view, R.id.iv_cool_image, imageTitleDesc), R.id.iv_cool_image, imageTitleDesc, ImageView.class);
        String tempTipsDesc = StringDecoder.decode("");
        phoneCoolingActivity.mTextTemperatureTips = Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature_tips, tempTipsDesc), R.id.tv_temperature_tips, tempTipsDesc, TextView.class);
        String titleProcessDesc = StringDecoder.decode("");
        phoneCoolingActivity.mTextTitleProcess = Utils.castView(Utils.findRequiredView(view, R.id.tv_common_process, titleProcessDesc), R.id.tv_common_process, titleProcessDesc, TextView.class);
        String recyclerProcessDesc = StringDecoder.decode("");
        phoneCoolingActivity.mRecyclerProcess = Utils.castView(Utils.findRequiredView(view, R.id.recycler_common_process, recyclerProcessDesc), R.id.recycler_common_process, recyclerProcessDesc, RecyclerView.class);
        // For clickable views the found view is kept in a local variable. The same instance is
        // cast into the activity field, stored here for unbind and given a listener. The
        // description is decoded separately for each call.
        View findRequiredView = Utils.findRequiredView(view, R.id.cl_process, StringDecoder.decode(""));
        phoneCoolingActivity.mLayoutProcess = Utils.castView(findRequiredView, R.id.cl_process, StringDecoder.decode(""), ConstraintLayout.class);
        this.processLayoutView = findRequiredView;
        // The anonymous listener captures the final activity parameter, so the view keeps a
        // reference to the activity until unbind clears the listener.
        findRequiredView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view2) {
                // Forwards the click to the activity; the clicked view argument is not used.
                phoneCoolingActivity.onMLayoutProcessClicked();
            }
        });
        String titleHardwareDesc = StringDecoder.decode("");
        phoneCoolingActivity.mTextTitleHardware = Utils.castView(Utils.findRequiredView(view, R.id.tv_hardware_information, titleHardwareDesc), R.id.tv_hardware_information, titleHardwareDesc, TextView.class);
        String iconCpuDesc = StringDecoder.decode("");
        phoneCoolingActivity.mIconCpu = Utils.castView(Utils.findRequiredView(view, R.id.iv_cpu, iconCpuDesc), R.id.iv_cpu, iconCpuDesc, ImageView.class);
        // Follows the same pattern as the process container: the view is cast into
        // mLayoutHardware, kept for unbind, and its clicks are forwarded to
        // onMLayoutHardwareClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cl_hardware, StringDecoder.decode(""));
        phoneCoolingActivity.mLayoutHardware = Utils.castView(findRequiredView2, R.id.cl_hardware, StringDecoder.decode(""), ConstraintLayout.class);
        this.hardwareLayoutView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view2) {
                phoneCoolingActivity.onMLayoutHardwareClicked();
            }
        });
        String layoutBottomDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutBottom = Utils.castView(Utils.findRequiredView(view, R.id.ll_bottom, layoutBottomDesc), R.id.ll_bottom, layoutBottomDesc, LinearLayout.class);
        String progressBarDesc = StringDecoder.decode("");
        // ArcProgressBar is the app's own widget. castView requires the view declared for this id
        // to be that class or a subclass of it.
        phoneCoolingActivity.mProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, progressBarDesc), R.id.progress_bar, progressBarDesc, ArcProgressBar.class);
        String imagePointDesc = StringDecoder.decode("");
        phoneCoolingActivity.mImagePoint = Utils.castView(Utils.findRequiredView(view, R.id.iv_point, imagePointDesc), R.id.iv_point, imagePointDesc, ImageView.class);
        String tempNumberDesc = StringDecoder.decode("");
        phoneCoolingActivity.mTextTemperatureNumber = Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature_number, tempNumberDesc), R.id.tv_temperature_number, tempNumberDesc, TextView.class);
        String animCoolDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutAnimCool = Utils.castView(Utils.findRequiredView(view, R.id.cl_anim_cool, animCoolDesc), R.id.cl_anim_cool, animCoolDesc, ConstraintLayout.class);
        String contentCoolDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutContentCool = Utils.castView(Utils.findRequiredView(view, R.id.rl_content_cool, contentCoolDesc), R.id.rl_content_cool, contentCoolDesc, RelativeLayout.class);
        String coolViewDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutCoolView = Utils.castView(Utils.findRequiredView(view, R.id.cl_cool_view, coolViewDesc), R.id.cl_cool_view, coolViewDesc, ConstraintLayout.class);
        String titleContentDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutTitleContent = Utils.castView(Utils.findRequiredView(view, R.id.ll_title_content, titleContentDesc), R.id.ll_title_content, titleContentDesc, RelativeLayout.class);
        String lottieCoolDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLottieAnimationView = Utils.castView(Utils.findRequiredView(view, R.id.lottie_cool, lottieCoolDesc), R.id.lottie_cool, lottieCoolDesc, LottieAnimationView.class);
        String lottieFinishDesc = StringDecoder.decode("");
        phoneCoolingActivity.mAnimationView = Utils.castView(Utils.findRequiredView(view, R.id.lottie_finish, lottieFinishDesc), R.id.lottie_finish, lottieFinishDesc, LottieAnimationView.class);
        String cleanFinishDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutCleanFinish = Utils.castView(Utils.findRequiredView(view, R.id.cl_clean_finish, cleanFinishDesc), R.id.cl_clean_finish, cleanFinishDesc, ConstraintLayout.class);
        String scrollViewDesc = StringDecoder.decode("");
        phoneCoolingActivity.mNestedScrollView = Utils.castView(Utils.findRequiredView(view, R.id.nested_scroll_view, scrollViewDesc), R.id.nested_scroll_view, scrollViewDesc, NestedScrollView.class);
        // Same pattern again: the view is cast into mLayoutNotNet, kept for unbind, and its clicks
        // go to onNetLayoutClicked.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_not_net, StringDecoder.decode(""));
        phoneCoolingActivity.mLayoutNotNet = Utils.castView(findRequiredView3, R.id.ll_not_net, StringDecoder.decode(""), LinearLayout.class);
        this.notNetLayoutView = findRequiredView3;
        findRequiredView3.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view2) {
                phoneCoolingActivity.onNetLayoutClicked();
            }
        });
        String junkCleanDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutJunkClean = Utils.castView(Utils.findRequiredView(view, R.id.rl_junk_clean, junkCleanDesc), R.id.rl_junk_clean, junkCleanDesc, RelativeLayout.class);
        String bottomContentDesc = StringDecoder.decode("");
        phoneCoolingActivity.mLayoutBottomContent = Utils.castView(Utils.findRequiredView(view, R.id.ll_clean_card, bottomContentDesc), R.id.ll_clean_card, bottomContentDesc, LinearLayout.class);
        String coolBottomDesc = StringDecoder.decode("");
        // The class argument decides the type check, so the view under iv_button must be an
        // ImageView for the assignment to mLayoutCoolBottom to succeed.
        phoneCoolingActivity.mLayoutCoolBottom = Utils.castView(Utils.findRequiredView(view, R.id.iv_button, coolBottomDesc), R.id.iv_button, coolBottomDesc, ImageView.class);
        String coolingDesc = StringDecoder.decode("");
        phoneCoolingActivity.mTvCooling = Utils.castView(Utils.findRequiredView(view, R.id.tv_cooling, coolingDesc), R.id.tv_cooling, coolingDesc, TextView.class);
        String flAnimDesc = StringDecoder.decode("");
        phoneCoolingActivity.mFlAnim = Utils.castView(Utils.findRequiredView(view, R.id.fl_anim, flAnimDesc), R.id.fl_anim, flAnimDesc, FrameLayout.class);
        String rlAnimDesc = StringDecoder.decode("");
        phoneCoolingActivity.mRlAnim = Utils.castView(Utils.findRequiredView(view, R.id.rl_anim, rlAnimDesc), R.id.rl_anim, rlAnimDesc, RelativeLayout.class);
        // cl_cool is looked up only to attach a click listener. No activity field receives it, so
        // it is never cast, and any View type is accepted for this id.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cl_cool, StringDecoder.decode(""));
        this.coolLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view2) {
                phoneCoolingActivity.onMLayoutCoolClicked();
            }
        });
    }

    /**
     * Releases the binding. Throws IllegalStateException if called after an earlier unbind,
     * because target is null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        PhoneCoolingActivity phoneCoolingActivity = this.target;
        if (phoneCoolingActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // target is cleared before the fields, so once this point is passed any repeated call is
        // rejected even if a later step throws.
        this.target = null;
        // Nulls each view field the constructor set, so the activity no longer references the view
        // tree. cl_cool has no activity field, so nothing is cleared for it here.
        phoneCoolingActivity.mTextTemperature = null;
        phoneCoolingActivity.mBgTitle = null;
        phoneCoolingActivity.mImageTitle = null;
        phoneCoolingActivity.mTextTemperatureTips = null;
        phoneCoolingActivity.mTextTitleProcess = null;
        phoneCoolingActivity.mRecyclerProcess = null;
        phoneCoolingActivity.mLayoutProcess = null;
        phoneCoolingActivity.mTextTitleHardware = null;
        phoneCoolingActivity.mIconCpu = null;
        phoneCoolingActivity.mLayoutHardware = null;
        phoneCoolingActivity.mLayoutBottom = null;
        phoneCoolingActivity.mProgressBar = null;
        phoneCoolingActivity.mImagePoint = null;
        phoneCoolingActivity.mTextTemperatureNumber = null;
        phoneCoolingActivity.mLayoutAnimCool = null;
        phoneCoolingActivity.mLayoutContentCool = null;
        phoneCoolingActivity.mLayoutCoolView = null;
        phoneCoolingActivity.mLayoutTitleContent = null;
        phoneCoolingActivity.mLottieAnimationView = null;
        phoneCoolingActivity.mAnimationView = null;
        phoneCoolingActivity.mLayoutCleanFinish = null;
        phoneCoolingActivity.mNestedScrollView = null;
        phoneCoolingActivity.mLayoutNotNet = null;
        phoneCoolingActivity.mLayoutJunkClean = null;
        phoneCoolingActivity.mLayoutBottomContent = null;
        phoneCoolingActivity.mLayoutCoolBottom = null;
        phoneCoolingActivity.mTvCooling = null;
        phoneCoolingActivity.mFlAnim = null;
        phoneCoolingActivity.mRlAnim = null;
        // Listeners are removed before the stored views are dropped, because each anonymous
        // listener keeps the activity reachable from its view. These four fields are non-null here
        // only if the constructor ran to completion.
        this.processLayoutView.setOnClickListener(null);
        this.processLayoutView = null;
        this.hardwareLayoutView.setOnClickListener(null);
        this.hardwareLayoutView = null;
        this.notNetLayoutView.setOnClickListener(null);
        this.notNetLayoutView = null;
        this.coolLayoutView.setOnClickListener(null);
        this.coolLayoutView = null;
    }
}
