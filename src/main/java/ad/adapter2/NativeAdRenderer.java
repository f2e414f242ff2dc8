/*
 * Inflates and fills a native ad view. createView inflates a layout once, reuses it, detaches it
 * from any old parent and records the position; bindView then fills it from a NativeAdItem.
 * Express ads show only the media view in a container sized by position or adSize. Other ads get
 * text, an icon, a choice icon and media, plus a countdown before the skip view appears and a
 * pulsing call-to-action. clickableViews and createLayoutParams are handed to the ad's prepare
 * call.
 */
package ad.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.qq.e.ads.nativ.ADSize;

import java.util.ArrayList;
import java.util.List;

import ad.base.NativeAdItem;

import ad.model.AdData;

import app.config2.ApplicationHolder;
import app.config2.UiUtils;

import app.nativead.AdViewRenderer;

public class NativeAdRenderer implements AdViewRenderer {

    /**
     * Maps layoutType to a layout; 2 is the horizontal variant, and 1 or any unknown value gets
     * the default banner layout.
     */
    public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray() {
        {
            put(1, R.layout.ad_layout_gdt_banner);
            put(2, R.layout.ad_layout_gdt_banner_horizontal);
        }
    };
    public Context context;
    public View adView;
    public ADSize adSize;
    public int layoutType;
    public int position;
    /**
     * Rebuilt on every bind; since clear() keeps the same list object, a holder of this list sees
     * the latest bind's views.
     */
    public List<View> clickableViews = new ArrayList<>();
    /**
     * Seconds on screen; AdCountdownTimer decrements it each tick.
     */
    public int countdown = 3;

    public NativeAdRenderer(Context context, ADSize adSize, int layoutType) {
        this.context = context;
        this.adSize = adSize;
        this.layoutType = layoutType;
    }

    @Override
    public View createView(Context context, int position) {
        // Inflated once and reused, so changing layoutType after the first call has no effect.
        if (adView == null) {
            int layout = layoutIds.get(this.layoutType, R.layout.ad_layout_gdt_banner);
            adView = LayoutInflater.from(context).inflate(layout, null);
        }

        this.position = position;

        // A view can have only one parent, so it is detached to let the caller add it to a new
        // container.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    @Override
    public void bindView(View rootView, AdData ad) {
        NativeAdItem nativeAdItem = (NativeAdItem) ad;
        clickableViews.clear();
        TextView titleView = rootView.findViewById(R.id.native_title);
        TextView descriptionView = rootView.findViewById(R.id.native_desc);
        TextView callToActionView = rootView.findViewById(R.id.native_cta);
        FrameLayout mainImageView = rootView.findViewById(R.id.native_main_image);
        FrameLayout logoLayout = rootView.findViewById(R.id.logo_layout);

        ATNativeImageView sdkChoiceIconView = rootView.findViewById(R.id.adsdk_choice_icon);
        View skipView = rootView.findViewById(R.id.skip_ad);
        TextView tvCountdown = rootView.findViewById(R.id.tv_count_down);

        // Only the skip view is passed in the extra info; every other field is zero or null.
        NativeAdItem.ExtraInfo extraInfo = new NativeAdItem.ExtraInfo();
        extraInfo.clickType = 0;
        extraInfo.skipView = skipView;
        extraInfo.downX = 0;
        extraInfo.downY = 0;
        extraInfo.extra = null;
        extraInfo.upX = 0;
        extraInfo.upY = 0;
        extraInfo.width = 0;
        extraInfo.height = 0;
        extraInfo.payload = null;
        nativeAdItem.setExtraInfo(extraInfo);


        // Texts and child views are cleared first because the root view is reused across binds.
        titleView.setText("");
        descriptionView.setText("");
        callToActionView.setText("");
        titleView.setText("");

        mainImageView.removeAllViews();
        logoLayout.removeAllViews();

        // The width is 0 if the container has not been laid out yet, and the result may be null.
        View mediaView = nativeAdItem.getAdMediaView(mainImageView, mainImageView.getWidth());

        // For express ads the skip view, countdown and logo row are hidden, and the media view
        // goes into the flLayout container.
        if (nativeAdItem.isNativeExpress()) {
            View rl_adlogo = rootView.findViewById(R.id.rl_adlogo);
            FrameLayout layout = rootView.findViewById(R.id.flLayout);
            skipView.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.GONE);
            rl_adlogo.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);

            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                // These four positions get wrap-content height. Others get a fixed height: with
                // ADSize(0,0) both sides fall back to UiUtils.getScreenWidth(), so a return of
                // 1080 gives a 1080-pixel-tall slot.
                if (position == 8 || position == 15 || position == 28 || position == 46) {
                    layout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    int screenWidth = adSize.getWidth() > 0 ? adSize.getWidth() : UiUtils.getScreenWidth();
                    int screenHeight = adSize.getHeight() > 0 ? adSize.getHeight() : screenWidth;
                    layout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
                }
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            callToActionView.setVisibility(View.VISIBLE);
            logoLayout.setVisibility(View.VISIBLE);

            skipView.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.VISIBLE);

