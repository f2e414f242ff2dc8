/*
 * Connects the recommend bar screen to the shared RecommendBarProvider. It receives its view
 * through onAdLoaded, marks provider items as handled when an action arrives, and picks the item
 * to show again. onAdLoaded must run before any refresh, because getView throws while no view is
 * set.
 */
package recommend.presenter;

import com.solroto.clean.ui.securitycenter.SecurityHomeFragment;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.config4.AdLoadListener;
import app.config4.ActivityHost;

import recommend.data.RecommendBarProvider;

import recommend.view.RecommendBarView;

/**
 * 推荐栏Presenter
 */
public final class RecommendBarPresenter implements AdLoadListener {
    public RecommendBarView view;
    public RecommendBarProvider provider;
    public RecommendBarPresenter() {
        // Creates the shared provider lazily, reading the volatile instance again inside the lock,
        // so presenters built at the same time still share one provider.
        RecommendBarProvider.SingletonHolder lock = RecommendBarProvider.instanceLock;
        RecommendBarProvider instance = RecommendBarProvider.instance;
        if (instance == null) {
            synchronized (lock) {
                instance = RecommendBarProvider.instance;
                if (instance == null) {
                    instance = new RecommendBarProvider(null);
                    RecommendBarProvider.instance = instance;
                }
            }
        }
        provider = instance;
    }
    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded(ActivityHost activity) {
        // The host must be a SecurityHomeFragment, which serves as the RecommendBarView; any other
        // host fails this cast.
        SecurityHomeFragment view = (SecurityHomeFragment)activity;
        this.view = view;
    }

    public final RecommendBarView getView() {
        RecommendBarView current = view;
        if (current == null) {
            // Kotlin's helper throws UninitializedPropertyAccessException here, so callers never
            // get a null view.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return current;
    }

    public void onActionChanged(String action){//根据 action 标记对应推荐项已处理，然后刷新推荐栏
        // Six actions map two apiece onto the three provider flags, checked by hash and then
        // confirmed with equals. An unrecognised action marks nothing but still refreshes the bar.
        switch(action.hashCode()){
            case -2141069119:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[2] = true;
                }
                break;
            case -1914501948:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[2] = true;
                }
                break;
            case -338859751:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[1] = true;
                }
                break;
            case -281304546:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[0] = true;
                }
                break;
            case 1177852284:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[1] = true;
                }
                break;
            case 1744693505:
                if (action.equals(StringDecoder.decode(""))) {
                    provider.shownFlags[0] = true;
                }
                break;
            default:
                break;
        }
        this.refreshRecommendBar();
    }

    public void refreshRecommendBar(){
        // Resetting index makes nextItem scan from the first item. Without the reset, the index
        // left by the previous scan would skip earlier items or return null at once.
        provider.index = -1;
        SecurityHomeFunctionGridView.ItemInfo info = provider.nextItem();
        if(info != null){
            getView().setRecommendBarViewData(info);
        }else{
            getView().inVisibleRecommendBarView();
        }
    }
}
