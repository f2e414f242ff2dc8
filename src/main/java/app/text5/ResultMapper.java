/*
 * The int is autoboxed to Integer and stored under s, replacing any earlier entry; the raw map
 * accepts any key.
 */
package app.text5;

import java.util.HashMap;

import app.util.StringDecoder;

/**
 *  将值存入map，并返回解码后的字符串
 */
public final class ResultMapper {

    public static String putAndDecode(int value, HashMap hashMap, String s, String responseKey) {
        hashMap.put(s, value);
        return StringDecoder.decode(responseKey);
    }
}
