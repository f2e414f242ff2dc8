package error;

import android.util.Log;

/**
 * Why an own (offer) ad failed to load or show: a code and its description.
 */
public class LoadError {
    public final String code;
    public final String desc;

    public LoadError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Writes the error to the log.
     */
    public void report() {
        Log.e("anythink", toString());
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
