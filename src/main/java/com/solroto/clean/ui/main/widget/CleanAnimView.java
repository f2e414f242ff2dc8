/*
 * Full-screen cleaning animation widget that inflates the cleaning layout into itself and keeps
 * the child views as public fields. bindEntity fills the size and unit text. startCleanAnimation
 * grows the root layout from a header height to the full screen height while moving four child
 * views toward the middle of the screen and fading them in. The check icon gets an extra motion
 * once its fade ends. The click and color callbacks are only stored by their setters in this
 * class. The close and action buttons hand this view to their click routers.
 */
package com.solroto.clean.ui.main.widget;

import app.click2.ViewClickRouter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.callback2.IntCallback;

import app.util2.DisplayUtils;

import app.dialog2.ClickDispatcher;

import app.callback4.Callback2;

import app.clean.anim.ScreenUtil;
import app.clean.anim.SpinAnimListener;

import app.util.StringDecoder;

import layout.LayoutUpdateListener;

public class CleanAnimView extends RelativeLayout {
    public static final int STATE_IDLE = 0;
    public RelativeLayout rootLayout;
    public LinearLayout infoLayout;
    public ImageView topIcon;
    public ImageView closeButton;
    public TextView titleText;
    public ImageView scanIcon;
    public ImageView checkIcon;
    public LinearLayout resultPanel;
    public LottieAnimationView lottieView;
    public RelativeLayout bottomPanel;
    public TextView sizeText;
    public TextView unitText;
    public TextView sizeSummaryText;
    public TextView unitSummaryText;
    public RelativeLayout footerLayout;
    public LinearLayout actionButton;
    public TextView animTitle;
    public FrameLayout overlayFrame;
    /**
     * Last entity passed to bindEntity; it stays null until a non-null entity arrives.
     */
    public CountEntity countEntity;
    public AnimatorSet animatorSet;
    public Callback2 animationEndListener;
    public IntCallback colorChangeListener;
    public ClickListener clickListener;

    public CleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so contentView.findViewById
        // searches the children just added.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.cleaning_anim_view, this, true);
        NestedScrollView contentScroll = contentView.findViewById(
                R.id.content_scroll);
        rootLayout = contentView.findViewById(R.id.root_layout);
        infoLayout = contentView.findViewById(R.id.info_layout);
        topIcon = contentView.findViewById(R.id.top_icon);
        closeButton = contentView.findViewById(R.id.close_icon);
        titleText = contentView.findViewById(R.id.title);
        scanIcon = contentView.findViewById(R.id.scan_icon);
        checkIcon = contentView.findViewById(R.id.check_icon);
        resultPanel = contentView.findViewById(R.id.result_panel);
        lottieView = contentView.findViewById(R.id.clean_lottie_view);
        LottieAnimationView bottomLottie = contentView.findViewById(R.id.after_clean_lottie_view);
        bottomPanel = contentView.findViewById(R.id.bottom_panel);
        sizeText = contentView.findViewById(R.id.size);
        unitText = contentView.findViewById(R.id.unit);
        sizeSummaryText = contentView.findViewById(R.id.size_summary);
        unitSummaryText = contentView.findViewById(R.id.unit_summary);
        footerLayout = contentView.findViewById(R.id.footer_layout);
        ConstraintLayout contentFrame = contentView.findViewById(
                R.id.content_fl);
        actionButton = contentView.findViewById(R.id.action_button);
        animTitle = contentView.findViewById(R.id.anim_title);
        overlayFrame = contentView.findViewById(R.id.anim_lottie_fl);
        // Both routers receive this view, so they can reach its public fields and stored
        // callbacks.
        closeButton.setOnClickListener(new ViewClickRouter(this));
        actionButton.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * A null entity leaves the texts and countEntity untouched; otherwise the same size and unit
     * go to both the main and the summary text pairs.
     */
    public void bindEntity(CountEntity entity, int index) {
        if (entity == null) {
            return;
        }
        countEntity = entity;
        sizeText.setText(entity.getTotalSize());
        unitText.setText(countEntity.getUnit());
        sizeSummaryText.setText(countEntity.getTotalSize());
        unitSummaryText.setText(countEntity.getUnit());
    }

