/*
 * Custom RelativeLayout that inflates its own layout, looks up its child views once in the
 * constructor, and exposes them along with setters for the count, title, listener and end
 * callback. The count text uses a typeface loaded from the app's assets. The second Lottie view
 * reports its animation events to a FinishActionHandler holding this view. startDelayedAnimation
 * builds an endlessly repeating animator that sweeps a given view past the screen, starts it after
 * a delay, and returns it so the caller can cancel it.
 */
package com.solroto.clean.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.solroto.clean.R;

import app.util2.DisplayUtils;

import app.callback4.Callback2;

import app.clean.anim.AnimatorStarter;
import app.clean.anim.FinishActionHandler;

import app.util.StringDecoder;

public class AccessAnimView extends RelativeLayout {

    public Context          context;
    public ImageView        logoImage;
    public TextView         dataText;
    public TextView         titleText;
    public ImageView cornerImage;
    public TextView tvGb;
    public int              data;
    /**
     * Starts at -1 and changes only through setListInfoSize.
     */
    public int              listInfoSize   = -1;
    public RelativeLayout   contentLayout;
    public LinearLayout     lineTitle;
    public LinearLayout     topLayout;
    public LinearLayout     leftLayout;
    public LinearLayout     rightLayout;
    public FrameLayout frameLayout;
    public LottieAnimationView lottieAnimation;
    public LottieAnimationView secondLottieView;
    public boolean          enabled        = true;
    public ValueAnimator valueAnimator;
    public ObjectAnimator   firstAnimator;
    public ObjectAnimator   secondAnimator;
    public ObjectAnimator   thirdAnimator;
    public ObjectAnimator   fourthAnimator;
    public ObjectAnimator   fifthAnimator;
    public ObjectAnimator   sixthAnimator;
    public ObjectAnimator   seventhAnimator;
    public ObjectAnimator   eighthAnimator;

    public OnAccessListener listener;

    public static final int initialIndex   = 0;
    public ImageView    icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8;
    public Callback2 animationEndListener;

    public AccessAnimView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_access_anim_cut_item, this, true);

        contentLayout = view.findViewById(R.id.contentLayout);
        topLayout = view.findViewById(R.id.topLayout);
        logoImage = view.findViewById(R.id.logoImage);

        dataText = view.findViewById(R.id.dataText);
        dataText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), StringDecoder.decode("")));
        tvGb = view.findViewById(R.id.tv_gb);

        leftLayout = view.findViewById(R.id.leftLayout);
        rightLayout = view.findViewById(R.id.rightLayout);
        lineTitle = view.findViewById(R.id.lineTitle);
        icon1 = view.findViewById(R.id.img_ic1);
        icon2 = view.findViewById(R.id.img_ic2);
        icon3 = view.findViewById(R.id.img_ic3);
        icon4 = view.findViewById(R.id.img_ic4);
        icon5 = view.findViewById(R.id.img_ic5);
        icon6 = view.findViewById(R.id.img_ic6);
        icon7 = view.findViewById(R.id.img_ic7);
        icon8 = view.findViewById(R.id.img_ic8);

        titleText = view.findViewById(R.id.titleText);

        lottieAnimation = view.findViewById(R.id.lot_anim_view);
        frameLayout = view.findViewById(R.id.bottomLayout);
        cornerImage = view.findViewById(R.id.cornerImage);
        secondLottieView = view.findViewById(R.id.secondLottieView);
        // Registered once at construction, so the handler receives events from each later play of
        // the second Lottie animation.
        secondLottieView.addAnimatorListener(new FinishActionHandler(this));
    }

    //  外接动画
    public ObjectAnimator startDelayedAnimation(final View target, long delay) {
        String propertyName = StringDecoder.decode("");
        // The float property named by the decoded string runs from 112 dp below zero to 112 dp
        // past the screen height; on a 1920 px screen at density 3, 112 dp is 336 px, so the value
        // goes from -336 to 2256.
        ObjectAnimator secondLayoutAnimator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(propertyName, DisplayUtils.dp2px(112.0F) * -1, DisplayUtils.getScreenHeight() + DisplayUtils.dp2px(112.0F))
        );
        secondLayoutAnimator.setDuration(600);
        secondLayoutAnimator.setInterpolator(new AccelerateInterpolator());
        // With an infinite repeat count the animator never ends by itself, so the caller must
        // cancel the returned animator to stop it.
        secondLayoutAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondLayoutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The target becomes visible only when the animation starts, so it can stay hidden
                // through the delay.
                target.setVisibility(VISIBLE);
            }

        });
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the UI thread; the animator is returned before it has
        // started.
        new Handler().postDelayed(new AnimatorStarter(secondLayoutAnimator, 0), delay);
        return secondLayoutAnimator;
    }

    public View getLineTitle() {
        return this.lineTitle;
    }

    public TextView getTv_gb(){
        return this.tvGb;
    }

    public void setAnimationEnd(Callback2 callback) {
        this.animationEndListener = callback;
    }

    public void setData(int data) {
        this.data = data;
        // Concatenating with an empty string turns the int into text; passing the int to setText
        // directly would be taken as a string resource id.
        this.dataText.setText("" + data);
    }

    public void setListInfoSize(int listInfoSize) {
        this.listInfoSize = listInfoSize;
    }

    public void setListener(OnAccessListener listener) {
        this.listener = listener;
    }

    public void setTitleName(String titleName) {
        this.titleText.setText(titleName);
    }

    public interface OnAccessListener {
    }
}
