/*
 * Tries to delete each item's file on subscribe, removing from the list only the entries whose
 * file is still present after a failed delete. It then emits one placeholder item and completes.
 * The presenter argument is not stored.
 */
package app.clean.task;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class WechatDeleteTask implements ObservableOnSubscribe<String> {

    public final List wxFile;

    public WechatDeleteTask(CleanPresenter activity, List wxFile) {
        this.wxFile = wxFile;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Elements must be CleanWxItemInfo, and the list must support Iterator.remove.
        List<CleanWxItemInfo> list = wxFile;
        // A file that stays is taken out of the list, so the screen keeps showing it.
        for (Iterator<CleanWxItemInfo> it = list.iterator(); it.hasNext(); ) {
            File file = it.next().getFile();
            // Checked in order: a null file is kept, and a successful delete keeps the entry. A
            // failed delete of a file that no longer exists also keeps it, so only a failed delete
            // of a file still on disk removes the entry.
            if (file != null && !file.delete() && file.exists())
                it.remove();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