    public void startCleanAnimation(boolean isCleaning) {
        // Stretch the root layout from the header height to the full screen height
        int startHeight = isCleaning ? DisplayUtils.dp2px(150.0F) : DisplayUtils.dp2px(56.0F);
        int endHeight = DisplayUtils.getScreenHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // Each frame's animated value goes to LayoutUpdateListener, which is given the root
        // layout's params.
        LayoutUpdateListener updateListener = new LayoutUpdateListener(this, layoutParams);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();

        try {
            // Target is half the screen height minus 150 dp; for a 1920 px screen at density 3
            // that is 960 - 450 = 510 px. Each move starts from the view's current getTranslationY
            // value, so a repeated call continues from where the last one stopped.
            int screenHeight = ScreenUtil.getScreenHeight() / 2 - DisplayUtils.dp2px(150.0F);
            ObjectAnimator scanTranslator = ObjectAnimator.ofFloat(scanIcon, StringDecoder.decode(""), scanIcon.getTranslationY(), screenHeight);
            ObjectAnimator resultTranslator = ObjectAnimator.ofFloat(resultPanel, StringDecoder.decode(""), resultPanel.getTranslationY(), screenHeight);
            ObjectAnimator bottomTranslator = ObjectAnimator.ofFloat(bottomPanel, StringDecoder.decode(""), bottomPanel.getTranslationY(), screenHeight);
            ObjectAnimator checkTranslator = ObjectAnimator.ofFloat(checkIcon, StringDecoder.decode(""), checkIcon.getTranslationY(), screenHeight);
            ObjectAnimator checkAlpha = ObjectAnimator.ofFloat(checkIcon, StringDecoder.decode(""), 0.0F, 1.0F);
            ObjectAnimator scanAlpha = ObjectAnimator.ofFloat(scanIcon, StringDecoder.decode(""), 0.0F, 1.0F);
            ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(resultPanel, StringDecoder.decode(""), 0.0F, 1.0F);
            ObjectAnimator bottomAlpha = ObjectAnimator.ofFloat(bottomPanel, StringDecoder.decode(""), 0.0F, 1.0F);
            // Cleaning spreads the moves over 1000 ms; otherwise they take 10 ms and place the
            // views almost at once, while the 800 ms fades still play out.
            long duration = isCleaning ? 1000 : 10;
            scanTranslator.setDuration(duration);
            resultTranslator.setDuration(duration);
            checkTranslator.setDuration(duration);
            checkAlpha.setDuration(800);
            bottomTranslator.setDuration(duration);
            scanAlpha.setDuration(800);
            resultAlpha.setDuration(800);
            bottomAlpha.setDuration(800);
            // This animator is not added to the set; it is handed to the SpinAnimListener on
            // checkAlpha instead, so it is tied to the check icon's fade rather than started with
            // the others.
            ObjectAnimator springAnimator = ObjectAnimator.ofFloat(checkIcon, StringDecoder.decode(""), 0.0F, -35.0F);
            springAnimator.setDuration(500);
            checkAlpha.addListener(new SpinAnimListener(this, springAnimator));
            AnimatorSet animatorSet = new AnimatorSet();
            // The cleaning branch leaves bottomAlpha out, so the bottom panel moves without fading
            // in; the other branch plays all eight animators together.
            if (isCleaning) {
                animatorSet.playTogether(scanTranslator, checkTranslator, checkAlpha, scanAlpha, resultAlpha, resultTranslator, bottomTranslator);
            } else {
                animatorSet.playTogether(checkAlpha, scanAlpha, resultAlpha, bottomAlpha, scanTranslator, bottomTranslator, checkTranslator, resultTranslator);
            }
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnimTitle(String title) {
        animTitle.setText(title);
    }

    /**
     * Like the other setters below, this only stores the callback, replacing any earlier one;
     * passing null clears it.
     */
    public void setAnimationEnd(Callback2 callback) {
        animationEndListener = callback;
    }

    public void setListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnColorChangeListener(IntCallback callback) {
        colorChangeListener = callback;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Single-method callback type held in clickListener.
     */
    public interface ClickListener {
        void onClick();
    }
}
