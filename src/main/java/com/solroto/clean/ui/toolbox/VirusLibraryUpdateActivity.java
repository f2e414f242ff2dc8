/*
 * Hosts VirusLibraryUpdateFragment in a single container under a transparent status bar and
 * ignores back-key presses. The timed update therefore runs until the fragment itself opens the
 * result page and finishes this activity.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.injection.ActivityNavigator;

import app.lifecycle.task.LifecycleTaskThree;

import app.util.StringDecoder;

import app.util2.StatusBarUtils;

public final class VirusLibraryUpdateActivity extends BaseMvpActivity<LifecycleTaskThree> {
   private final void addFragment(Fragment fragment) {
      // commitAllowingStateLoss lets the add go through even after the activity's state has been
      // saved.
      this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
   }

   @Override
   public void inject(ActivityNavigator component) {
      Intrinsics.checkNotNullParameter(component, StringDecoder.decode(""));
      component.openVirusLibraryUpdate(this);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The back key is swallowed while the update runs
      boolean handled;
      // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it, and every other key goes to the
      // default handling.
      if (keyCode == 4) {
         handled = true;
      } else {
         handled = super.onKeyDown(keyCode, event);
      }

      return handled;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StatusBarUtils.setTransparentStatusBar(this);
      // The fragment is added on every onCreate call, with no check of savedInstanceState.
      this.addFragment(new VirusLibraryUpdateFragment());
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
