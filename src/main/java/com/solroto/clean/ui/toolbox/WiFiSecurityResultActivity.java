/*
 * Hosts WifiSecurityResultFragment in one container under a transparent status bar. The fragment
 * is added only on a fresh start; on recreation, the fragment manager restores the one already
 * added. inject hands the activity to the navigator component through openWiFiSecurityResult.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.injection.ActivityNavigator;

import app.util.StringDecoder;

import app.util2.StatusBarUtils;

import app.lifecycle.task.LifecycleTaskFive;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WiFiSecurityResultActivity extends BaseMvpActivity<LifecycleTaskFive> {
   /**
    * Decoded once, when the class loads.
    */
   public static final String PAGE_WIFI_SECURITY_RESULT = StringDecoder.decode("");
   /**
    * Companion has no members; it exists only as this static instance.
    */
   public static final WiFiSecurityResultActivity.Companion Companion = new WiFiSecurityResultActivity.Companion(null);

   private final void addFragment(Fragment fragment) {
      this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
   }

   @Override
   public void inject(ActivityNavigator component) {
      Intrinsics.checkNotNullParameter(component, StringDecoder.decode(""));
      component.openWiFiSecurityResult(this);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StatusBarUtils.setTransparentStatusBar(this);
      if (savedInstanceState == null) {
         this.addFragment(new WifiSecurityResultFragment());
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_fragment_container;
   }

   @Override
   public void initView() {
   }

   @Override
   public void netError() {
   }

   public void _$_clearFindViewByIdCache() {
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
