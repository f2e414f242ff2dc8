package app.chat;

import ad.bidding2.AdRequestInfo;

/**
 * The installed offer an open reminder is about: the offer and the placement and request it was
 * shown for.
 */
public final class ImgChatPresenter {
    public final AdRequestInfo adInfo;
    public final String requestId;
    public final String unitId;

    public ImgChatPresenter(AdRequestInfo adInfo, String requestId, String unitId) {
        this.adInfo = adInfo;
        this.requestId = requestId;
        this.unitId = unitId;
    }
}
