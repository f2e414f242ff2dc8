package app.stateful

import androidx.lifecycle.MutableLiveData
import app.loadable.LoadResult
import app.loadable.Request2
import kotlinx.coroutines.CoroutineScope

/**
 * 带加载状态的 ViewModel 接口
 *
 * - [load] 的默认实现调用 [loadData]，并把请求和结果包装为 [LoadResult]
 */
interface StatefulViewModel2<M> {

    val dataLoading:MutableLiveData<ViewState>

    val refreshLoading:MutableLiveData<RefreshState>

    val data:MutableLiveData<LoadResult<M>>

    suspend fun load(request: Request2): LoadResult<M> {
        return LoadResult(request, loadData(request), null)
    }

    suspend fun loadData(request:Request2):M

    fun viewModelScope():CoroutineScope

    /**
     * receiver 不能省略，必须是 CoroutineScope.() ->Unit 的形式
     */
    fun withDataLoading(
        block: suspend (CoroutineScope.() -> Unit),
        onError: (Throwable) -> Unit
    )

    fun withRefreshLoading(
        block: suspend (CoroutineScope.() -> Unit),
        onError: (Throwable) -> Unit
    )
}
