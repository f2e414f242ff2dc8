/*
 * Holds one static string, set from StringDecoder when the class loads.
 */
package app.device;

import app.util.StringDecoder;

public class DeviceInfo {

    public static String model;

    static {
        StringDecoder.decode("");
        model = StringDecoder.decode("");
    }

}
