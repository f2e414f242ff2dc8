/*
 * Runs one directory scan as an Observable source: each configured path under external storage
 * that exists is scanned through ActivityCallback, then the type of the first path decides which
 * shared result categories are grouped and marked finished. It then sends a local broadcast
 * carrying that type and emits a single value before completing. The finished flags set for types
 * 1 to 4 are the ones CleanProgressPoller waits on.
 */
package app.cache;

import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solroto.clean.CleanModule;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.WxAndQqScanPathInfo;

import java.io.File;
import java.util.List;

import app.util.StringDecoder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 微信清理
 */
public class WxBeltaFenTask implements ObservableOnSubscribe<Long> {
    public final List paths;
    public final ActivityCallback manager;

    public WxBeltaFenTask(ActivityCallback activityCallback, List list) {
        manager = activityCallback;
        this.paths = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> observableEmitter) throws Exception {
        // On each existing directory, the whole list is passed to scanDirectory, not just the
        // current entry.
        for (int i = 0; i < this.paths.size(); i++) {
            // The stored path is appended directly to the storage root's string, with no separator
            // inserted between them.
            File file2 = new File(Environment.getExternalStorageDirectory() + ((WxAndQqScanPathInfo) this.paths.get(i)).getFilePath());
            if (file2.exists()) {
                this.manager.scanDirectory(file2, this.paths);
            }
        }
        // Only the first entry's type is read, so the list is treated as one category; an empty
        // list skips the loop and then throws IndexOutOfBoundsException here. Types 1 to 4 end
        // with checkFinished, the others with checkBroadcast, and type 2 with both; type 7 or any
        // unlisted type groups nothing and goes straight to the broadcast.
        switch (((WxAndQqScanPathInfo) paths.get(0)).getType()) {
            case 1:
                this.manager.groupTempItems(ActivityCallback.picInfo);
                ActivityCallback.picInfo.setFinished(true);
                this.manager.checkFinished();
                break;
            case 2:
                // Type 2 fills two categories, other and video, before either one is flagged
                // finished.
                this.manager.groupTempItems(ActivityCallback.otherInfo);
                this.manager.groupTempItems(ActivityCallback.videoInfo);
                ActivityCallback.otherInfo.setFinished(true);
                ActivityCallback.videoInfo.setFinished(true);
                this.manager.checkFinished();
                this.manager.checkBroadcast();
                break;
            case 3:
                this.manager.groupTempItems(ActivityCallback.emojiInfo);
                ActivityCallback.emojiInfo.setFinished(true);
                this.manager.checkFinished();
                break;
            case 4:
                this.manager.groupTempItems(ActivityCallback.docInfo);
                ActivityCallback.docInfo.setFinished(true);
                this.manager.checkFinished();
                break;
            case 5:
                this.manager.groupTempItems(ActivityCallback.voiceInfo);
                ActivityCallback.voiceInfo.setFinished(true);
                this.manager.checkBroadcast();
                break;
            case 6:
                this.manager.groupTempItems(ActivityCallback.cacheInfo);
                ActivityCallback.cacheInfo.setFinished(true);
                this.manager.checkBroadcast();
                break;
            case 8:
                this.manager.groupTempItems(ActivityCallback.apkInfo);
                ActivityCallback.apkInfo.setFinished(true);
                this.manager.checkBroadcast();
                break;
            case 9:
                this.manager.groupTempItems(ActivityCallback.mineInfo);
                this.manager.groupTempItems(ActivityCallback.mineFileInfo);
                ActivityCallback.mineInfo.setFinished(true);
                ActivityCallback.mineFileInfo.setFinished(true);
                this.manager.checkBroadcast();
                break;
            case 10:
                this.manager.groupTempItems(ActivityCallback.miscInfo);
                ActivityCallback.miscInfo.setFinished(true);
                this.manager.checkBroadcast();
                break;
        }
        LocalBroadcastManager.getInstance(CleanModule.getContext()).sendBroadcast(new Intent().setAction(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), ((WxAndQqScanPathInfo) paths.get(0)).getType()));
        // The emitted 10 is a fixed value, not derived from the scan.
        observableEmitter.onNext(Long.valueOf(10));
        observableEmitter.onComplete();
    }
}
