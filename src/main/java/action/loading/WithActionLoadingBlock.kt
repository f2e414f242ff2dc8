package action.loading

import kotlinx.coroutines.CoroutineScope

/** Shows the action loading state while [block] runs; errors are printed and passed to [onError]. */
suspend fun CoroutineScope.withActionLoadingBlock(
    viewModel: LoadingViewModel2,
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?
) {
    viewModel.actionLoading.value = ActionLoadingState.loading

    try {
        block()
    } catch (t: Throwable) {

        t.printStackTrace()
        // Errors are not rethrown to the caller.
        onError?.invoke(t)
    } finally {

        // Runs whether block finishes or throws, so the loading state always clears.
        viewModel.actionLoading.value = ActionLoadingState.notLoading
    }
}
