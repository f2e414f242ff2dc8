/*
 * Runs a security-center home screen. On view setup it tints the title, has the
 * RecommendBarPresenter refresh the recommend bar, fills the function grid, binds two function
 * bars from a new RecommendBarData, gives the header a risk or safe look, and wires the click and
 * scroll listeners. Clicks from the grid, the recommend bar and the two bars lead to
 * functionViewClick or to dedicated handlers, which open screens through AppNavigator or start
 * activities directly. The fragment registers on EventBus in initEvent and unregisters in
 * onDestroyView, and the events it receives refresh grid items, the header or the presenter's
 * current action. The flags mHasFocus and notHidden together decide whether the header animation
 * plays or is paused.
 */
package com.solroto.clean.ui.securitycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.solroto.clean.ui.clean.view.ObservableScrollView;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeHeadView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.widget.CommonTitleLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ValueWrapper;

import app.util2.CleanPrefs;
import app.util2.ToastUtils;

import app.navigation.AppNavigator;

import lifecycle.LifecycleChangeEvent;

import recommend.view.RecommendBarView;

import recommend.data.RecommendBarData;

import recommend.presenter.RecommendBarPresenter;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import app.util.StringDecoder;

import app.injection.ComponentBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.log.ForegroundListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the RecommendBarView for RecommendBarPresenter; inject must create the presenter
 * before initView runs, because initBaseData and loadRecommendView both use it.
 */
public final class SecurityHomeFragment extends BaseMvpFragment<RecommendBarPresenter> implements RecommendBarView {

    /**
     * The companion has no members, and its constructor ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the items for the two function bars. initBaseData sets it, and loadBarListView reads
     * items 0 and 1, so the list needs at least two entries.
     */
    public RecommendBarData functionBarData;

    /**
     * True while the scroll offset is nonzero; only the scroll listener in initEvent writes it.
     */
    private boolean isSlide;
    /**
     * Last focus value passed to onWindowFocusChanged. It starts false, so the header animation
     * stays paused until the host reports focus.
     */
    private boolean mHasFocus;
    /**
     * Set only by onHiddenChanged and false until then, so both flags must become true before the
     * animation resumes.
     */
    private boolean notHidden;

    /**
     * Shared target of the tv_kill click listener; after rejecting a null fragment it opens the
     * full virus-kill screen through goAllKillVirus.
     */
    private static void handleKillVirusClick(SecurityHomeFragment fragment, View it) {
        Intrinsics.checkParameterIsNotNull(fragment, StringDecoder.decode(""));
        fragment.goAllKillVirus();
    }

    /**
     * Public static entry that does exactly what handleKillVirusClick does.
     */
    public static void onKillVirusClick(SecurityHomeFragment fragment, View it) {
        handleKillVirusClick(fragment, it);
    }

