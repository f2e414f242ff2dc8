/*
 * Hosts the main screen: a bottom tab bar and a non-swipeable ViewPager2, both built from
 * MainViewModel's default tab list, so tab index and page index match. The view model is created
 * lazily through ViewModelLazy using the store and factory getters. onCreate builds the views
 * before registering a method-channel handler that lets other code select a tab by its label
 * resource id, and onDestroy removes that handler. Back presses open an exit dialog instead of
 * finishing the activity, and every resume stores the current time in KvStore.
 */
package com.solroto.app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import ads.listener.AppInteractionAdManager;
import ads.listener.FirstShowCoroutineKt;

import cn.solroto.config.ConfigManager;

import com.solroto.app.R;
import com.solroto.app.databinding.ActivityMainBinding;
import com.solroto.base.binding.BindingActivity;
import com.solroto.methodchannel.MethodCall;
import com.solroto.methodchannel.MethodChannel;
import com.solroto.methodchannel.Result;
import com.tencent.mmkv.MMKV;

import app.config2.KvStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import app.model.TabItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import app.util.StringDecoder;

import app.view.NavItemView;

import app.widget.ExitAdDialog;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
  private MainTabAdapter adapter;
  private NavigationController navigationController;
  /**
   * getValue creates or fetches the MainViewModel only on first use, so the constructor never
   * touches the activity's view model store.
   */
  private final kotlin.Lazy viewModelDelegate;
  private final MethodChannel methodChannel;
  /**
   * The same instance is registered in initData and removed in onDestroy, so both calls refer to
   * one handler.
   */
  private final Function2<MethodCall, Function1<? super Result, Unit>, Unit> methodCallHandler;

  public MainActivity() {
    DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
    this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
        new ViewModelStoreGetter(this), factoryProducer);

    this.methodChannel = new MethodChannel(StringDecoder.decode(""));
    // Selects the bottom tab whose id comes as the call's argument
    final class MethodCallHandler extends Lambda implements Function2 {
      @Override
      public Object invoke(Object first, Object second) {
        MethodCall call = (MethodCall) first;
        Function1 result = (Function1) second;
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
        // Calls with any other method name are ignored, and result is never invoked for them.
        if (Intrinsics.areEqual(call.getMethod(), StringDecoder.decode(""))) {
          Object arguments = call.getArguments();
          Integer tabId;
          // Null or non-Integer arguments leave tabId null, which skips both tab selection and the
          // reply.
          if (arguments instanceof Integer) {
            tabId = (Integer) arguments;
          } else {
            tabId = null;
          }
          if (tabId != null) {
            int id = tabId;
            // Linear search for the first tab whose labelRes equals the id, leaving position at -1
            // when none matches. For example, with three tabs and the id equal to the second tab's
            // labelRes, the loop breaks with position 1.
            Iterator<TabItem> iterator = MainActivity.this.getViewModel().getDefaultBottomTabs()
                .iterator();
            int position = 0;
            while (true) {
              if (!iterator.hasNext()) {
                position = -1;
                break;
              }
              if (iterator.next().labelRes == id) {
                break;
              }
              position++;
            }
            // An unknown id still gets a success reply but leaves the selection unchanged.
            if (position >= 0) {
              NavigationController controller = MainActivity.this.navigationController;
              if (controller == null) {
                // initData registers this handler only after initView assigns
                // navigationController, so this throw can happen only if that order in onCreate
                // changes.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
              }
              controller.setSelect(position);
            }
            result.invoke(new Result.Success(Boolean.TRUE));
          }
        }
        return Unit.INSTANCE;
      }

      public MethodCallHandler() {
        super(2);
      }
    }
    this.methodCallHandler = (Function2<MethodCall, Function1<? super Result, Unit>, Unit>) (Function2) new MethodCallHandler();
  }

  private final MainViewModel getViewModel() {
    return (MainViewModel)this.viewModelDelegate.getValue();
  }

  private final void initData() {
    methodChannel.addMethodCallHandler(methodCallHandler);
  }

  private final void initView() {
    int index;
    this.getWindow().setStatusBarColor(0);
    // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024), so
    // content lays out under the transparent status bar set above.
    this.getWindow().getDecorView().setSystemUiVisibility(1280);
    // This single list feeds both the tab items and MainTabAdapter, which keeps tab position i and
    // page position i pointing to the same TabItem.
    List<TabItem> tabItems = this.getViewModel().getDefaultBottomTabs();
    PageNavigationView pageNavigationView = ((ActivityMainBinding)this.getBinding()).navTab;
    Objects.requireNonNull(pageNavigationView);
    ArrayList<NavItemView> navItemList = new ArrayList<NavItemView>();
    for (TabItem tab : tabItems) {
      NavItemView navItemView = new NavItemView(this, null, 0 , 6);
      int icon = tab.iconRes;
      index = tab.selectedIconRes;
      String title = tab.tag;
      navItemView.defaultDrawable = ContextCompat.getDrawable(navItemView.getContext() , icon);
      navItemView.selectedDrawable = ContextCompat.getDrawable(navItemView.getContext() , index);
      navItemView.titleView.setText(title);
      navItemList.add(navItemView);
    }
    PageNavigationView.CustomBuilder builder = pageNavigationView.custom();
    for (NavItemView navItem : navItemList) {
      builder.addItem(navItem);
    }
    // Tabs are added to the builder in list order, so the controller's positions follow tabItems.
    NavigationController navigationController = builder.build();
    Intrinsics.checkNotNullExpressionValue(navigationController, StringDecoder.decode(""));
    this.navigationController = navigationController;

    // An offscreen limit of 4 keeps up to four pages on each side alive. With user input disabled,
    // pages change only through the tab listener below or setCurrentItem calls.
    this.adapter = new MainTabAdapter(this, tabItems);
    ((ActivityMainBinding)this.getBinding()).viewPager.setAdapter(this.adapter);
    ((ActivityMainBinding)this.getBinding()).viewPager.setOffscreenPageLimit(4);
    ((ActivityMainBinding)this.getBinding()).viewPager.setUserInputEnabled(false);
    NavigationController controller = this.navigationController;
    if(controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      throw null;
    }
    // Jumps straight to the selected page without smooth scrolling; previousItem is not used.
    OnTabItemSelectedListener listener = (currentItem, previousItem) ->
        ((ActivityMainBinding) getBinding()).viewPager.setCurrentItem(currentItem, false);
    controller.addTabItemSelectedListener(listener);
    AppInteractionAdManager manager = AppInteractionAdManager.INSTANCE;
    Job job;
    // Cancels any job still held in the shared lastAd field before a new one is launched, so that
    // field keeps only the latest launch.
    if ((job = AppInteractionAdManager.lastAd) != null) {
      job.cancel(null);
    }
    AppInteractionAdManager.lastAd = kotlinx.coroutines.BuildersKt.launch(AppInteractionAdManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FirstShowCoroutineKt.firstShowCoroutine(continuation));
    return;
  }

  @Override
  public void onBackPressed() {
    // With the switch at 1, the flag is written as true when the checked key is absent or holds
    // false. When the key already holds true, nothing is written.
    if (ConfigManager.INSTANCE.getAppConfig().getSwitch().getExit_wp_setting() == 1) {
      String key = StringDecoder.decode("");
      MMKV mmkv = MMKV.mmkvWithID(KvStore.storeId, MMKV.MULTI_PROCESS_MODE);
      boolean value = true;
      if (mmkv.containsKey(key)) {
        value = !mmkv.decodeBool(key);
      }
      if (value) {
        String flagKey = StringDecoder.decode("");
        MMKV.mmkvWithID(KvStore.storeId, MMKV.MULTI_PROCESS_MODE).encode(flagKey, true);
      }
    }
    // The exit dialog takes over the back action entirely: super.onBackPressed is never called, so
    // the activity does not finish here.
    String content = this.getString(R.string.wallpaper_exit_tips);
    Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
    // No dialog is shown when the activity is already finishing.
    if (this.isFinishing()) {
      return;
    }
    ExitAdDialog exitAdDialog = new ExitAdDialog(this, content);
    exitAdDialog.show();
    return;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView must run before initData because it assigns navigationController, which the handler
    // registered by initData reads.
    this.initView();
    this.initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removing the handler here stops channel calls from reaching the navigation controller of a
    // destroyed activity.
    methodChannel.removeMethodCallHandler(methodCallHandler);
  }

  @Override
  public void onResume() {
    super.onResume();
    long currTime = System.currentTimeMillis();
    // The stored time is overwritten on every resume, so it always holds the most recent one.
    KvStore.putLong(StringDecoder.decode(""), currTime);
  }
}
