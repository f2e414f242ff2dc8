package ad.bidding;

import java.lang.reflect.Method;

/**
 * Ad error value: code, description, the network's own code and message. createAdError in
 * ads.config.AdUtils builds it from the code table; every load-failed callback receives it.
 * reportFailure collects the failures of single ad sources into one "no fill" error.
 * getInstance() holds the optional reflective hooks of the own-offer module (excluded offer ids,
 * default offer id); both stay null when that module is absent.
 */
public class AdError2 {
    public static AdError2 instance;

    public String code;
    public String errorCode;
    public String message;
    public String errorType;
    public String errorMessage;
    public String name;
    public Method excludeMethod;
    public Method defaultOfferIdMethod;

    public AdError2() {
    }

    public AdError2(String code, String description, String platformCode, String platformMessage) {
        this.code = code;
        this.errorCode = code;
        this.message = description;
        this.errorType = platformCode;
        this.errorMessage = platformMessage;
    }

    public static synchronized AdError2 getInstance() {
        if (instance == null) {
            instance = new AdError2();
        }
        return instance;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return message;
    }

    public String getErrorMsg() {
        return getDetailMessage();
    }

    public String getDetailMessage() {
        return "code:[ " + code + " ]desc:[ " + message + " ]platformCode:[ " + errorType
                + " ]platformMSG:[ " + errorMessage + " ]";
    }

    /** Appends one ad source's failure to this error's network message. */
    public void reportFailure(String unitId, int networkFirmId, String networkName, AdError2 error) {
        String entry = "{adSourceId:" + unitId + ",networkFirmId:" + networkFirmId + ",networkName:"
                + networkName + ",error:" + (error != null ? error.getDetailMessage() : "") + "}";
        errorMessage = errorMessage == null || errorMessage.isEmpty() ? entry : errorMessage + "," + entry;
    }

    @Override
    public String toString() {
        return getDetailMessage();
    }
}
