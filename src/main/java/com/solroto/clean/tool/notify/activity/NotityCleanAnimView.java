/*
 * Builds a compound view by inflating view_notity_clean_anim into this RelativeLayout and exposing
 * its child views as public fields, so callers can set text on them directly. The constructor does
 * every lookup once, then routes back button and footer clicks through router objects built around
 * this view. Callers register a ClickListener, a Marker and an IntCallback through setters; the
 * view only stores them in fields, so they take effect only where other code reads those fields.
 */
package com.solroto.clean.tool.notify.activity;

import app.click2.ViewClickRouter;

import app.ui.click.ClickDispatcher;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.callback2.IntCallback;

import app.callback4.Marker;

/**
 * 带动画效果的展示布局view
 *
 */
public class NotityCleanAnimView extends RelativeLayout {

    //默认状态
    public static final int DEFAULT_STATE = 0;

    /**
     * Each of these fields holds the child with the matching id after the constructor runs; an id
     * absent from the layout leaves its field null.
     */
    public RelativeLayout headerLayout;
    public LinearLayout containerLayout;
    public ImageView backButton;
    public TextView titleText;
    public ImageView iconView;
    public ImageView imageView;
    public LinearLayout actionLayout;
    public LottieAnimationView lottieView;
    public RelativeLayout resultLayout;
    public TextView valueText;
    public TextView subtitleText;
    public TextView descriptionText;
    public RelativeLayout bottomLayout;
    public LinearLayout footerLayout;
    public FrameLayout adContainer;
    public TextView animTitleText;
    /**
     * These callback fields stay null until the matching setter is called, so any reader must
     * allow for null.
     */
    public Marker animationStateListener;
    public AnimatorSet animatorSet;
    public ClickListener listener;
    public IntCallback colorChangeListener;
    public CountEntity count;

    /**
     * This two-argument constructor is the one used when the view is declared in an XML layout.
     */
    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's root becomes a child of this view and
        // inflate returns this view, so the findViewById calls below search the whole inflated
        // tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_notity_clean_anim, this, true);
        headerLayout = inflate.findViewById(R.id.header_layout);
        containerLayout = inflate.findViewById(R.id.container_layout);

        ImageView statusBarIcon = (ImageView) inflate.findViewById(R.id.status_bar_icon);
        backButton = inflate.findViewById(R.id.back_button);
        titleText = inflate.findViewById(R.id.title_text);
        iconView = inflate.findViewById(R.id.icon_view);
        imageView = inflate.findViewById(R.id.image_view);
        actionLayout = inflate.findViewById(R.id.action_layout);
        lottieView = inflate.findViewById(R.id.lottie_view);
        LottieAnimationView lottieViewBg = inflate.findViewById(R.id.lottie_view_bg);

        resultLayout = inflate.findViewById(R.id.result_layout);
        valueText = inflate.findViewById(R.id.value_text);
        subtitleText = inflate.findViewById(R.id.subtitle_text);
        descriptionText = inflate.findViewById(R.id.description_text);
        TextView appCountText = (TextView) inflate.findViewById(R.id.appCountText);
        bottomLayout = inflate.findViewById(R.id.bottom_layout);
        ConstraintLayout contentLayout = (ConstraintLayout) inflate.findViewById(R.id.content_layout);
        footerLayout =  inflate.findViewById(R.id.footer_layout);
        animTitleText = inflate.findViewById(R.id.animTitleText);
        this.adContainer = (FrameLayout) inflate.findViewById(R.id.ad_container);
        NestedScrollView nestedScrollView = inflate.findViewById(R.id.scrollView);
        // These handlers are attached after the lookups; if back_button or footer_layout were
        // missing, these calls would throw a NullPointerException.
        backButton.setOnClickListener(new ViewClickRouter(this));
        footerLayout.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * This sets titleText, while setAnimTitle sets the separate animTitleText view.
     */
    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setAnimTitle(String text) {
        animTitleText.setText(text);
    }

    public void setAnimationStateListener(Marker listener) {
        this.animationStateListener = listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setOnColorChangeListener(IntCallback listener) {
        this.colorChangeListener = listener;
    }

    /**
     * The no-argument callback stored in listener through setListener.
     */
    public interface ClickListener {
        void onClick();
    }
}
