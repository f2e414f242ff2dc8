/*
 * Runs a load through the view model, choosing the wrapper from the request's two loading flags.
 * It writes the result into viewModel.data, or a LoadResult holding the throwable if the load
 * throws.
 */
package app.loadable

import app.stateful.StatefulViewModel2
import kotlinx.coroutines.launch

fun <T> requestWithStateful(request: StatefulRequest, viewModel: StatefulViewModel2<T>) {
    // With neither flag set, the load runs in a plain coroutine with no loading indicator.
    if (!request.showDataLoading() && !request.showRefreshLoading()) {
        viewModel.viewModelScope().launch {
            viewModel.data.value = try {
                viewModel.load(request)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                LoadResult(request, null, throwable) as LoadResult<T>
            }
        }
    } else if (request.showDataLoading() && !request.showRefreshLoading()) {
        viewModel.withDataLoading(
            {
                viewModel.data.value = viewModel.load(request)
            },
            {
                it.printStackTrace()
                viewModel.data.value = LoadResult(request, null, it)
            })
    } else if (!request.showDataLoading() && request.showRefreshLoading()) {
        viewModel.withRefreshLoading(
            {
                viewModel.data.value = viewModel.load(request)
            },
            {
                it.printStackTrace()
                viewModel.data.value = LoadResult(request, null, it)
            })
    }
}
