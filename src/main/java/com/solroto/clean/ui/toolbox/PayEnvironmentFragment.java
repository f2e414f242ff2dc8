/*
 * Runs a timed scan screen. initView fills animList with Lottie frame segments, one for each check
 * that passes (installed apps and an intent that resolves), then plays them one after another
 * while an RxJava interval marks the five adapter rows step by step. playAnimation and its end
 * listener share index and animList to walk the segments. The interval stores its Disposable in
 * mDisposable through onSubscribe, and onDestroyView cancels the animation and disposes it. When
 * the interval completes, a DispatchRunnable is posted on mHandle 1600 ms later.
 */
package com.solroto.clean.ui.toolbox;

import kotlin.jvm.internal.Intrinsics;
import app.click2.DispatchRunnable;
import app.click2.PreferenceEditors;
import kotlin.collections.CollectionsKt;
import app.data.ScanItemRef;
import app.data.ScanItemType;
import app.data.ScanVersion;
import kotlin.Lazy;
import io.reactivex.disposables.Disposable;
import kotlin.LazyKt;
import listeners.BackClickListener;
import app.navigation.Navigator;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.StringDecoder;
import app.clean.listeners.DeferredUpdateRunnable;
import app.util2.AppUtils;
import app.util2.CleanPrefs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PayEnvironmentFragment extends SimpleFragment {
   /**
    * Position in animList of the segment now playing. It starts at 0 so initView plays the first
    * entry, and only the end listener advances it.
    */
   private int index;
   private final String PINGDUODUO_PACKAGE = StringDecoder.decode("");
   private final String TAOBAO_PACKAGE = StringDecoder.decode("");
   /**
    * Segments in the order initView added them. In each entry, major and minor are the start and
    * end frames and patch is the repeat count.
    */
   private final List<ScanVersion> animList = new ArrayList<>();
   private final Handler mHandle = new Handler();
   /**
    * Created on the first getMAdapter call through AdapterFactory.INSTANCE, so each fragment gets
    * its own adapter.
    */
   private final Lazy mAdapter$delegate;
   private final List<ScanItemRef> mPayData;
   /**
    * Assigned in the interval's onSubscribe. Read it through getMDisposable, which throws while it
    * is unset.
    */
   public Disposable mDisposable;

   /**
    * Back-button handler reached through onBackClick. It does nothing when mActivity is null.
    */
   public static final void handleBackClick(PayEnvironmentFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
      Activity activity = fragment.mActivity;
      if (activity != null) {
         activity.onBackPressed();
      }

   }

   /**
    * Leaves for the result page only while the host activity exists and is not finishing. It then
    * starts NewCleanSecurityFinishPlusActivity with code 102 and finishes the host; the virus
    * library update passes 105 instead.
    */
   public final void jumpFinishPage() {
      Activity activity = this.mActivity;
      if (activity == null || activity.isFinishing()) {
         return;
      }
      int state = CleanPrefs.STATE;
      Navigator.navigate(PreferenceEditors.openEditor("", CleanModule.getContext()), StringDecoder.decode(""));
      NewCleanSecurityFinishPlusActivity.Companion.start(this.mActivity, 102, true);
      activity = this.mActivity;
      if (activity != null) {
         activity.finish();
      }

   }

   /**
    * Plays one segment on the shared Lottie view by clamping playback to frames major..minor and
    * showing the segment's label. The repeat count is set only when patch is positive, so with
    * patch 0 the view keeps whatever count it last had. Old listeners are removed before a fresh
    * one is added; otherwise each call would stack another listener, and a single animation end
    * would advance index several times.
    */
   private final void playAnimation(ScanVersion item) {
      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).setMinAndMaxFrame(item.major, item.minor);
      if (item.patch > 0) {
         ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).setRepeatCount(item.patch);
      }

      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).removeAllAnimatorListeners();
      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).playAnimation();
      ((AppCompatTextView)getView().findViewById(R.id.tvLabel)).setText(item.label);
      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).addAnimatorListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // Move on to the next segment; the last one is repeated four times
            if (PayEnvironmentFragment.this.animList.size() >= 2) {
               // Example with three segments: the end of segment 0 moves index to 1, and the end
               // of 1 moves it to 2, the last, which gets patch 4. At the end of 2 the check fails
               // because 3 is not below 3, so the chain stops.
               if (PayEnvironmentFragment.this.getIndex() + 1 < PayEnvironmentFragment.this.animList.size()) {
                  PayEnvironmentFragment fragment = PayEnvironmentFragment.this;
                  fragment.setIndex(fragment.getIndex() + 1);
                  ScanVersion next = PayEnvironmentFragment.this.animList.get(PayEnvironmentFragment.this.getIndex());
                  if (PayEnvironmentFragment.this.getIndex() == PayEnvironmentFragment.this.animList.size() - 1) {
                     next.patch = 4;
                     PayEnvironmentFragment.this.playAnimation(next);
                  } else {
                     PayEnvironmentFragment.this.playAnimation(next);
                  }
               }
            }

         }
      });
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final PayEnvironmentAdapter getMAdapter() {
      return (PayEnvironmentAdapter)this.mAdapter$delegate.getValue();
   }

   /**
    * Throws Kotlin's uninitialized-property exception instead of returning null, so callers must
    * run after onSubscribe has fired.
    */
   public final Disposable getMDisposable() {
      Disposable disposable = this.mDisposable;
      if (disposable != null) {
         return disposable;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         throw null;
      }
   }

   public final void setMDisposable(Disposable mDisposable) {
      Intrinsics.checkNotNullParameter(mDisposable, StringDecoder.decode(""));
      this.mDisposable = mDisposable;
   }

   public final Handler getMHandle() {
      return this.mHandle;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_official_pay_environment;
   }

   /**
    * Order matters here. animList must be filled before the first playAnimation reads it, and the
    * adapter must hold its data before the interval starts updating rows.
    */
   @Override
   public void initView() {
      ((AppCompatTextView)getView().findViewById(R.id.ivBack)).setOnClickListener(new BackClickListener(this));
      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).setImageAssetsFolder(StringDecoder.decode(""));
      ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).setAnimation(StringDecoder.decode(""));
      if (AppUtils.isTargetAppInstalled()) {
         // Each passing check adds a fixed quarter of the animation: frames 1–25, 26–50, 51–75 and
         // 76–100, in that order. The segments therefore always play in ascending frame order,
         // with repeat count 0 until the last one.
         ScanVersion item = new ScanVersion(StringDecoder.decode(""), 1, 25, 0);
         this.animList.add(item);
      }

      // mActivity must be set here, because getPackageManager is called on it.
      Context context = this.mActivity;
      Uri uri = Uri.parse(StringDecoder.decode(""));
      Intent intent = new Intent(StringDecoder.decode(""), uri);
      // Frames 26–50 are added only when some installed activity can handle the intent built from
      // the decoded action and URI.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         ScanVersion item = new ScanVersion(StringDecoder.decode(""), 26, 50, 0);
         this.animList.add(item);
      }

      if (AppUtils.isPackageInstalled(this.TAOBAO_PACKAGE)) {
         ScanVersion item = new ScanVersion(StringDecoder.decode(""), 51, 75, 0);
         this.animList.add(item);
      }

      if (AppUtils.isPackageInstalled(this.PINGDUODUO_PACKAGE)) {
         ScanVersion item = new ScanVersion(StringDecoder.decode(""), 76, 100, 0);
         this.animList.add(item);
      }

      // When no check passes, frames 26–50 play with repeat count 4 as a fallback. That segment is
      // not added to animList, so the end listener sees size 0 and stops.
      if (this.animList.size() == 0) {
         this.playAnimation(new ScanVersion(StringDecoder.decode(""), 26, 50, 4));
      } else {
         ScanVersion item = this.animList.get(this.index);
         // A lone segment gets its repeat count here, because the end listener only acts on lists
         // of two or more.
         if (this.animList.size() == 1) {
            item.patch = 4;
         }

         this.playAnimation(item);
      }

      ((RecyclerView)getView().findViewById(R.id.rv_list)).setLayoutManager(new BanScrollLayoutManager(this.mActivity, false));
      ((RecyclerView)getView().findViewById(R.id.rv_list)).setHasFixedSize(true);
      ((RecyclerView)getView().findViewById(R.id.rv_list)).setAdapter(this.getMAdapter());
      // mPayData has five rows, matching the five values 0..4 that the interval emits.
      this.getMAdapter().setPayData(this.mPayData);
      // Marks the pay items one by one, every 800 ms
      Observable.intervalRange(0L, 5L, 0L, 800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer() {
         @Override
         public void onNext(Object value) {
            // step runs from 0 to 4 and arrives at 0, 800, 1600, 2400 and 3200 ms. The row is
            // marked at once, and a DeferredUpdateRunnable for the same step runs 800 ms later,
            // about when the next step arrives.
            long step = ((Number)value).longValue();
            PayEnvironmentFragment.this.getMAdapter().updateItemScan((int)step);
            PayEnvironmentFragment.this.getMHandle().postDelayed(new DeferredUpdateRunnable(PayEnvironmentFragment.this, step), 800L);
         }

         @Override
         public void onComplete() {
            // onComplete follows the fifth value at about 3200 ms, so DispatchRunnable runs near
            // 4800 ms, after the last deferred update near 4000 ms. Nothing is posted when the
            // activity is gone or finishing.
            if (PayEnvironmentFragment.this.mActivity != null && !PayEnvironmentFragment.this.mActivity.isFinishing()) {
               PayEnvironmentFragment.this.getMHandle().postDelayed(new DispatchRunnable(PayEnvironmentFragment.this), 1600L);
               PayEnvironmentFragment.this.getMDisposable().dispose();
            }

         }

         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
            PayEnvironmentFragment.this.setMDisposable(disposable);
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onDestroyView() {
      // Each check in this chain guards against the view or the Lottie view being gone before
      // cancelAnimation is called.
      if (getView() != null && getView().findViewById(R.id.animLottieView) != null && ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).isAnimating()) {
         ((LottieAnimationView)getView().findViewById(R.id.animLottieView)).cancelAnimation();
      }

      // This throws if initView never subscribed, because getMDisposable does not accept an unset
      // field.
      if (!this.getMDisposable().isDisposed()) {
         this.getMDisposable().dispose();
      }

      super.onDestroyView();
   }

   public void _$_clearFindViewByIdCache() {
   }

   public PayEnvironmentFragment() {
      // All five pay rows start as WAITING with the same icon and differ only in their decoded
      // text.
      this.mAdapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
      this.mPayData = CollectionsKt.listOf(new ScanItemRef[]{
              new ScanItemRef(R.mipmap.ic_pay_environment_ali, StringDecoder.decode(""), ScanItemType.WAITING),
              new ScanItemRef(R.mipmap.ic_pay_environment_ali, StringDecoder.decode(""), ScanItemType.WAITING),
              new ScanItemRef(R.mipmap.ic_pay_environment_ali, StringDecoder.decode(""), ScanItemType.WAITING),
              new ScanItemRef(R.mipmap.ic_pay_environment_ali, StringDecoder.decode(""), ScanItemType.WAITING),
              new ScanItemRef(R.mipmap.ic_pay_environment_ali, StringDecoder.decode(""), ScanItemType.WAITING)});
   }

   /**
    * Static form of handleBackClick that takes the fragment as an explicit argument.
    */
   public static void onBackClick(PayEnvironmentFragment fragment, View view) {
      handleBackClick(fragment, view);
   }
}
