package app.task;

import ad.bidding2.AdRequestInfo;
import api.callback.Observer2;

/**
 * One APK download of an offer: ids of the offer and click, the package, its title for the
 * notification, the download URL and its state. uniqueId keys every map of ApkDownloadManager
 * and the notification.
 */
public class CachedEntry {
    public String uniqueId;
    public String title;
    public String packageName;
    public String url;
    public String unitId;
    public String requestId;
    public String offerId;
    public String clickId;
    public String adId;
    public String taskId;
    public String detailId;
    /** 1 waiting, 2 downloading, 3 paused, 4 failed, 5 finished, 6 installed. */
    public int status;
    public int state;
    public int nextState;
    public AdRequestInfo adInfo;
    public Observer2 observer;

    /** A download can be paused while it is running. */
    public boolean canPause() {
        return status == 2;
    }
}
