/*
 * Builds the presenter for each cleaning, tool and result screen and attaches it to the activity
 * passed in, implementing ActivityNavigator. A single provider wrapped in Dagger's DoubleCheck
 * supplies the RxAppCompatActivity, and because DoubleCheck memoizes, the first get() fixes the
 * instance that every later call in any method returns. Most methods run in one order: fetch that
 * activity, construct the presenter with it, set presenter.mModel to a fresh
 * ActivityLifecycleProvider from createPresenterContext(), then assign activity.mPresenter. A few
 * screens vary this with a lifecycle provider not tied to the activity, a presenter built without
 * the activity, or an extra AppUtils.getPreferences call before assignment.
 */
package app.injection;

import com.solroto.clean.CleanModule;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.qq.activity.BeltaFenAudActivity;
import com.solroto.clean.tool.qq.activity.BeltaFenFileActivity;
import com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.GameActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.activity.WhiteListInstallPackgeManageActivity;
import com.solroto.clean.ui.main.activity.WhiteListSettingActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.anim2.LoadingRotator;

import app.clean.task.WechatCleanAudPresenter;
import app.clean.task.WechatCleanFilePresenter;
import app.clean.task.WechatCleanHomePresenter;

import app.presenter.SpeedUpResultPresenter;

import app.lifecycle2.ActivityLifecycleProvider;
import app.lifecycle2.BaseLifecycleProvider;
import app.lifecycle2.DefaultLifecycleProvider;

import app.clean.task2.CacheSizeCalculator;
import app.clean.task2.CleanCategory;
import app.clean.task2.CleanPresenter;
import app.clean.task2.HardwareInfoCollector;
import app.clean.task2.ModeCleanTask;
import app.clean.task2.SimpleCleanTask;
import app.clean.task2.ActionPresenter;
import app.clean.task2.AnimationPresenter;
import app.clean.task2.AppSizeLoader;
import app.clean.task2.AppSizePresenter;
import app.clean.task2.AppStorageScanner;
import app.clean.task2.AppListModel;
import app.clean.task2.AppListPresenter;
import app.clean.task2.AppListTask;
import app.clean.task2.AppSelector;
import app.clean.task2.MusicManageTask;
import app.clean.task2.VideoPresenter;

import app.lifecycle.task.LifecycleTaskOne;
import app.lifecycle.task.LifecycleTaskTwo;
import app.lifecycle.task.LifecycleTaskThree;
import app.lifecycle.task.LifecycleTaskFive;
import app.lifecycle.task.LifecycleTaskFour;

import app.presenter.security.SecurityFinishPresenter;

import base.LifecycleBase;
import app.gifmaker.GifShowPresenter;
import app.net2.AppUtils;
import app.util.StringDecoder;
import app.lifecycle.ActivityHolder;
import app.lifecycle.ActivityProvider;
import app.beltafen.home.CleanHomePresenter;
import app.beltafen.home.HomeCleanTask;
import app.beltafen.home.HomeScanTask;
import ui.finish.CleanFinishPresenter;

import dagger.internal.DoubleCheck;

/**
 * Keeps no state besides activityProvider, so one instance can serve any number of open* calls,
 * and each call builds a new presenter rather than reusing one from an earlier call.
 */
public final class ActivityInjector implements ActivityNavigator {

	/**
	 * Public and mutable, so replacing it changes which activity every later presenter and context
	 * receives. Right after the constructor it is a DoubleCheck, so once a get() completes the
	 * wrapped ActivityProvider is not asked again.
	 */
	public javax.inject.Provider<RxAppCompatActivity> activityProvider;

	/**
	 * DoubleCheck.provider does not call get(), so no activity is resolved here; that happens on
	 * the first get() from one of the methods below.
	 */
	public ActivityInjector(ActivityHolder activityHolder, ComponentApi mainDispatcher, InjectorModule module) {
		javax.inject.Provider provider = new ActivityProvider(activityHolder);
		// Wrap the provider in a caching provider unless it already is one.
		this.activityProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
	}

	/**
	 * Returns the memoized activity, so two calls, even from different open* methods, return the
	 * same instance when compared with ==.
	 */
	@Override
	public RxAppCompatActivity getActivity() {
		RxAppCompatActivity activity = activityProvider.get();
		return activity;
	}

