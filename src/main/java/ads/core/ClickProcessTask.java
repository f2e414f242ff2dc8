package ads.core;

import android.text.TextUtils;

import ads.entity.CachedResult;
import event.ErrorInfo;

/**
 * Background part of an offer click: finds the landing url (from an earlier click, or by following the click url's
 * redirects) and hands it to the handler to open.
 */
public final class ClickProcessTask implements Runnable {

    private final OfferClickHandler handler;
    private final ErrorInfo request;
    private final OfferClickHandler.ClickListener listener;

    public ClickProcessTask(OfferClickHandler handler, ErrorInfo request, OfferClickHandler.ClickListener listener) {
        this.handler = handler;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String landUrl = "";
        CachedResult cachedResult = handler.findCachedResult();
        if (cachedResult != null && !TextUtils.isEmpty(cachedResult.redirectUrl)) {
            landUrl = cachedResult.redirectUrl;
        } else {
            String clickUrl = handler.offer.clickUrl;
            // Only http(s) click urls of offers that are not direct downloads are followed; an empty result
            // leaves the handler to open offer.clickUrl itself.
            if (!handler.directDownload && clickUrl != null && clickUrl.startsWith("http")) {
                landUrl = handler.resolveRedirect(clickUrl);
                if (!TextUtils.isEmpty(landUrl)) {
                    CachedResult result = new CachedResult();
                    result.redirectUrl = landUrl;
                    result.scenario = request != null ? request.scenario : null;
                    handler.cacheRequest(result);
                }
            }
        }
        handler.handleClickResult(landUrl, 0, request, listener);
    }
}
