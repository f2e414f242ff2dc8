/*
 * Runs a suspending block while tracking it in dataLoading: loading first, success on normal
 * return, or ViewState(3, message) if it throws.
 */
package app.stateful

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.withDataLoading(
    viewModel: StatefulViewModel2<*>,
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) {
    viewModel.dataLoading.setValue(ViewState.loading)
    try {
        block()
        viewModel.dataLoading.setValue(ViewState.success)
    } catch (e: Throwable) {
        e.printStackTrace()
        viewModel.dataLoading.setValue(ViewState(3, e.message))
        // onError runs only after the state is set.
        onError?.invoke(e)
    }

}
