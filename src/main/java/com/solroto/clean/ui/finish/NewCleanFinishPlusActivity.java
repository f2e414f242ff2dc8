package com.solroto.clean.ui.finish;

import app.net.ApiClient;
import app.net.TrackHelper;
import app.net.UpdateLocationSuspendKt;

import analytics.StatisticsManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.solroto.api.model.HeaderBean;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdSize;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.bean.BubbleCollected;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import com.solroto.clean.ui.securityfinish.view.FinishCardView;

import java.util.List;
import java.util.Objects;

import app.config2.LogUtils;

import app.prilemex.NativeAdLoader;

import app.injection.ActivityNavigator;

import manager.NotificationCleanManager;

import app.util2.AppUtils;
import app.util2.CleanPrefs;
import app.util2.ToastUtils;
import app.util2.DisplayUtils;

import finish.TextViewHelper;

import cleancard.ActionRouter;
import cleancard.StyledTextItem;
import cleancard.CleanCardProvider;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ui.finish.CleanFinishPresenter;

import app.clean.anim.PrefsHelper;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import app.util.StringDecoder;

import ad.event.AdActionListener;

public final class NewCleanFinishPlusActivity extends BaseMvpActivity<CleanFinishPresenter> {


    private String titleName = "";
    private boolean isDailyTask;
    private int isChargingLock;
    private Intent newIntent;
    private boolean isExternalClean;
    private int featuresPopItemId;
    private int isInstall;
    private ActionRouter pointer;
    private boolean isFirst = true;
    private String adPos1 = "";
    private String adPos2 = "";


