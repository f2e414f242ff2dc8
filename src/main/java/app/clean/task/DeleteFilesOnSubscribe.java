/*
 * On subscription, deletes the file of each CleanWxChildInfo in the given list, then emits one
 * empty string and completes.
 */
package app.clean.task;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeleteFilesOnSubscribe implements ObservableOnSubscribe<String> {
    public final List mParam;
    public DeleteFilesOnSubscribe(WechatCleanFilePresenter wechatCleanFilePresenter, List list) {
        this.mParam = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> fileSizeEmitter) throws Exception {
        // Every element must be a MultiItemEntity or the cast throws; other entity types and
        // children with a null file are skipped, and the result of File.delete is not checked, so
        // the stream still emits and completes.
        for (MultiItemEntity data : (List<MultiItemEntity>) this.mParam) {
            if (data instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) data).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        ((ObservableEmitter<String>) fileSizeEmitter).onNext("");
        ((ObservableEmitter<String>) fileSizeEmitter).onComplete();
    }
}
