/*
 * Declares callbacks for push events: click, receipt, arrival, clearing, display and registration.
 * Each receives an AdInfoBase first, and implementers also take on AdPlacementInfo.
 * onNotificationCleared has no timestamp, and onRegistered has no id or timestamp.
 */
package app.oaid;

import ads.model.AdInfoBase;
import ads.model.AdPlacementInfo;

public interface PushEventCallback extends AdPlacementInfo {
    void onMessageClicked(AdInfoBase adInfoBase, long id, long timestamp, String message1, String message2);

    void onMessageReceived(AdInfoBase adInfoBase, long id, long timestamp, String message1, String message2);

    void onNotificationArrived(AdInfoBase adInfoBase, long id, long timestamp, String message1, String message2);

    void onNotificationCleared(AdInfoBase adInfoBase, long id, String message1, String message2);

    void onNotificationShown(AdInfoBase adInfoBase, long id, long timestamp, String message1, String message2);

    void onRegistered(AdInfoBase adInfoBase, String message1, String message2);
}
