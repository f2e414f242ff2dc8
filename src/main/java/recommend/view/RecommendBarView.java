/*
 * Declares what the presenter calls on its screen: setRecommendBarViewData fills the bar with one
 * item, and inVisibleRecommendBarView hides it when no item qualifies.
 */
package recommend.view;

import android.app.Activity;

import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;

import app.config4.ActivityHolder;

/**
 * 推荐栏View
 */
public interface RecommendBarView extends ActivityHolder{
    public Activity getActivity();
    public void inVisibleRecommendBarView();
    public void setRecommendBarViewData(SecurityHomeFunctionGridView.ItemInfo itemInfo);
    public void goCameraDetectionView();
}
