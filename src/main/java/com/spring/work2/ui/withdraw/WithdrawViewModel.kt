/*
 * Exposes the withdraw result and the withdraw history as LiveData, and fills each one through
 * updateWithActionLoading from a WithdrawRepo call.
 */
package com.spring.work2.ui.withdraw

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel
import app.withdraw2.WithdrawRepo
import app.withdraw2.WithdrawResult

class WithdrawViewModel: LoadingViewModel() {

    val withdrawList by lazy { MutableLiveData<List<Any>?>() }
    //提现的结果
    val withdrawState by lazy { MutableLiveData<WithdrawResult>() }

    fun getWithdraw(amount:Int){
        // The result of getWithdraw for this unchanged amount is passed on to withdrawState.
        updateWithActionLoading(withdrawState) {
            WithdrawRepo.getWithdraw(amount)
        }
    }

    //提现记录
    fun loadWithdrawList(){
        updateWithActionLoading(withdrawList) {
           WithdrawRepo.withdrawList()
        }
    }
}
