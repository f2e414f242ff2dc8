/*
 * Describes one ad source by network firm id, class name and source id. Subclasses supply the
 * request parameter map and accept a format string.
 */
package ads.model;

import java.util.Map;

import ads.loader.SessionManager;

public abstract class AdSource {

    public int networkFirmId;
    public String className;
    public String adSourceId;

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getClassName() {
        return className;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
        // Besides storing the id, the setter calls SessionManager.getInstance() and then passes
        // the id to the static checkAdSourceId.
        SessionManager.getInstance();
        SessionManager.checkAdSourceId(adSourceId);
    }

    public abstract Map<String, Object> getRequestParamMap();

    public abstract void setFormat(String s);
}