	/**
	 * Creates a new ActivityLifecycleProvider on every call, each wrapping the same cached
	 * activity, so presenters share the activity but never share a model object. Callers that
	 * discard the result still trigger activityProvider.get().
	 */
	public final ActivityLifecycleProvider createPresenterContext() {
		return new ActivityLifecycleProvider(this.activityProvider.get());
	}

	/**
	 * The base pattern: mModel is set before activity.mPresenter is assigned, so the activity
	 * never holds a presenter whose model is unset. ctx and the context from
	 * createPresenterContext() wrap the same activity because of the DoubleCheck cache.
	 */
	@Override
	public void openGifShow(GifShowActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		GifShowPresenter presenter = new GifShowPresenter(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Same steps as openGifShow plus AppUtils.getPreferences on the context from CleanModule with
	 * a decoded key; it runs after mModel is set and before the activity gets the presenter, and
	 * its return value is not kept. Several methods below repeat this call in the same position.
	 */
	@Override
	public void openBeltaFenHome(BeltaFenHomeActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new CleanHomePresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern without the preferences call; the local is typed LifecycleBase, so only the
	 * base type's mModel is touched here.
	 */
	@Override
	public void openSpeedUpResult(SpeedUpResultActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new SpeedUpResultPresenter(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Follows the openBeltaFenHome variant, including the preferences call before assignment.
	 */
	@Override
	public void openImage(ImageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new ActionPresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Only this method never calls activityProvider.get(): CleanCategory takes no activity and
	 * receives a DefaultLifecycleProvider, so this screen can be wired before any activity has
	 * been resolved.
	 */
	@Override
	public void openCleanBigFile(CleanBigFileActivity activity) {
		LifecycleBase presenter = new CleanCategory();
		presenter.mModel = new DefaultLifecycleProvider();
		activity.mPresenter = presenter;
	}

	/**
	 * The local is the concrete LifecycleTaskFive rather than LifecycleBase, yet the wiring is
	 * identical, since mModel is reachable on the concrete type as well.
	 */
	@Override
	public void openWiFiSecurityResult(WiFiSecurityResultActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleTaskFive presenter = new LifecycleTaskFive(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern; AppSelector gets the shared activity and its own activity-bound context.
	 */
	@Override
	public void openInstallPackageClean(CleanInstallPackageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppSelector(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with AppListPresenter; no preferences call.
	 */
	@Override
	public void openWhiteListSpeedManage(WhiteListSpeedManageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppListPresenter(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with AppSizePresenter.
	 */
	@Override
	public void openPhoneThinResult(PhoneThinResultActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppSizePresenter(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with MusicManageTask.
	 */
	@Override
	public void openCleanMusicManage(CleanMusicManageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new MusicManageTask(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Like openWiFiSecurityResult, typed as the concrete LifecycleTaskFour.
	 */
	@Override
	public void openWiFiSecurityScan(WiFiSecurityScanActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleTaskFour presenter = new LifecycleTaskFour(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Like openWiFiSecurityResult, typed as the concrete LifecycleTaskTwo.
	 */
	@Override
	public void openPayEnvironment(PayEnvironmentActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleTaskTwo presenter = new LifecycleTaskTwo(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * AnimationPresenter with the preferences call placed between setting mModel and assignment.
	 */
	@Override
	public void openPhoneClean(PhoneCleanActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AnimationPresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with AppSizeLoader.
	 */
	@Override
	public void openSoftManage(SoftManageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppSizeLoader(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant, same order as openBeltaFenHome.
	 */
	@Override
	public void openWechatCleanHome(WechatCleanHomeActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new WechatCleanHomePresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * ModeCleanTask is shared with openWhiteListSetting and openNetWork, and only the second
	 * constructor argument differs: 0 here, 2 for the white-list setting screen, 1 for the network
	 * screen. A change to one of these values affects only its own screen.
	 */
	@Override
	public void openGame(GameActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new ModeCleanTask(ctx, 0);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with WechatCleanFilePresenter.
	 */
	@Override
	public void openWechatCleanFile(WechatCleanFileActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new WechatCleanFilePresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * SecurityFinishPresenter's constructor takes no activity and mModel is never set here. The
	 * createPresenterContext() call still runs activityProvider.get(), so on the first use of this
	 * injector it is what resolves and caches the activity.
	 */
	@Override
	public void openNewCleanSecurityFinishPlus(NewCleanSecurityFinishPlusActivity activity) {
		SecurityFinishPresenter presenter = new SecurityFinishPresenter();
		// The created context is not handed to this presenter.
		createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with AppStorageScanner.
	 */
	@Override
	public void openPhoneThin(PhoneThinActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppStorageScanner(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * ModeCleanTask with argument 2; otherwise identical to openGame, including the preferences
	 * call.
	 */
	@Override
	public void openWhiteListSetting(WhiteListSettingActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new ModeCleanTask(ctx, 2);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with VideoPresenter.
	 */
	@Override
	public void openCleanVideoManage(CleanVideoManageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new VideoPresenter(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with WechatCleanAudPresenter.
	 */
	@Override
	public void openWechatCleanAud(WechatCleanAudActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new WechatCleanAudPresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * The presenter still receives the activity through its constructor, but its mModel is a
	 * BaseLifecycleProvider built without the activity, unlike the ActivityLifecycleProvider most
	 * screens get.
	 */
	@Override
	public void openPhoneCooling(PhoneCoolingActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new HardwareInfoCollector(ctx);
		presenter.mModel = new BaseLifecycleProvider();
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with HomeScanTask.
	 */
	@Override
	public void openBeltaFenAud(BeltaFenAudActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new HomeScanTask(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Typed as the concrete LifecycleTaskOne; wiring matches the plain pattern.
	 */
	@Override
	public void openCameraScan(CameraScanActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleTaskOne presenter = new LifecycleTaskOne(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Typed as the concrete LifecycleTaskThree; wiring matches the plain pattern.
	 */
	@Override
	public void openVirusLibraryUpdate(VirusLibraryUpdateActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleTaskThree presenter = new LifecycleTaskThree(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Plain pattern with AppListModel.
	 */
	@Override
	public void openWhiteListInstallPackageManage(WhiteListInstallPackgeManageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppListModel(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * The cast back to LoadingRotator is needed because the local is declared as LifecycleBase; it
	 * cannot fail, since the object was just constructed as a LoadingRotator.
	 */
	@Override
	public void openTikTokClean(TikTokCleanActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new LoadingRotator(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = (LoadingRotator) presenter;
	}

	/**
	 * Plain pattern with AppListTask.
	 */
	@Override
	public void openWhiteListSpeedAdd(WhiteListSpeedAddActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new AppListTask(ctx);
		presenter.mModel = createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with SimpleCleanTask.
	 */
	@Override
	public void openGameList(GameListActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new SimpleCleanTask(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with CacheSizeCalculator.
	 */
	@Override
	public void openFileHome(FileHomeActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new CacheSizeCalculator(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with HomeCleanTask.
	 */
	@Override
	public void openBeltaFenFile(BeltaFenFileActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new HomeCleanTask(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}

	/**
	 * Same shape as openNewCleanSecurityFinishPlus: CleanFinishPresenter takes no activity and
	 * gets no mModel, yet the activity is still resolved through createPresenterContext().
	 */
	@Override
	public void openNewCleanFinishPlus(NewCleanFinishPlusActivity activity) {
		CleanFinishPresenter presenter = new CleanFinishPresenter();
		// The created context is not handed to this presenter.
		createPresenterContext();
		activity.mPresenter = presenter;
	}

	/**
	 * Preferences variant with CleanPresenter.
	 */
	@Override
	public void openPreviewImage(PreviewImageActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new CleanPresenter(ctx);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}
	
	/**
	 * ModeCleanTask with argument 1; otherwise identical to openGame and openWhiteListSetting.
	 */
	@Override
	public void openNetWork(NetWorkActivity activity) {
		RxAppCompatActivity ctx = activityProvider.get();
		LifecycleBase presenter = new ModeCleanTask(ctx, 1);
		presenter.mModel = createPresenterContext();
		AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
		activity.mPresenter = presenter;
	}
	

}
