package com.solroto.app.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import ads.listener.AppInteractionAdManager;
import ads.listener.FirstShowCoroutine;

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

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import app.model.TabItem;

import ad.bidding.o000oOoO_2;

import o0O00oO0.Oooo0_2;

import o0O0OO0.OooOo_2;
import o0O0OO0.o0OoOo0_2;

import o0O0OO0O.OooOOOO_2;
import o0O0OO0O.o0OOO0o_2;

import o0O0OoOo.o00000_2;

import o0OooO0.o00O00_2;

import ui.select.OooO0OO_2;

import app.util.StringDecoder;

import app.view.NavItemView;

import app.widget.ExitAdDialog;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
  private MainTabAdapter adapter;
  private OooO0OO_2 navigationController;
  private final o0O00oO0.OooO0OO_2 viewModelDelegate;
  private final MethodChannel methodChannel;
  private final o0OoOo0_2<MethodCall, OooOo_2<? super Result, Oooo0_2>, Oooo0_2> methodCallHandler;

  public MainActivity() {
    DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
    this.viewModelDelegate = new ViewModelLazy<>(o0OOO0o_2.OooO00o(MainViewModel.class),
        new ViewModelStoreGetter(this), factoryProducer);

    this.methodChannel = new MethodChannel(StringDecoder.decode(""));
    // Selects the bottom tab whose id comes as the call's argument
    final class MethodCallHandler extends OooOOOO_2 implements o0OoOo0_2 {
      @Override
      public Object invoke(Object first, Object second) {
        MethodCall call = (MethodCall) first;
        OooOo_2 result = (OooOo_2) second;
        o000oOoO_2.OooO(call, StringDecoder.decode(""));
        o000oOoO_2.OooO(result, StringDecoder.decode(""));
        if (o000oOoO_2.OooO0o0(call.getMethod(), StringDecoder.decode(""))) {
          Object arguments = call.getArguments();
          Integer tabId;
          if (arguments instanceof Integer) {
            tabId = (Integer) arguments;
          } else {
            tabId = null;
          }
          if (tabId != null) {
            int id = tabId;
            Iterator<TabItem> iterator = MainActivity.this.getViewModel().getDefaultBottomTabs()
                .iterator();
            int position = 0;
            while (true) {
              if (!iterator.hasNext()) {
                position = -1;
                break;
              }
              if (iterator.next().id == id) {
                break;
              }
              position++;
            }
            if (position >= 0) {
              OooO0OO_2 controller = MainActivity.this.navigationController;
              if (controller == null) {
                o000oOoO_2.OooOOo0(StringDecoder.decode(""));
                throw null;
              }
              controller.OooO0o0.setSelect(position);
            }
            result.invoke(new Result.Success(Boolean.TRUE));
          }
        }
        return Oooo0_2.OooO00o;
      }

      public MethodCallHandler() {
        super(2);
      }
    }
    this.methodCallHandler = (o0OoOo0_2<MethodCall, OooOo_2<? super Result, Oooo0_2>, Oooo0_2>) (o0OoOo0_2) new MethodCallHandler();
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
    this.getWindow().getDecorView().setSystemUiVisibility(1280);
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
    int navTabConstant = PageNavigationView.OooO;
    int navItemSize = navItemList.size();
    if (navItemSize == 0) {
      throw new RuntimeException("must add a navigation item");
    }

    o0O0OoO.o0OoOo0_2 adapter = new o0O0OoO.o0OoOo0_2(pageNavigationView.getContext());
    adapter.OooO0o0.clear();
    adapter.OooO0o0.addAll(navItemList);
    int size = adapter.OooO0o0.size();
    for (index = 0; index < size; ++index) {
      o00000_2 temp = adapter.OooO0o0.get(index);
      View.OnClickListener onClickListener;
      temp.setChecked(false);
      adapter.addView(temp);
      onClickListener = new o0O0OoO.o000oOoO_2(adapter, temp);
      temp.setOnClickListener(onClickListener);
    }
    adapter.OooO0oo = 0;
    adapter.OooO0o0.get(0).setChecked(true);
    adapter.setPadding(0, pageNavigationView.OooO0o0, 0, pageNavigationView.OooO0o);
    pageNavigationView.removeAllViews();
    pageNavigationView.addView(adapter);
    pageNavigationView.OooO0oO = new OooO0OO_2(pageNavigationView.new OooO0O0_2(null), adapter);
    adapter.OooO0o.add(pageNavigationView.OooO0oo);
    OooO0OO_2 navigationController = pageNavigationView.OooO0oO;
    o000oOoO_2.OooO0oo(navigationController, StringDecoder.decode(""));
    this.navigationController = navigationController;

    this.adapter = new MainTabAdapter(this, tabItems);
    ((ActivityMainBinding)this.getBinding()).viewPager.setAdapter(this.adapter);
    ((ActivityMainBinding)this.getBinding()).viewPager.setOffscreenPageLimit(4);
    ((ActivityMainBinding)this.getBinding()).viewPager.setUserInputEnabled(false);
    OooO0OO_2 controller = this.navigationController;
    if(controller == null) {
      o000oOoO_2.OooOOo0(StringDecoder.decode(""));
      throw null;
    }
    o0O0Ooo0.OooOOOO_2 listener = (currentItem, previousItem) ->
        ((ActivityMainBinding) getBinding()).viewPager.setCurrentItem(currentItem, false);
    controller.OooO0o0.OooO00o(listener);
    AppInteractionAdManager manager = AppInteractionAdManager.instance;
    o00O00_2 job;
    if ((job = AppInteractionAdManager.lastAd) != null) {
      job.OooOO0o(null);
    }
    AppInteractionAdManager.lastAd = o0OooO0.OooOOO_2.OooO0OO(AppInteractionAdManager.scope, null, 0, new FirstShowCoroutine(null), 3, null);
    return;
  }

  @Override
  public void onBackPressed() {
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
    String content = this.getString(R.string.wallpaper_exit_tips);
    o000oOoO_2.OooO0oo(content, StringDecoder.decode(""));
    o000oOoO_2.OooO(content, StringDecoder.decode(""));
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
    this.initView();
    this.initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    methodChannel.removeMethodCallHandler(methodCallHandler);
  }

  @Override
  public void onResume() {
    super.onResume();
    long currTime = System.currentTimeMillis();
    KvStore.putLong(StringDecoder.decode(""), currTime);
  }
}
