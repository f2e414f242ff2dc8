/*
 * Static result screen shown after cleaning. It inflates the cleaned layout into itself, keeps the
 * header, size texts, action button and scroll view as public fields, and expands the app bar when
 * built. Unlike CleanAnimView, it runs no animation of its own. The host sets a title and a
 * listener, and the close and action buttons pass this view to their click routers.
 */
package com.solroto.clean.ui.main.widget;

import app.click2.ViewClickRouter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.callback2.IntCallback;

import app.dialog2.ClickDispatcher;

public class CleanedAnimView extends RelativeLayout {
    public static final int STATE_DONE = 0;
    public ImageView topIcon;
    public ImageView closeButton;
    public TextView titleText;
    public LinearLayout actionButton;
    public TextView sizeText;
    public TextView unitText;
    public TextView sizeSummaryText;
    public CountEntity countEntity;
    public NestedScrollView scrollView;
    public CleanListener clickListener;

    public CleanedAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with attachToRoot true returns this view, so the lookups below search the layout
        // just attached to it.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.cleaned_anim_view, this, true);
        // These views go only into locals, so nothing outside the constructor can reach them
        // later.
        RelativeLayout rootLayout = contentView.findViewById(
                R.id.root_layout);
        LinearLayout infoLayout = contentView.findViewById(
                R.id.info_layout);
        topIcon = contentView.findViewById(R.id.top_icon);
        closeButton = contentView.findViewById(R.id.close_icon);
        titleText = contentView.findViewById(R.id.title);
        ImageView scanIcon = contentView.findViewById(
                R.id.scan_icon);
        ImageView checkIcon = contentView.findViewById(
                R.id.check_icon);
        LinearLayout resultPanel = contentView.findViewById(
                R.id.result_panel);
        LottieAnimationView lottieView = contentView.findViewById(
                R.id.clean_lottie_view);
        LottieAnimationView bottomLottieView = contentView.findViewById(
                R.id.after_clean_lottie_view);
        RelativeLayout bottomPanel = contentView.findViewById(
                R.id.bottom_panel);
        sizeText = contentView.findViewById(R.id.size);
        unitText = contentView.findViewById(R.id.unit);
        sizeSummaryText = contentView.findViewById(R.id.size_summary);
        TextView unitSummaryText = contentView.findViewById(
                R.id.unit_summary);
        CoordinatorLayout footerLayout = contentView.findViewById(
                R.id.footer_layout);
        ConstraintLayout contentLayout = contentView.findViewById(
                R.id.content_fl);
        actionButton = contentView.findViewById(R.id.action_button);
        scrollView = contentView.findViewById(R.id.content_scroll);
        AppBarLayout appBarLayout = contentView.findViewById(R.id.abl);
        // Asks the app bar to be fully expanded when the view is created, so the header starts
        // open.
        appBarLayout.setExpanded(true);
        // The close icon gets ClickDispatcher and the action button gets ViewClickRouter, the
        // reverse of the pairing in CleanAnimView.
        closeButton.setOnClickListener(new ClickDispatcher(this));
        actionButton.setOnClickListener(new ViewClickRouter(this));
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setListener(CleanListener listener) {
        clickListener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnColorChangeListener(IntCallback
                                                 listener) {

    }

    public interface CleanListener {

    }
}