    /**
     * Returns the bar data, or throws an uninitialized-property exception if initBaseData has not
     * run yet; the throw null after it is never reached, because that call itself throws.
     */
    public final RecommendBarData getFunctionBarData() {
        RecommendBarData recommendBarData = this.functionBarData;
        if (recommendBarData != null) {
            return recommendBarData;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    /**
     * Rejects a null argument before storing it.
     */
    public final void setFunctionBarData(RecommendBarData recommendBarData) {
        Intrinsics.checkParameterIsNotNull(recommendBarData, StringDecoder.decode(""));
        this.functionBarData = recommendBarData;
    }

    public final boolean getNotHidden() {
        return this.notHidden;
    }

    public final void setNotHidden(boolean z) {
        this.notHidden = z;
    }

    public final boolean getMHasFocus() {
        return this.mHasFocus;
    }

    public final void setMHasFocus(boolean z) {
        this.mHasFocus = z;
    }

    /**
     * The order matters here: initBaseData must run before loadBarListView, which reads
     * functionBarData. updateHeadState then overrides the title colour set just above. initEvent
     * registers on EventBus, and greenrobot EventBus throws if the same subscriber registers
     * twice, so initView must not run again before onDestroyView.
     */
    @Override
    public void initView() {
        View root = getView();
        CommonTitleLayout titleLayout = (CommonTitleLayout) (root == null ? null : root.findViewById(R.id.titleLayout));
        titleLayout.reset();
        titleLayout.setTitleColor(2131100105);
        initBaseData();
        loadRecommendView();
        loadBarListView();
        updateHeadState();
        initEvent();
        // The scroll view is reset to the top only after all content is filled in, so the page
        // always opens at its top.
        root = getView();
        ((ObservableScrollView) (root != null ? root.findViewById(R.id.scrollView) : null)).scrollTo(0, 0);
    }

    /**
     * Chooses between two header looks based on CleanPrefs.isReportStale(). When it is true the
     * risk assets, drawable and colours are used; otherwise the safe ones are. Within each branch
     * the title and the status bar share one colour. It is called from initView, on lifecycle
     * events, and for event code 107.
     */
    public final void updateHeadState() {
        boolean reportStale = CleanPrefs.isReportStale();
        if (reportStale) {
            View root = getView();
            CommonTitleLayout titleLayout = (CommonTitleLayout) (root == null ? null : root.findViewById(R.id.titleLayout));
            titleLayout.reset();
            titleLayout.setTitleColor(2131099800);
            root = getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.statusBarView))).setBackgroundColor(getResources().getColor(2131099800));
            root = getView();
            SecurityHomeHeadView headView = (SecurityHomeHeadView) (root != null ? root.findViewById(R.id.headView) : null);
            // A missing header view is skipped quietly, unlike the title and status-bar views
            // above, whose casts would fail on a null root.
            if (headView != null) {
                ((LottieAnimationView) headView.findViewById(2131297751)).setImageAssetsFolder(headView.riskImageAssetsFolder);
                ((LottieAnimationView) headView.findViewById(2131297751)).setAnimation(headView.riskAnimationName);
                ((LottieAnimationView) headView.findViewById(2131297751)).loop(true);
                ((LottieAnimationView) headView.findViewById(2131297751)).playAnimation();
                ((TextView) headView.findViewById(2131298570)).setText(StringDecoder.decode(""));
                // The risk branch sets a different background drawable from the safe branch.
                headView.setBackground(headView.getResources().getDrawable(2131231311));
                ((TextView) headView.findViewById(R.id.tv_kill)).setTextColor(headView.getResources().getColor(2131099799));
            }
        } else {
            View root = getView();
            CommonTitleLayout titleLayout = (CommonTitleLayout) (root == null ? null : root.findViewById(R.id.titleLayout));
            titleLayout.reset();
            titleLayout.setTitleColor(2131099759);
            root = getView();
            ((TextView) (root == null ? null : root.findViewById(R.id.statusBarView))).setBackgroundColor(getResources().getColor(2131099759));
            root = getView();
            SecurityHomeHeadView headView2 = (SecurityHomeHeadView) (root != null ? root.findViewById(R.id.headView) : null);
            // Same null guard as the risk branch.
            if (headView2 != null) {
                ((LottieAnimationView) headView2.findViewById(2131297751)).setImageAssetsFolder(headView2.safeImageAssetsFolder);
                ((LottieAnimationView) headView2.findViewById(2131297751)).setAnimation(headView2.safeAnimationName);
                ((LottieAnimationView) headView2.findViewById(2131297751)).loop(true);
                ((LottieAnimationView) headView2.findViewById(2131297751)).playAnimation();
                ((TextView) headView2.findViewById(2131298570)).setText(StringDecoder.decode(""));
                headView2.setBackground(headView2.getResources().getDrawable(2131231310));
                ((TextView) headView2.findViewById(R.id.tv_kill)).setTextColor(headView2.getResources().getColor(2131099791));
            }
        }
    }

    /**
     * Each call builds a new RecommendBarData and drops any earlier one. requireNonNull throws a
     * NullPointerException if inject did not create the presenter.
     */
    public final void initBaseData() {
        setFunctionBarData(new RecommendBarData());
        Objects.requireNonNull(mPresenter);
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen, given as a raw id.
        return 2131493133;
    }

    /**
     * Asks the presenter to refresh the recommend bar, then reloads the grid items.
     */
    public final void loadRecommendView() {
        mPresenter.refreshRecommendBar();
        View root = getView();
        ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).refreshItems();
    }

    /**
     * Binds item 0 to phone_check_view, whose clicks go to onCameraBarClick, and item 1 to
     * network_speed_view, whose clicks go to onBatteryBarClick. Each get call throws if the list
     * holds fewer items than that index needs.
     */
    public final void loadBarListView() {
        View root = getView();
        SecurityFunctionBarView cameraBar = (SecurityFunctionBarView) (root == null ? null : root.findViewById(R.id.phone_check_view));
        Object rbi = getFunctionBarData().items.get(0);
        Intrinsics.checkNotNullExpressionValue(rbi, StringDecoder.decode(""));
        cameraBar.setViewData((RecommendBarData.RecommendBarItem) rbi);
        root = getView();
        SecurityFunctionBarView batteryBar = (SecurityFunctionBarView) (root == null ? null : root.findViewById(R.id.network_speed_view));
        Object rbis = getFunctionBarData().items.get(1);
        Intrinsics.checkNotNullExpressionValue(rbis, StringDecoder.decode(""));
        batteryBar.setViewData((RecommendBarData.RecommendBarItem) rbis);
        // Only the second bar gets the mark.
        root = getView();
        ((SecurityFunctionBarView) (root != null ? root.findViewById(R.id.network_speed_view) : null)).showMark();
    }

    /**
     * Stores info as the recommend bar's model, then shows its icon and label. A missing bar view
     * makes requireNonNull throw, rather than the view being skipped.
     */
    @Override
    public void setRecommendBarViewData(SecurityHomeFunctionGridView.ItemInfo info) {
        Intrinsics.checkParameterIsNotNull(info, StringDecoder.decode(""));
        View root = getView();
        SecurityHomeRecommendBarView recommendBar = (SecurityHomeRecommendBarView) (root == null ? null
                : root.findViewById(R.id.layout_recommend_bar_view));
        Objects.requireNonNull(recommendBar);
        Intrinsics.checkParameterIsNotNull(info, StringDecoder.decode(""));
        recommendBar.model = info;
        ((ImageView) recommendBar.findViewById(2131296983)).setImageResource(info.iconRes);
        ((TextView) recommendBar.findViewById(2131298731)).setText(info.label);
    }

    /**
     * Network errors are ignored here, so the recommend bar keeps whatever it last showed.
     */
    @Override
    public void netError() {
    }

    /**
     * 8 is View.GONE, so the recommend bar is hidden and also takes no layout space.
     */
    @Override
    public void inVisibleRecommendBarView() {
        View root = getView();
        ((SecurityHomeRecommendBarView) (root == null ? null : root.findViewById(R.id.layout_recommend_bar_view))).setVisibility(8);
    }

    /**
     * Creates a new presenter only when a component is passed and does not read the component
     * itself. With null, mPresenter stays unset and initBaseData will throw.
     */
    @Override
    public void inject(ComponentBase componentBase) {
        if (componentBase != null) {
            this.mPresenter = new RecommendBarPresenter();
        }
    }

    /**
     * Registers for events first, then attaches listeners. The recommend bar and the grid both
     * feed functionViewClick, each function bar has its own handler, tv_kill opens the virus kill,
     * and the scroll view updates isSlide.
     */
    public final void initEvent() {
        EventBus.getDefault().register(this);
        View root = getView();
        ((SecurityHomeRecommendBarView) (root == null ? null : root.findViewById(R.id.layout_recommend_bar_view))).setListener(new SecurityHomeRecommendBarView.RecommendClickListener() {

            @Override
            public void onRecommendClick(String type) {
                // The type is passed on unchecked; functionViewClick does nothing for a null key.
                SecurityHomeFragment.this.functionViewClick(type);
            }
        });
        root = getView();
        ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).setOnItemClickListener(new SecurityHomeFunctionGridView.ItemClickListener() {

            @Override
            public void onItemClick(String actionType) {
                // Unlike the recommend bar's listener, this one rejects a null action type before
                // forwarding it.
                Intrinsics.checkParameterIsNotNull(actionType, StringDecoder.decode(""));
                SecurityHomeFragment.this.functionViewClick(actionType);
            }
        });
        root = getView();
        ((SecurityFunctionBarView) (root == null ? null : root.findViewById(R.id.phone_check_view))).setListener(new SecurityFunctionBarView.BarClickListener() {

            @Override
            public void onBarClick(String type) {
                // The bar's type argument is ignored; this bar always leads to camera detection.
                SecurityHomeFragment.this.onCameraBarClick();
            }
        });
        root = getView();
        ((SecurityFunctionBarView) (root == null ? null : root.findViewById(R.id.network_speed_view))).setListener(new SecurityFunctionBarView.BarClickListener() {

            @Override
            public void onBarClick(String type) {
                // This bar always leads to the battery handler, whatever type it reports.
                SecurityHomeFragment.this.onBatteryBarClick();
            }
        });
        root = getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.tv_kill))).setOnClickListener(clickedView -> handleKillVirusClick(this, clickedView));
        root = getView();
        ((ObservableScrollView) (root != null ? root.findViewById(R.id.scrollView) : null)).setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt, boolean scrollEnd) {
                // isSlide changes only when the offset moves to or away from zero. For example,
                // scrolling to t=120 sets it true, further scrolling leaves it true, and returning
                // to t=0 sets it false.
                if (t == 0) {
                    if (SecurityHomeFragment.this.isSlide) {
                        SecurityHomeFragment.this.isSlide = false;
                    }
                } else if (!SecurityHomeFragment.this.isSlide) {
                    SecurityHomeFragment.this.isSlide = true;
                }
            }

            @Override
            public void onScrollEnded(int scrollHight) {
                // Only logs the final scroll height, through ForegroundListener.
                ForegroundListener.log(Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(scrollHight)));
            }
        });
    }

    /**
     * Goes through the presenter's view rather than calling this fragment directly, and calls
     * goCameraDetectionView only when that view has an activity.
     */
    public final void onCameraBarClick() {
        RecommendBarPresenter presenter = this.mPresenter;
        presenter.getView();
        if (presenter.getView().getActivity() != null) {
            presenter.getView().goCameraDetectionView();
        }
    }

    /**
     * The stored timestamp defaults to 0 when none was saved, so a first check always passes the
     * three-minute test. For example, now minus 0 is far above 180000, which starts
     * BatteryCheckActivity with an empty bundle. A recent check instead opens the security finish
     * screen with code 109.
     */
    public final void onBatteryBarClick() {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        Context activity = getActivity();
        Intrinsics.checkNotNull(activity);
        StringDecoder.decode("");
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        int state = CleanPrefs.state;
        long lastCheckTime = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(),
                StringDecoder.decode(""), 0)
                .getLong(StringDecoder.decode(""), 0L);
        // A new battery check is offered only once three minutes have passed since the last one
        if (System.currentTimeMillis() - lastCheckTime > 180000L) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, BatteryCheckActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            navigator.openSecurityFinish(activity, 109);
        }
    }

    /**
     * Routes a feature key to its screen through nine hash cases. Three pairs of cases open the
     * same screen (account detection, pay environment and Wi-Fi security), so two different keys
     * lead to each of them. An unmatched key navigates nowhere but still reaches onActionChanged.
     */
    public final void functionViewClick(String key) {
        // A null key, or a fragment with no activity, skips everything, including the presenter
        // notification.
        if (getActivity() != null && key != null) {
            String actionName = "";
            // Switching on hashCode picks a candidate quickly, and equals then confirms the match,
            // because different strings can share a hash.
            switch (key.hashCode()) {
                case -2141182506:
                    if (key.equals(StringDecoder.decode(""))) {
                        toSoftDetection();
                    }
                    break;
                case -2141069119:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openAccountDetection(activity);
                    }
                    break;
                case -1914501948:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openAccountDetection(activity);
                    }
                    break;
                case -1331312137:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        Context activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
                        // This case starts VirusLibraryUpdateActivity directly instead of going
                        // through the navigator.
                        activity.startActivity(new Intent(activity, VirusLibraryUpdateActivity.class));
                    }
                    break;
                case -338859751:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openPayEnvironment(activity);
                    }
                    break;
                case -281304546:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openWifiSecurity(activity);
                    }
                    break;
                case 806307266:
                    if (key.equals(StringDecoder.decode(""))) {
                        // After opening the screen, toAutoKill also refreshes the grid's clean
                        // item.
                        toAutoKill();
                        break;
                    }
                    break;
                case 1177852284:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openPayEnvironment(activity);
                    }
                    break;
                case 1744693505:
                    if (key.equals(StringDecoder.decode(""))) {
                        AppNavigator.Companion navigator = AppNavigator.Companion;
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity);
                        StringDecoder.decode("");
                        navigator.openWifiSecurity(activity);
                    }
                    break;
                default:
                    break;
            }
            // The presenter is told about every non-null key after any navigation, whether or not
            // a case matched.
            mPresenter.onActionChanged(key);
            Intrinsics.checkParameterIsNotNull(key, StringDecoder.decode(""));
            // The second switch gives a known hash an actionName; an unknown hash returns early.
            switch (key.hashCode()) {
                case -2141182506:
                    actionName = "";
                    break;
                case -2141069119:
                    actionName = "";
                    break;
                case -1914501948:
                    actionName = "";
                    break;
                case -1331312137:
                    actionName = "";
                    break;
                case -338859751:
                    actionName = "";
                    break;
                case -281304546:
                    actionName = "";
                    break;
                case 806307266:
                    actionName = "";
                    break;
                case 1177852284:
                    actionName = "";
                    break;
                case 1744693505:
                    break;
                default:
                    return;
            }
            // The result of this comparison is not used
            key.equals(StringDecoder.decode(actionName));
        }
    }

    /**
     * Opens the automatic virus screen, then refreshes only the grid's cleanItem so its state
     * shows the action.
     */
    public final void toAutoKill() {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        StringDecoder.decode("");
        navigator.openAutomaticVirus(activity);
        View root = getView();
        ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).cleanItem.refresh();
    }

    /**
     * On every lifecycle change, reloads the grid items and re-evaluates the header. EventBus
     * delivers on the posting thread by default, so these events must be posted on the main thread
     * because the handler touches views.
     */
    @Subscribe
    public final void changeLifeCycleEvent(LifecycleChangeEvent event) {
        View root = getView();
        ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).refreshItems();
        updateHeadState();
    }

    /**
     * Reacts to function-complete codes. Codes 101, 102 and 105 each pass a key to the presenter,
     * 104 refreshes the grid's networkItem, and 107 re-evaluates the header; a null event or any
     * other code is ignored.
     */
    @Subscribe
    public final void fromFunctionCompleteEvent(ValueWrapper event) {
        if (event == null) {
            return;
        }
        switch (event.intValue) {
            case 101:
                mPresenter.onActionChanged(StringDecoder.decode(""));
                break;
            case 102:
                mPresenter.onActionChanged(StringDecoder.decode(""));
                break;
            case 104: {
                View root = getView();
                ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).networkItem
                        .refresh();
                break;
            }
            case 105:
                mPresenter.onActionChanged(StringDecoder.decode(""));
                break;
            case 107:
                updateHeadState();
                break;
            default:
                break;
        }
    }

    /**
     * Updates notHidden from the new hidden state, then pauses or resumes the header animation to
     * match.
     */
    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        this.notHidden = !hide;
        postHeadViewLifecycle();
        if (!hide) {
            getActivity();
        }
    }

    /**
     * Fragment has no framework window-focus callback, so the host activity must forward focus
     * changes here.
     */
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.mHasFocus = hasFocus;
        postHeadViewLifecycle();
    }

    /**
     * Resumes the animation only when the fragment both has focus and is shown. For example,
     * focused but hidden pauses it, and so does shown without focus.
     */
    public final void postHeadViewLifecycle() {
        if (this.mHasFocus && this.notHidden) {
            View root = getView();
            LinearLayout headView = (SecurityHomeHeadView) (root != null ? root.findViewById(R.id.headView) : null);
            if (headView != null) {
                ((LottieAnimationView) headView.findViewById(2131297751)).resumeAnimation();
            }
        } else {
            View root = getView();
            LinearLayout headView2 = (SecurityHomeHeadView) (root != null ? root.findViewById(R.id.headView) : null);
            if (headView2 != null) {
                ((LottieAnimationView) headView2.findViewById(2131297751)).pauseAnimation();
            }
        }
    }

    /**
     * Paired with the register call in initEvent, so events stop reaching this fragment once its
     * views are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the full virus-kill screen for the tv_kill button.
     */
    public final void goAllKillVirus() {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        StringDecoder.decode("");
        navigator.openVirusKill(activity);
    }

    /**
     * Opens the software-check screen, then refreshes the grid's networkItem, not its cleanItem.
     */
    public final void toSoftDetection() {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        StringDecoder.decode("");
        navigator.openSoftwareCheck(activity);
        View root = getView();
        ((SecurityHomeFunctionGridView) (root == null ? null : root.findViewById(R.id.security_home_func_view))).networkItem.refresh();
    }

    /**
     * Has three outcomes. If no camera is available it shows a toast. If
     * CleanPrefs.isUpdateStale() is true it starts CameraScanActivity. Otherwise it opens the
     * security finish screen with code 108.
     */
    @Override
    public void goCameraDetectionView() {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        Context activity = getActivity();
        Intrinsics.checkNotNull(activity);
        StringDecoder.decode("");
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
        if (!AppNavigator.navigator.isCameraAvailable(activity)) {
            ToastUtils.showToast(StringDecoder.decode(""), 0);
        } else if (CleanPrefs.isUpdateStale()) {
            activity.startActivity(new Intent(activity, CameraScanActivity.class));
        } else {
            navigator.openSecurityFinish(activity, 108);
        }
    }

    /**
     * Holds nothing; it exists only as the static Companion field's type.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    /**
     * Does nothing, since no view cache is kept; every lookup above goes through
     * getView().findViewById.
     */
    public void _$_clearFindViewByIdCache() {
    }

}