            // This 3 must match the timer's 3000 ms at 1000 ms ticks; otherwise the shown number
            // disagrees with when the skip view appears.
            countdown = 3;
            //全局设置按钮为3秒后显示
            AdCountdownTimer adCountdownTimer = new AdCountdownTimer(this, 3000, 1000, tvCountdown, skipView);
            adCountdownTimer.start();

            //设置动画
            scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Pulses the call-to-action between 100% and 80% around its centre, reversing every
            // 400 ms without end.
            scaleAnimation.setDuration(400);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            callToActionView.startAnimation(scaleAnimation);

            View iconView = nativeAdItem.getAdIconView();
            ATNativeImageView nativeImageView = new ATNativeImageView(context);

            // Without an SDK icon view, an image loaded from the icon URL is shown and made
            // clickable. An SDK icon view is added as it is and not put in clickableViews.
            if (iconView == null) {
                logoLayout.addView(nativeImageView);
                nativeImageView.setImage(nativeAdItem.getIconImageUrl());
                clickableViews.add(nativeImageView);
            } else {
                logoLayout.addView(iconView);
            }

            if (!TextUtils.isEmpty(nativeAdItem.getAdChoiceIconUrl())) {
                sdkChoiceIconView.setImage(nativeAdItem.getAdChoiceIconUrl());
            } else {
                sdkChoiceIconView.setImageBitmap(nativeAdItem.getAdLogo());
            }

            // Without a media view, the main image URL fills the container and that image is made
            // clickable.
            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                mainImageView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ATNativeImageView imageView = new ATNativeImageView(context);
                imageView.setImage(nativeAdItem.getMainImageUrl());

                FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(mainImageLayoutParams);
                mainImageView.addView(imageView, mainImageLayoutParams);

                clickableViews.add(imageView);
            }

            titleView.setText(nativeAdItem.getTitle());
            descriptionView.setText(nativeAdItem.getDescriptionText());
            callToActionView.setText(nativeAdItem.getCallToActionText());

            clickableViews.add(titleView);
            clickableViews.add(descriptionView);
            clickableViews.add(callToActionView);
        }
    }

    public Animation scaleAnimation;

    /**
     * Places the view at the bottom end with a right margin of 40 dp rounded to pixels; density
     * 3.0 gives 120.5, cut to 120. The margin is 0 without an application context.
     */
    public FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        String tag = UiUtils.TAG;
        // 右边距 40dp 转 px
        layoutParams.rightMargin = ApplicationHolder.getContext() != null
                ? (int) (40f * ApplicationHolder.getContext().getResources().getDisplayMetrics().density + 0.5f) : 0;
        return layoutParams;
    }

}
