package app.withdraw2

/**
 * Outcome of WithdrawRepo.getWithdraw: Loading = request accepted, Empty = WeChat not bound yet,
 * Error = refused, with the message to show.
 */
sealed class WithdrawResult {
    object Empty : WithdrawResult()

    object Loading : WithdrawResult()

    class Error(@JvmField val message: String) : WithdrawResult()
}
