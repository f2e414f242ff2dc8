/*
 * Tracks a suspending block in refreshLoading: loading first, RefreshState(false, true) on return,
 * RefreshState(false, false) on a throw, then onError gets the exception.
 */
package app.stateful

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.withRefreshLoading(
    viewModel: StatefulViewModel2<*>, block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) {
    viewModel.refreshLoading.setValue(RefreshState.loading)
    try {
        block()
        viewModel.refreshLoading.setValue(RefreshState(false, true))
    }catch (e:Throwable){
        e.printStackTrace()
        viewModel.refreshLoading.setValue(RefreshState(false, false))
        onError?.invoke(e)
    }

}
