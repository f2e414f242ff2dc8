/*
 * Runs a full-screen cleaning animation for a size passed in the launch intent, then hands off to
 * a finish screen. start builds the intent with the size and, in one variant, an install flag;
 * onCreate binds the views, loads two Lottie animations, shows the size and starts a chained fade
 * over three background views. While the top animation plays, AnimatorDispatcher passes each frame
 * to dispatchCleanCountUpdate, which counts the shown number down. When it ends, cleanComplete
 * writes a timestamp to preferences, posts EventBus events and starts NewCleanFinishPlusActivity
 * with a bundle of results before finishing. The fields cleanTotalSize, cleanTotalUnit and
 * isInstall are set in onCreate and read by these later callbacks.
 */
package com.solroto.clean.ui.clean.activity;

import app.click2.PreferenceEditors;

import ads.config.RotateAnimator;

import ads.core.StringAppender;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.R2;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.widget.FuturaRoundTextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import app.text.TextBuilder;

import app.config2.AnimatorDispatcher;

import app.util.StringDecoder;

import app.model2.ValueWrapper;

import app.config4.SwitchInfoStore;

import app.util2.CleanPrefs;
import app.util2.StatusBarUtils;
import app.util2.EmptyAnimatorListener;

import app.model4.ItemInfo;

import app.log.ForegroundListener;


public class SuperCleanActivity extends AppCompatActivity {
    /**
     * Set in onCreate just before the animations start; setCleanJunkOver subtracts it from the
     * current time to get the elapsed milliseconds.
     */
    private long startCleanTime;
    /**
     * Read from the launch intent, or 52 when the extra is absent; it is the starting value of the
     * countdown and is passed to the finish screen as a string.
     */
    private int cleanTotalSize;
    private String cleanTotalUnit;
    @BindView(R2.id.view_lottie_bottom)
    public LottieAnimationView view_lottie_bottom;
    @BindView(R2.id.view_lottie_top)
    public LottieAnimationView view_lottie_top;
    @BindView(R2.id.tv_clean_count)
    public FuturaRoundTextView tv_clean_count;
    @BindView(R2.id.tv_clean_unit)
    public FuturaRoundTextView tv_clean_unit;
    @BindView(R2.id.tv_back)
    public TextView tv_back;
    @BindView(R2.id.iv_clean_bg01)
    public TextView iv_clean_bg01;
    @BindView(R2.id.iv_clean_bg02)
    public TextView iv_clean_bg02;
    @BindView(R2.id.iv_clean_bg03)
    public TextView iv_clean_bg03;

    private TextView[] ivs;

    private int shouIndex = 2;

    /**
     * Back presses are ignored, so the screen can only close through the finish() call in
     * cleanComplete.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * NEW_TASK lets a non-activity Context start this screen, and CLEAR_TASK clears the task's
     * existing activities first; no install flag is added, so onCreate reads the default 0.
     */
    public static void start(Context context, int size) {
        Intent intent = new Intent(context, SuperCleanActivity.class);
        intent.putExtra(INTENT_KEY_SIZE, size);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    /**
     * 0 unless the three-argument start supplied it; values 1 and 2 skip the extra logging in the
     * top animation's start and end callbacks, and the value is forwarded to the finish screen.
     */
    private int isInstall;

    /**
     * Same as the two-argument start, but logs the flag and adds it as an extra under a decoded
     * key that onCreate reads back.
     */
    public static void start(Context context, int size ,int isInstall) throws ClassNotFoundException {
        ForegroundListener.log(StringDecoder.decode("")+isInstall);
        Intent intent = new Intent(context, SuperCleanActivity.class);
        intent.putExtra(INTENT_KEY_SIZE, size);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.decode(""),isInstall);
        context.startActivity(intent);
    }

