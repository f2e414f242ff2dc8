/*
 * Feeds the LCE list by delegating each load to WithdrawRecordRepo.recordList with only the
 * continuation, so the request's paging fields have no effect on what is asked for.
 */
package com.spring.work2.ui.record;

import com.solroto.base.lce.LceViewModel;

import java.util.List;

import app.withdraw.WithdrawRecordRepo;

import app.loadable.LceRequest;

import kotlin.coroutines.Continuation;

public final class WithdrawRecordViewModel extends LceViewModel {

    @Override
    public Object loadData(LceRequest request, Continuation<? super List<? extends Object>> continuation) {
        return WithdrawRecordRepo.INSTANCE.recordList(continuation);
    }

}
