package com.spring.work2.ui.home;

import com.solroto.base.loading.LoadingViewModel;

/**
 * View model of the work2 screens that keep no data of their own: only the action-loading state of
 * LoadingViewModel.
 */
public final class EmptyLoadingVM extends LoadingViewModel {
}
