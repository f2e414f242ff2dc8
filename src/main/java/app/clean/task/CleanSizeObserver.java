/*
 * Observer that, when its stream emits, refreshes the size totals of the home presenter's six
 * group lists and adds each total to a running figure kept in SharedPreferences. For each list it
 * recomputes the per-group sizes, reads the stored figure under a decoded key, and hands both to
 * PrefsSizeSaver, which writes and commits the new total. The emitted item itself is never read.
 * Once the stream completes, work moves to the UI thread of the presenter's activity through a
 * DispatchRunnable.
 */
package app.clean.task;

import app.click2.DispatchRunnable;

import android.content.SharedPreferences;
import android.util.Log;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.util.StringDecoder;
import app.net2.AppUtils;
import app.config4.ActivityHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class CleanSizeObserver implements Observer {

    public final WechatCleanHomePresenter presenter;

    public CleanSizeObserver(WechatCleanHomePresenter wechatCleanHomePresenter) {
        presenter = wechatCleanHomePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {

        // updateGroupSizes must run before sumSize, because sumSize only adds the cached
        // group.size fields; without it the saved totals would be stale.
        this.presenter.updateGroupSizes(this.presenter.receivedGroups);
        List<FileTitleEntity> entityList = this.presenter.receivedGroups;
        SharedPreferences preferences =
                AppUtils.getPreferences(
                this.presenter.activity
                , StringDecoder.decode(""));
        // When nothing is stored yet, the default is the current sum, so saveSize writes twice
        // that sum: groups totalling 100 bytes with nothing stored give 100 + 100 = 200, and with
        // 50 stored the result is 150.
        long size = preferences.getLong(StringDecoder.decode(""), this.presenter.sumSize(entityList));
        // saveSize adds the sum again to the value just read and commits synchronously, so each
        // list's preferences are written before the next list is handled.
        PrefsSizeSaver.saveSize(
                this.presenter
                , entityList
                , size
                , preferences.edit()
                , StringDecoder.decode(""));

        // The same read, add and commit sequence repeats for recentGroups, oldGroups, videoGroups,
        // pictureGroups and documentGroups, each with its own preferences file and key.
        this.presenter.updateGroupSizes(this.presenter.recentGroups);
        SharedPreferences recentPrefs =
                AppUtils.getPreferences(
                this.presenter.activity
                , StringDecoder.decode(""));
        long recentSize = recentPrefs.getLong(StringDecoder.decode(""), this.presenter.sumSize(this.presenter.recentGroups));
        android.content.SharedPreferences.Editor recentEditor = recentPrefs.edit();
        String recentKey = StringDecoder.decode("");
        PrefsSizeSaver.saveSize(
                this.presenter
                , this.presenter.recentGroups
                ,recentSize
                , recentEditor
                , recentKey
        );

        this.presenter.updateGroupSizes(this.presenter.oldGroups);
        SharedPreferences oldPrefs = AppUtils.getPreferences(this.presenter.activity, StringDecoder.decode(""));
        long oldSize = oldPrefs.getLong(StringDecoder.decode(""), this.presenter.sumSize(this.presenter.oldGroups));
        android.content.SharedPreferences.Editor oldEditor = oldPrefs.edit();
        String oldKey = StringDecoder.decode("");
        PrefsSizeSaver.saveSize(this.presenter, this.presenter.oldGroups, oldSize, oldEditor, oldKey);

        this.presenter.updateGroupSizes(this.presenter.videoGroups);
        SharedPreferences videoPrefs = AppUtils.getPreferences(this.presenter.activity, StringDecoder.decode(""));
        long videoSize = videoPrefs.getLong(StringDecoder.decode(""), this.presenter.sumSize(this.presenter.videoGroups));
        android.content.SharedPreferences.Editor videoEditor = videoPrefs.edit();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        // The logged number, sum plus stored value, is the same figure saveSize is about to write.
        sb.append(this.presenter.sumSize(this.presenter.videoGroups) + videoSize);
        Log.e(StringDecoder.decode(""), sb.toString());
        String videoKey = StringDecoder.decode("");
        PrefsSizeSaver.saveSize(this.presenter, this.presenter.videoGroups, videoSize, videoEditor, videoKey);

        this.presenter.updateGroupSizes(this.presenter.pictureGroups);
        SharedPreferences picturePrefs =
                AppUtils.getPreferences(
                this.presenter.activity
                , StringDecoder.decode(""));
        long pictureSize = picturePrefs.getLong(StringDecoder.decode(""), this.presenter.sumSize(this.presenter.pictureGroups));
        android.content.SharedPreferences.Editor pictureEditor = picturePrefs.edit();
        StringBuilder pictureSb = new StringBuilder();
        pictureSb.append(StringDecoder.decode(""));
        pictureSb.append(this.presenter.sumSize(this.presenter.pictureGroups) + pictureSize);
        Log.e(StringDecoder.decode(""), pictureSb.toString());
        String pictureKey = StringDecoder.decode("");
        PrefsSizeSaver.saveSize(this.presenter, this.presenter.pictureGroups, pictureSize, pictureEditor, pictureKey);

        this.presenter.updateGroupSizes(this.presenter.documentGroups);
        SharedPreferences docPrefs =
                AppUtils.getPreferences(
                this.presenter.activity
                , StringDecoder.decode(""));
        long docSize = docPrefs.getLong(StringDecoder.decode(""), this.presenter.sumSize(this.presenter.documentGroups));
        android.content.SharedPreferences.Editor docEditor = docPrefs.edit();
        StringBuilder docSb = new StringBuilder();
        docSb.append(StringDecoder.decode(""));
        docSb.append(this.presenter.sumSize(this.presenter.documentGroups) + docSize);
        Log.e(StringDecoder.decode(""), docSb.toString());
        String docKey = StringDecoder.decode("");
        PrefsSizeSaver.saveSize(this.presenter, this.presenter.documentGroups, docSize, docEditor, docKey);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * The cast requires the presenter's holder to be a WechatCleanHomeActivity; the runnable
     * receives this observer and runs on that activity's main thread rather than on the stream's
     * thread.
     */
    @Override
    public void onComplete() {
        ((WechatCleanHomeActivity) (ActivityHolder) this.presenter.holder).runOnUiThread(new DispatchRunnable(this));
    }
}
