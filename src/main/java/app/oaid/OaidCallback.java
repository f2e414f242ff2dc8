/*
 * Declares callbacks for OAID, VAID and AAID results, combined results, failure and an install
 * event. Each of the first five takes a leading long id. Implementers also take on
 * AdPlacementInfo.
 */
package app.oaid;

import ads.model.AdPlacementInfo;

public interface OaidCallback extends AdPlacementInfo {
    void onOaidReceived(long sessionId, long timestamp, String msg1, String msg2);

    void onVaidReceived(long sessionId, long timestamp, String msg1, String msg2);

    void onAaidReceived(long sessionId, long timestamp, String msg1, String msg2);

    void onIdsFailed(long sessionId, String msg1, String msg2);

    void onIdsReceived(long sessionId, long timestamp, String msg1, String msg2);

    void onInstalled(String s1, String s2);
}