    private void checkLocation() {
        boolean bHasPermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (!bHasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("")}, 111);
        } else {
            updateLocation();
        }
    }

    private void initEvent() {
        AppCompatTextView titleContentView = findViewById(R.id.title_content);
        titleContentView.setOnClickListener(v -> {
            Objects.requireNonNull(pointer);
            Objects.requireNonNull(pointer);
            onBackPressed();
        });
        ImageView backView = findViewById(R.id.title_back);
        backView.setOnClickListener(v -> onBackPressed());
    }

    private void initHeadView() {
        LogUtils.logDebug(StringDecoder.decode("") + titleName);
        if (titleName.equals(StringDecoder.decode("")) || titleName.equals(StringDecoder.decode(""))
                || titleName.equals(StringDecoder.decode(""))) {
            showSuggestClearView();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showOneKeySpeedUp();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showKillVirusView();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showPowerSaving();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showWeiXinClear();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showTikTokClear();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showGifShowClear();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showPhoneCold();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showNotificationClear();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showNetSpeedUp();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showPhoneClear();
        } else if (titleName.equals(StringDecoder.decode(""))) {
            showDeepClean();
        } else if (titleName.equals(getString(R.string.tool_wifispeedup))) {
            showWifiSpeed();
        } else if (titleName.equals(getString(R.string.tool_wifimanager2))) {
            showWifiCheck();
        }
    }

    private void initHomeAd(FrameLayout adContainer, String posId) {
        NativeAdLoader.loadNativeAd(posId,
                AdSize.Companion.width(DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(32.0F)),
                new HomeAdListener(adContainer));
    }

    private void initTitle() {
        AppCompatTextView titleContentView = findViewById(R.id.title_content);
        titleContentView.setText(titleName);
        ImageView backView = findViewById(R.id.title_back);
        backView.setOnClickListener(v -> onBackPressed());
    }

    public static void onCardClick(NewCleanFinishPlusActivity activity, FinishCardView view, StyledTextItem item, View v) {
        activity.onRecommendViewClick(view, item.title);
    }

    private void onRecommendViewClick(FinishCardView view, String title) {
        Objects.requireNonNull(pointer);
        LogUtils.logDebug(StringDecoder.decode("") + title);
        if (titleName.equals(StringDecoder.decode(""))) {
            if (Objects.equals(view, findViewById(R.id.card_view1))) {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (titleName.equals(StringDecoder.decode(""))) {
            if (Objects.equals(view, findViewById(R.id.card_view1))) {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (titleName.equals(StringDecoder.decode(""))) {
            if (Objects.equals(view, findViewById(R.id.card_view1))) {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (titleName.equals(StringDecoder.decode(""))) {
            if (Objects.equals(view, findViewById(R.id.card_view1))) {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            if (Objects.equals(view, findViewById(R.id.card_view1))) {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                StatisticsManager.INSTANCE.onClickEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if (title.equals(StringDecoder.decode(""))) {
            startClean();
        } else if (title.equals(StringDecoder.decode(""))) {
            startAcc();
        } else if (title.equals(StringDecoder.decode(""))) {
            startWxClean();
        } else if (title.equals(StringDecoder.decode(""))) {
            startGifShowClean();
        } else if (title.equals(StringDecoder.decode(""))) {
            startCool();
        } else if (title.equals(StringDecoder.decode(""))) {
            startTikTokClean();
        } else if (title.equals(StringDecoder.decode(""))) {
            startVirus();
        } else if (title.equals(StringDecoder.decode(""))) {
            startPower();
        } else if (title.equals(StringDecoder.decode(""))) {
            startNotify();
        }
        finish();
    }

    private void restView() {
        FinishCardView view1 = findViewById(R.id.card_view1);
        view1.setVisibility(View.GONE);
        FinishCardView view2 = findViewById(R.id.card_view2);
        view2.setVisibility(View.GONE);
        isFirst = true;
    }

    private void setRecommendViewData(FinishCardView view, StyledTextItem styledTextItem) {
        LogUtils.logDebug(StringDecoder.decode("") + styledTextItem.level);
        view.setVisibility(View.VISIBLE);
        view.setImage(styledTextItem.level);
        view.setSubTitle1(styledTextItem.message);
        view.setSubTitle2(styledTextItem.subtitle);
        view.setButtonText(styledTextItem.suffix);
        view.setOnClickListener(v -> {
            onRecommendViewClick(view, styledTextItem.title);
        });

    }

    private void showDeepClean() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));

    }

    private void showGifShowClear() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void showKillVirusView() {
        LogUtils.logDebug(StringDecoder.decode("") + titleName);
        FrameLayout adContainer;
        FrameLayout adContainer1;
        AppCompatTextView textView = findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));

    }

    private void showNetSpeedUp() {
        String hello = CleanPrefs.getRegion();
        String hdh = hello + StringDecoder.decode("");
        SpannableString spannableString = new SpannableString(hdh);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDisplayMetrics().scaledDensity * 48.0F + 0.5F)), 0, hello.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        textView1.setText(spannableString);
        AppCompatTextView textView = findViewById(R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
    }

    private void showNotificationClear() {
        AppCompatImageView imageView1 = findViewById(R.id.iconImg);
        imageView1.setImageResource(R.drawable.ic_wx);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void showOneKeySpeedUp() {
        String versionName = CleanPrefs.getAppVersion();
        String ss = StringDecoder.decode("") + versionName + "%";
        SpannableString spannableString = new SpannableString(ss);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                ss.length() - 1 - versionName.length(), ss.length() - 1,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        textView1.setText(spannableString);
        AppCompatTextView textView = findViewById(R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void showPhoneClear() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));

    }

    private void showPhoneCold() {
        String version1 = String.valueOf(CleanPrefs.getRetryLimit());
        String ss = StringDecoder.decode("");
        String ss1 = StringDecoder.decode("") + version1 + StringDecoder.decode("");
        SpannableString spannableString = new SpannableString(ss1);
        // the same bold span is applied to both texts
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan,
                StringsKt.indexOf(ss1, version1, 0, false), ss1.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        textView1.setText(spannableString);
        ss += StringDecoder.decode("");
        SpannableString spannableString1 = new SpannableString(ss);
        spannableString1.setSpan(boldSpan, 0, StringsKt.indexOf(ss, StringDecoder.decode(""),
                0, false),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        AppCompatTextView textView = findViewById(R.id.text);
        textView.setText(spannableString1);
        FrameLayout adContainer = findViewById(R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void showPowerSaving() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));

    }

    private void showSuggestClearView() {
        LogUtils.logDebug(StringDecoder.decode(""));
        String lastResult = CleanPrefs.getLastResult();
        List list = StringsKt.split(lastResult, new String[]{StringDecoder.decode("")}, false, 0);
        String string = (String) list.get(0);
        SpannableString ss = AppUtils.createSizedText(string + list.get(1), 2.0f, 0, string.length());
        AppCompatTextView textView1 = findViewById(R.id.text1);
        textView1.setText(ss);
        AppCompatTextView textView = findViewById(R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
    }

    private void showTikTokClear() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
    }

    private void showWeiXinClear() {
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
    }

    private void showWifiCheck() {
        AppCompatImageView imageView1 = findViewById(R.id.iconImg);
        imageView1.setImageResource(R.drawable.pic_tick);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        AppCompatTextView textView2 = (AppCompatTextView) TextViewHelper.setTextAndFindView("", textView1,
                NewCleanFinishPlusActivity.this, R.id.text);
        FrameLayout adContainer = (FrameLayout) TextViewHelper.setTextAndFindView("", textView2,
                NewCleanFinishPlusActivity.this, R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void showWifiSpeed() {
        int permType = CleanPrefs.STATE;
        float down = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getFloat(StringDecoder.decode(""), 10.0F);
        StringBuilder builder = new StringBuilder();
        String unit;
        if (down > 1024.0F) {
            builder.append(down / 1024);
            unit = "";
        } else {
            builder.append(down);
            unit = "";
        }
        String ss1 = builder.append(unit).toString();
        AppCompatImageView imageView1 = findViewById(R.id.iconImg);
        imageView1.setVisibility(View.GONE);
        AppCompatTextView textView1 = findViewById(R.id.text1);
        textView1.setText(ss1);
        textView1.setTextSize(32.0F);
        textView1.setTypeface(Typeface.DEFAULT_BOLD);
        AppCompatTextView textView = findViewById(R.id.text);
        if (down > 1024.0F) {
            textView.setText(StringDecoder.decode(""));
        } else {
            textView.setText(StringDecoder.decode(""));
        }
        FrameLayout adContainer = findViewById(R.id.ad_container);
        FrameLayout adContainer1 = findViewById(R.id.ad_container1);
        initHomeAd(adContainer, getString(R.string.plus_finish_page_ad_id1));
        initHomeAd(adContainer1, getString(R.string.plus_finish_page_ad_id2));
    }

    private void startAcc() {
        CleanCardProvider.holder.getInstance().dismissedScanCard = true;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.phone_accelerate));
        startActivity(PhoneCleanActivity.class, bundle);
    }

    private void startCool() {
        CleanCardProvider.holder.getInstance().dismissedAppCard = true;
        startActivity(PhoneCoolingActivity.class);
    }

    private void startGifShowClean() {
        Context context = mContext;
        String packageName = StringDecoder.decode("");
        boolean isAppInstalled;
        if (context != null && packageName.length() != 0) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            isAppInstalled = packageInfo != null;
        } else {
            isAppInstalled = false;
        }
        if (!isAppInstalled) {
            ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            return;
        }
        CleanCardProvider.holder.getInstance().dismissedSpeedCard = true;
        Intent intent = new Intent(getActivity(), GifShowActivity.class);
        startActivity(intent);
    }

    private void startNotify() {
        CleanCardProvider.holder.getInstance().dismissedUpdateCard = true;
        NotificationCleanManager.open(getActivity());
    }

    private void startPower() {
        CleanCardProvider.holder.getInstance().dismissedPhotoCard = true;
        startActivity(PhoneSuperPowerActivity.class);
    }

    private void startTikTokClean() {
        Context context = mContext;
        String packageName = StringDecoder.decode("");
        boolean isAppInstalled;
        if (context != null && packageName.length() != 0) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            isAppInstalled = packageInfo != null;
        } else {
            isAppInstalled = false;
        }
        if (!isAppInstalled) {
            ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            return;
        }
        CleanCardProvider.holder.getInstance().dismissedBoostCard = true;
        Intent intent = new Intent(getActivity(), TikTokCleanActivity.class);
        startActivity(intent);
    }

    private void startVirus() {
        CleanCardProvider.holder.getInstance().dismissedJunkCard = true;
        startActivity(VirusKillActivity.class);
    }

    private void startWxClean() {
        boolean isinstall = AppUtils.isTargetAppInstalled();
        if (!isinstall) {
            ToastUtils.showToastRes(R.string.install_we_chat);
            return;
        }
        CleanCardProvider.holder.getInstance().dismissedRamCard = true;
        LogUtils.logDebug(StringDecoder.decode(""));
        startActivity(WechatCleanHomeActivity.class);
    }

    private void updateLocation() {

        String posId = getString(R.string.social_ad_id2);
        NativeAdLoader.loadNativeAdDefault(posId, new AdActionListener() {
            @Override
            public void onAdLoad(AdInfo adInfo) {
                adInfo.showAd(NewCleanFinishPlusActivity.this);
            }
        });
        AMapLocationClient mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                mLocationClient.stopLocation();
                String city = aMapLocation.getCity();
                if (city != null && !StringsKt.isBlank(city)) {
                    if (!StringsKt.contains(aMapLocation.getCity(), StringDecoder.decode(""), false)) {
                        String street = aMapLocation.getStreet();
                        HeaderBean.Location location =
                                new HeaderBean.Location(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(),
                                        street == null ? "" : street,
                                        String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
                        TrackHelper trackHelper = TrackHelper.INSTANCE;
                        ApiClient.instance.getMmkv().encode("location", location);
                        BuildersKt.launch(trackHelper.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> UpdateLocationSuspendKt.updateLocation(continuation));
                    }
                }

            }
        });
        AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
        mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mapLocationClientOption.setOnceLocation(true);
        mapLocationClientOption.setOnceLocationLatest(true);
        mapLocationClientOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mapLocationClientOption);
        mLocationClient.startLocation();
    }

    public String getFunctionTitle() {
        String tag;
        if (titleName == null) {
            titleName = StringDecoder.decode("");
        }
        tag = titleName;
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pictail;
    }


    @Override
    public void initView() {
        LogUtils.logDebug(StringDecoder.decode("") + isDailyTask);
        String stringExtra = newIntent.getStringExtra(StringDecoder.decode(""));
        titleName = stringExtra == null ? "" : stringExtra;

        if (getIntent() != null) {
            isChargingLock = getIntent().getIntExtra(StringDecoder.decode(""), 0);
            featuresPopItemId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        }
        isExternalClean = newIntent.getBooleanExtra(StringDecoder.decode(""), false);
        isInstall = newIntent.getIntExtra(StringDecoder.decode(""), 0);
        pointer = new ActionRouter(titleName);
        restView();//FinishCardView,recommend
        initTitle();//title-back
        initHeadView();
        initEvent();
        CleanFinishPresenter presenter = mPresenter;
        CleanCardProvider cardProvider = presenter.cardProvider;
        cardProvider.cardIndex = -1;
        StyledTextItem firstItem = cardProvider.nextCard();
        if (firstItem != null) {
            presenter.getActivity().visibleRecommendViewFirst(firstItem);
        }
        StyledTextItem secondItem = presenter.cardProvider.nextCard();
        if (secondItem != null) {
            presenter.getActivity().visibleRecommendViewSecond(secondItem);
        }
        if (secondItem == null) {
            presenter.getActivity().visibleScratchCardView();
        } else
            presenter.getActivity().goneScratchCardView();
        PrefsHelper.setBoolPref(getActivity(), StringDecoder.decode(""), true);
        LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
        switch (featuresPopItemId) {
            case 1:
                LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
                break;
            case 2:
                LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
                break;
            case 3:
                LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
                break;
            case 4:
                LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
                break;
            case 5:
                LogUtils.logDebug(StringDecoder.decode("") + featuresPopItemId);
                break;
        }
        checkLocation();
    }

    @Override
    public void inject(ActivityNavigator navigator) {
        navigator.openNewCleanFinishPlus(this);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(mPresenter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Objects.requireNonNull(pointer);
            Objects.requireNonNull(pointer);
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntent = intent;
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(mPresenter);
        if (isInstall == 3) {
            LogUtils.logDebug(StringDecoder.decode("") + isInstall);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        updateLocation();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        Objects.requireNonNull(mPresenter);
        newIntent = getIntent();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            isFirst = false;
        }
    }

    public final void startClean() {
        CleanCardProvider.holder.getInstance().dismissedCacheCard = true;
        Intent intent = new Intent(this, NowCleanActivity.class);
        intent.putExtra(StringDecoder.decode(""), true);
        startActivity(intent);
    }

    public void visibleRecommendViewFirst(StyledTextItem styledTextItem) {
        LogUtils.logDebug(StringDecoder.decode("") + styledTextItem.level);
        FinishCardView view1 = findViewById(R.id.card_view1);
        setRecommendViewData(view1, styledTextItem);
    }

    public void visibleRecommendViewSecond(StyledTextItem styledTextItem) {
        FinishCardView view2 = findViewById(R.id.card_view2);
        setRecommendViewData(view2, styledTextItem);
        LogUtils.logDebug(StringDecoder.decode("") + styledTextItem.level);
    }

    public void dismissGoldCoinDialog() {}

    public Activity getActivity() {
        return this;
    }

    public final void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public final void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void goneScratchCardView() {}

    @Override
    public void netError() {}

    public void showGoldCoinDialog(BubbleCollected collected, boolean isShow) {
    }

    public void visibleScratchCardView() {}

}
