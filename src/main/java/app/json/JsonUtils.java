/*
 * Reads an int JSON field, falling back to a default given as a decimal string.
 */
package app.json;

import org.json.JSONObject;

public final class JsonUtils {

    public static int optIntFromString(String defaultValue, JSONObject jsonObject, String name) {
        // A non-numeric defaultValue throws NumberFormatException even when the field is present.
        int def = new Integer(defaultValue);
        return jsonObject.optInt(name, def);
    }


}