    /**
     * Extra key shared by both start methods and by onCreate, so the size written at launch is the
     * one read back.
     */
    private static final String INTENT_KEY_SIZE = StringDecoder.decode("");
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_clean_ready);

        // Must run before any bound field is touched, since the view fields stay null until
        // binding.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        if (getIntent() != null) {
            isInstall = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        }
        view_lottie_bottom.clearAnimation();
        view_lottie_bottom.clearAnimation();
        // showColorChange indexes this array from 2 down to 1, so bg03 fades first, then bg02;
        // bg01 at index 0 is never animated.
        ivs = new TextView[]{iv_clean_bg01, iv_clean_bg02, iv_clean_bg03};

        view_lottie_bottom.setAnimation(StringDecoder.decode(""));
        view_lottie_bottom.setImageAssetsFolder(StringDecoder.decode(""));
        view_lottie_top.setAnimation(StringDecoder.decode(""));
        view_lottie_top.setImageAssetsFolder(StringDecoder.decode(""));
        ForegroundListener.log(StringDecoder.decode("")+isInstall);
        // Both end callbacks call cleanComplete; only the one-argument variant also hides the
        // count and unit views first.
        view_lottie_top.addAnimatorListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator, boolean isReverse) {
                if(isInstall!=2&&isInstall!=1){
                    ForegroundListener.log(StringDecoder.decode("")+isInstall);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
               cleanComplete();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ForegroundListener.log(StringDecoder.decode("")+isInstall);
                if(isInstall!=2&&isInstall!=1){
                    ForegroundListener.log(StringDecoder.decode("")+isInstall);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tv_clean_count.setVisibility(View.GONE);
                tv_clean_unit.setVisibility(View.GONE);
                if(isInstall!=2&&isInstall!=1){
                    ForegroundListener.log(StringDecoder.decode("")+isInstall);
                }
               cleanComplete();
            }
        });// 设置动画终止监听
        startCleanTime = System.currentTimeMillis();
        // Falls back to 52 when the intent has no size extra.
        cleanTotalSize = getIntent().getIntExtra(INTENT_KEY_SIZE, 52);
        cleanTotalUnit = StringDecoder.decode("");
        tv_clean_count.setText(String.valueOf(cleanTotalSize));
        tv_clean_unit.setText(cleanTotalUnit);
        // Each frame of the top animation reaches updateCleanCount through AnimatorDispatcher and
        // dispatchCleanCountUpdate, replacing the text set just above.
        view_lottie_top.addAnimatorUpdateListener(new AnimatorDispatcher(this));
        // The isAnimating checks keep playAnimation from restarting an animation that is already
        // running.
        if (!view_lottie_bottom.isAnimating()) {
            view_lottie_bottom.playAnimation();
        }
        if (!view_lottie_top.isAnimating()) {
            view_lottie_top.playAnimation();
        }
        shouIndex = 2;
        // Starting at index 2 fades the last two background views in turn, one second each.
        showColorChange(ivs, 2);
    }

    @Override
    public void onDestroy() {
        // The null checks keep teardown from throwing if the views were never bound.
        if (view_lottie_bottom != null) view_lottie_bottom.clearAnimation();
        if (view_lottie_top != null) view_lottie_top.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setCleanJunkOver() {
        long cleanTime = System.currentTimeMillis() - startCleanTime;
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(""), cleanTime);
    }

    /**
     * 依次为 index 到 1 的背景执行属性动画，每个动画结束后处理下一个
     */
    public void showColorChange(final TextView[] ivs, final int index) {
        // Each animator's end listener calls this again with index - 1, so index 2 animates views
        // 2 and 1 in sequence and stops when index reaches 0; an array whose length is not 3 does
        // nothing.
        if (ivs.length == 3 && index <= 2 && index > 0) {
            Drawable background = ivs[index].getBackground();
            // A single target value makes the animator run the named int property of the
            // background drawable from its current value down to 0.
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(background, PropertyValuesHolder.ofInt(StringDecoder.decode(""), 0));
            objectAnimator.setTarget(background);
            objectAnimator.setDuration(1000);
            if (!objectAnimator.isRunning()) {
                objectAnimator.start();
            }
            // Adding the listener after start() still works, because the end callback fires on a
            // later frame, one second later.
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {//动画开始执行时调用。
                }

                @Override
                public void onAnimationEnd(Animator animator) {//动画结束
                    showColorChange(ivs, index - 1);
                }

                @Override
                public void onAnimationCancel(Animator animator) {//当动画被取消的时候被回调
                }

                @Override
                public void onAnimationRepeat(Animator animator) {//动画重复执行时调用。
                }
            });
        }

    }

    private void cleanComplete() {
        SwitchInfoStore switchInfoStore = SwitchInfoStore.InstanceHolder.INSTANCE;
        StringDecoder.decode("");
        Objects.requireNonNull(switchInfoStore);
        // When the check interval has passed, all CleanPrefs values are cleared before the new
        // timestamp is written below.
        if (CleanPrefs.isCheckIntervalPassed()) {
            CleanPrefs.clearAll();
        }
        String lastCleanKey = StringDecoder.decode("");
        long now = System.currentTimeMillis();
        int zero = CleanPrefs.ZERO;
        // Stores the current time under a key built from decoded pieces; apply() writes
        // asynchronously, so the finish screen may start before the write lands.
        PreferenceEditors.openEditor("", CleanModule.getContext())
                .putLong(StringAppender.appendDecoded("", TextBuilder.newBuilder(lastCleanKey)), now)
                .apply();

        //通知更新管理器
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.type = StringDecoder.decode("");
        itemInfo.count = 0;
        // Posted with count 0 so subscribers listening for this item type see it as cleared.
        EventBus.getDefault().post(itemInfo);

        setCleanJunkOver();
        CleanPrefs.saveFlag(true);

        // Subscribers receive the rotation event and the clean title before the finish screen
        // opens.
        EventBus.getDefault().post(new RotateAnimator(2));
        EventBus.getDefault().post(new ValueWrapper(getString(R.string.title_clean_lable)));
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), getResources().getString(R.string.title_clean_lable));
        data.putString(StringDecoder.decode(""), String.valueOf(cleanTotalSize));
        data.putString(StringDecoder.decode(""), cleanTotalUnit);
        data.putBoolean(StringDecoder.decode(""), true);
        data.putInt(StringDecoder.decode(""), isInstall);
        // The size is stored as a string, for example 52 becomes "52", paired with the unit.
        CleanPrefs.saveCombinedPair(String.valueOf(cleanTotalSize), cleanTotalUnit);
        data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        // A failure to start the finish screen is caught and printed, so finish() below still runs
        // and this screen always closes.
        try {
            Intent intent = new Intent();
            intent.setClass(this, NewCleanFinishPlusActivity.class);
            if ((Object) this instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * 此处处理动画的显示
     */
    private void updateCleanCount(ValueAnimator animator) {
        int itemSize;
        String itemUnit;
        // The count reaches zero at two-thirds of the animation because the fraction is scaled by
        // 1.5; for size 52 and fraction 0.5, the value is (1 - 0.75) × 52 = 13.0.
        float animatedFraction = (float) animator.getAnimatedFraction();
        itemUnit = cleanTotalUnit;
        itemSize = cleanTotalSize;
        float value = (float) ((1.0f - (float) (animatedFraction * 1.5f)) * itemSize);
        BigDecimal b1 = new BigDecimal(value);
        // ROUND_FLOOR truncates toward negative infinity at two decimals, so a float just below an
        // exact value can lose one in the last digit.
        float v = b1.setScale(2, BigDecimal.ROUND_FLOOR).floatValue();
        tv_clean_count.setText(String.format(StringDecoder.decode(""), v));
        tv_clean_unit.setText(itemUnit);
        // Hides both views once the scaled fraction passes 0.99, for example at fraction 0.7
        // (1.05), before the computed value turns negative.
        if ((animatedFraction * 1.5f) > 0.99f) {
            tv_clean_unit.setVisibility(View.GONE);
            tv_clean_count.setVisibility(View.GONE);
        }



    }

    // 由 AnimatorDispatcher 在动画更新时回调
    public static void dispatchCleanCountUpdate(SuperCleanActivity activity, ValueAnimator animator) {
        activity.updateCleanCount(animator);
    }
}
