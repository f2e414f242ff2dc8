/*
 * Binds a WhiteListSpeedManageActivity to its layout: the constructor looks up each required view
 * by id, casts it and stores it in a field of the activity, then gives the back button and menu
 * click listeners that both call the activity's onClickView. The binding keeps the activity and
 * the two clickable views in its own fields so unbind can clear them later. unbind is meant to run
 * once after construction; a second call finds the activity reference already null and throws.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WhiteListSpeedManageActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    public WhiteListSpeedManageActivity activity;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    public View firstClickView;

    public View secondClickView;


    @UiThread
    public WhiteListSpeedManageActivity_ViewBinding(WhiteListSpeedManageActivity whiteListSpeedManageActivity,
            View view) {
        this.activity = whiteListSpeedManageActivity;

        String recyclerViewDescription = StringDecoder.decode("");
        // findRequiredView throws if the id is not in the given view tree, and castView throws if
        // the view is not the requested class, so a layout missing any of these views fails at
        // bind time rather than later; the description string only feeds those error messages.
        whiteListSpeedManageActivity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, recyclerViewDescription),
                        R.id.recycler_view, recyclerViewDescription, RecyclerView.class);

        String emptyViewDescription = StringDecoder.decode("");
        whiteListSpeedManageActivity.mLLEmptyView = Utils.castView(Utils.findRequiredView(view, R.id.ll_empty_view, emptyViewDescription),
                        R.id.ll_empty_view, emptyViewDescription, LinearLayout.class);

        String headDescription = StringDecoder.decode("");
        whiteListSpeedManageActivity.mLLHead = Utils.castView(Utils.findRequiredView(view, R.id.ll_head, headDescription),
                        R.id.ll_head, headDescription, LinearLayout.class);

        String subTitleDescription = StringDecoder.decode("");
        whiteListSpeedManageActivity.mTvSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.mTvSubTitle, subTitleDescription),
                        R.id.mTvSubTitle, subTitleDescription, TextView.class);

        String topTitleDescription = StringDecoder.decode("");
        whiteListSpeedManageActivity.mTvTopTitle = Utils.castView(Utils.findRequiredView(view, R.id.mTvTopTitle, topTitleDescription),
                        R.id.mTvTopTitle, topTitleDescription, TextView.class);

        String defaultDescription = StringDecoder.decode("");
        whiteListSpeedManageActivity.tvDefault = Utils.castView(Utils.findRequiredView(view, R.id.tvDefault, defaultDescription),
                        R.id.tvDefault, defaultDescription, TextView.class);


        firstClickView = Utils.findRequiredView(view, R.id.backbtn, StringDecoder.decode(""));
        // Both listeners forward to the same activity method, which has to tell the back button
        // and the menu apart by the view it receives.
        firstClickView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                whiteListSpeedManageActivity.onClickView(view);
            }
        });

        secondClickView = Utils.findRequiredView(view, R.id.menu, StringDecoder.decode(""));
        secondClickView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                whiteListSpeedManageActivity.onClickView(view);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        WhiteListSpeedManageActivity whiteListSpeedManageActivity = this.activity;
        if (whiteListSpeedManageActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Cleared before the fields are nulled, so any later unbind call fails at the check above.
        this.activity = null;

        whiteListSpeedManageActivity.mRecyclerView = null;
        whiteListSpeedManageActivity.mLLEmptyView = null;
        whiteListSpeedManageActivity.mLLHead = null;
        whiteListSpeedManageActivity.mTvSubTitle = null;
        whiteListSpeedManageActivity.mTvTopTitle = null;
        whiteListSpeedManageActivity.tvDefault = null;

        // Removing the listener drops the anonymous listener's reference to the activity, which
        // the view would otherwise keep alive.
        firstClickView.setOnClickListener(null);
        firstClickView = null;

        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }


}
