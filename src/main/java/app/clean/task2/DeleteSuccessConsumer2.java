/*
 * Consumer for a finished deletion: it closes the PreviewImageActivity's loading dialog, passes
 * the deleted paths to deleteSuccess and shows a decoded toast message.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.PreviewImageActivity;

import java.util.List;

import app.util.StringDecoder;
import app.util2.ToastUtils;

import io.reactivex.functions.Consumer;

public class DeleteSuccessConsumer2 implements Consumer {
    public final CleanPresenter presenter;
    public final List deletedPaths;

    public DeleteSuccessConsumer2(CleanPresenter presenter, List deletedPaths) {
        this.presenter = presenter;
        this.deletedPaths = deletedPaths;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((PreviewImageActivity) this.presenter.holder).cancelLoadingDialog();
        ((PreviewImageActivity) this.presenter.holder).deleteSuccess(this.deletedPaths);
        // Whatever value accept receives is ignored; the deleted list is the one fixed at
        // construction, and the toast comes after the dialog closes and the list is updated.
        ToastUtils.showToast(StringDecoder.decode(""), 0);
    }
}
