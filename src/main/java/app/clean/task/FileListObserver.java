/*
 * Handles the end of a directory scan. When notified, it totals each group's size and passes the
 * model's groups to the holder's updateImgChat, and on completion it closes the loading dialog.
 * The holder must be a WXFileFragment.
 */
package app.clean.task;

import app.config4.ActivityHolder;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FileListObserver implements Observer {
    public final FileCleanModel model;

    public FileListObserver(FileCleanModel model) {
        this.model = model;
    }

    @Override
    public void onComplete() {
        ((WXFileFragment) (ActivityHolder) model.holder).cancelLoadingDialog();
    }

    // 文件大小计算完成
    @Override
    public void onNext(Object o) {
        // This is the same list the scan filled, so the sizes are written into the objects the
        // screen receives.
        List<FileTitleEntity> finalItems = model.groups;
        model.computeGroupSizes(finalItems);
        ((WXFileFragment) (ActivityHolder) model.holder).updateImgChat(finalItems);

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
