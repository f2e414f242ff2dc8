package app.withdraw2

/**
 * One withdraw amount tile of WorkWithdrawActivity (built by WithdrawRepo.withdrawList from the
 * wallet's withdrawal_config_list). isChecked is the user's current choice.
 */
class WithdrawItemData(
    configId: Int,
    @JvmField val value: String,
    @JvmField val right: String,
    @JvmField val showRMore: Boolean,
    @JvmField val enable: Boolean,
    selected: Boolean,
    @JvmField val tips: String,
) {
    @JvmField
    val itemId: Int = configId

    @JvmField
    var isChecked: Boolean = selected
}
