package app.paging;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.loadable.LceRequest;

import kotlin.coroutines.Continuation;

/**
 * A view model that loads paged data: one page per LceRequest, and a paging model that resets the
 * view's not-fixed-size page when a new value is posted.
 */
public interface PagingViewModel<M> {

    MutableLiveData<PagingModel> getPagingModel();

    Object loadData(LceRequest request, Continuation<? super List<? extends M>> continuation);
}
