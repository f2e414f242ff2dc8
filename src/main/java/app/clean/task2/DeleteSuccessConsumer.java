/*
 * Finishes an image delete on the ImageActivity held by the presenter. The emitted value is
 * ignored. The loading dialog is cancelled first, then the deleted items go to deleteSuccess, and
 * a toast follows last.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.ImageActivity;

import java.util.List;

import app.util.StringDecoder;

import app.util2.ToastUtils;

import io.reactivex.functions.Consumer;

public class DeleteSuccessConsumer implements Consumer {

    public final ActionPresenter activityHolder;
    public final List deletedItems;

    public DeleteSuccessConsumer(ActionPresenter activityHolder, List deletedItems) {
        this.activityHolder = activityHolder;
        this.deletedItems = deletedItems;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((ImageActivity) activityHolder.activityHolder).cancelLoadingDialog();
        ((ImageActivity) activityHolder.activityHolder).deleteSuccess(deletedItems);

        ToastUtils.showToast(StringDecoder.decode(""), 0);
    }
}
