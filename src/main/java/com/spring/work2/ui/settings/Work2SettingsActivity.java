/*
 * Builds the settings screen: wires each SettingItem to a click action that records a tracking
 * event and usually opens a page, shows the installed version name, and loads an ad into the ad
 * container. The service, privacy and feedback actions each open PrivacyWebViewActivity with a
 * title and a URL read from a string resource, while the delete item opens Work2DeleteActivity. A
 * failed version lookup falls back to an empty label.
 */
package com.spring.work2.ui.settings;

import app.net.JunkSizeUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;

import com.solroto.adsdk.model.AdSize;
import com.solroto.base.binding.BindingActivity;
import com.solroto.widget.SettingItem;
import com.spring.work2.databinding.Work2ActivitySettingsBinding;
import com.spring.work2.ui.delete.Work2DeleteActivity;
import com.ixnovik.privacy.ui.PrivacyWebViewActivity;

import java.util.Arrays;

import app.prilemex.AdContainerLoader;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

import app.toolbar.ToolbarFactory;

import app.ads.util.AdUtils;

import app.config2.ApplicationHolder;

public final class Work2SettingsActivity extends BindingActivity<Work2ActivitySettingsBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingItem itemService = getBinding().itemService;
        JunkSizeUtils.setClickListener(itemService,new ServiceClickAction());

        SettingItem itemPrivacy = getBinding().itemPrivacy;
        JunkSizeUtils.setClickListener(itemPrivacy,new PrivacyClickAction());

        SettingItem itemFeedback = getBinding().itemFeedback;
        JunkSizeUtils.setClickListener(itemFeedback,new FeedbackClickAction());

        SettingItem itemVersion = getBinding().itemVersion;
        // The version comes from the application context's package info; flag 0 asks for no extra
        // data.
        Context context = ApplicationHolder.application;
        String packageName = context.getPackageName();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Throwable e) {
            e.printStackTrace();
            versionName = "";
        }
        itemVersion.setRightText(versionName);
        SettingItem itemVersion1 = getBinding().itemVersion;
        // Tapping the version item only logs a click and opens nothing.
        JunkSizeUtils.setClickListener(itemVersion1, VersionsClickAction.INSTANCE);

        SettingItem itemDelete = getBinding().itemDelete;
        JunkSizeUtils.setClickListener(itemDelete,new LogoutClickAction());


        FrameLayout adContainer = getBinding().adContainer;
        // The ad width is the screen width minus 20 dp; on a 1080 px screen at density 3 that is
        // 1080 - 60 = 1020 px.
        AdContainerLoader.loadIntoContainer(adContainer, 2131755110,
                AdSize.Companion.width(AdUtils.getScreenWidth() - AdUtils.dpToPx(20)));
    }

    @Override
    public View createToolbar() {
        return ToolbarFactory.createToolbarWithDefaults(this, "设置", false, false, 6);
    }

    /**
     * Tracks the click, then opens Work2DeleteActivity.
     */
    private final class LogoutClickAction extends Lambda implements Function1 {

        LogoutClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            JunkSizeUtils.trackButtonClick("my_set_logout");
            Work2SettingsActivity activity = Work2SettingsActivity.this;
            Pair[] pairs = new Pair[0];
            Intent intent = new Intent(activity, Work2DeleteActivity.class);
            // bundleOf with an empty pair array yields an empty Bundle, so the target receives no
            // arguments.
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
            // Passing null options starts the activity with default launch options.
            ContextCompat.startActivity(activity, intent, null);
            return Unit.INSTANCE;
        }

    }

    /**
     * Tracks the click, then opens PrivacyWebViewActivity with the page title under "title" and
     * the resource URL under "url".
     */
    private final class ServiceClickAction extends Lambda implements Function1 {

        ServiceClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            JunkSizeUtils.trackButtonClick("my_set_ues");
            Context context = Work2SettingsActivity.this;
            String string = context.getString(2131755019);
            String str = "用户协议";
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            intent.putExtra("title", str);
            intent.putExtra("url", string);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }

    }

    /**
     * Same flow as ServiceClickAction, with its own tracking key, title and URL resource.
     */
    private final class PrivacyClickAction extends Lambda implements Function1 {

        PrivacyClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            JunkSizeUtils.trackButtonClick("my_set_privacy");
            Context context = Work2SettingsActivity.this;
            String string = context.getString(2131755016);
            String str = "隐私政策";
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            intent.putExtra("title", str);
            intent.putExtra("url", string);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }

    }

    /**
     * Same flow again for the feedback page, with its own tracking key, title and URL resource.
     */
    private final class FeedbackClickAction extends Lambda implements Function1 {

        FeedbackClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            JunkSizeUtils.trackButtonClick("my_set_issue");
            Context context = Work2SettingsActivity.this;
            String string = context.getString(2131755013);
            String str = "用户反馈";
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            intent.putExtra("title", str);
            intent.putExtra("url", string);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }

    }
}
