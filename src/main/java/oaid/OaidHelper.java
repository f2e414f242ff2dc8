package oaid;

/**
 * Holder of the callback the vendor device-id helpers (app.deviceid: Heytap, Huawei, Samsung, Zui) report through.
 */
public final class OaidHelper {

    private OaidHelper() {
    }

    /** The id a vendor service answered (with its limit-tracking flag), or that it could not answer. */
    public interface DeviceIdCallback {
        void onSuccess(String id, boolean limitTracking);

        void onFailed();
    }
}
