/*
 * Hosts one of two Wi-Fi fragments in a single container under a transparent status bar, picked
 * from an int extra on the launching intent. The choice is made only on a fresh start, so after
 * recreation the restored fragment stays and the extra is not consulted again. inject hands the
 * activity to openWiFiSecurityScan.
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

import app.lifecycle.task.LifecycleTaskFour;

public final class WiFiSecurityScanActivity extends BaseMvpActivity<LifecycleTaskFour> {
   /**
    * Stays -1 when there is no intent or no extra, which leads to the measure page.
    */
   private int mType = -1;

   private final void addFragment(Fragment fragment) {
      this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
   }

   @Override
   public void inject(ActivityNavigator component) {
      Intrinsics.checkNotNullParameter(component, StringDecoder.decode(""));
      component.openWiFiSecurityScan(this);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StatusBarUtils.setTransparentStatusBar(this);
      if (this.getIntent() != null) {
         // A missing extra yields the default -1.
         this.mType = this.getIntent().getIntExtra(StringDecoder.decode(""), -1);
      }

      // Type 105 opens the scan page, any other the measure page
      if (savedInstanceState == null) {
         Fragment fragment = this.mType == 105 ? (Fragment)(new WiFiSecurityScanFragment()) : (Fragment)(new WiFiSecurityMeasureFragment());
         this.addFragment(fragment);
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
}
