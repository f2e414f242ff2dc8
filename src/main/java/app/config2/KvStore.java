/*
 * Writes values to one MMKV store opened in multi-process mode under storeId, looking the instance
 * up on every call; putString also logs the pair first.
 */
package app.config2;

import com.tencent.mmkv.MMKV;

import app.text.TextBuilder;
import app.util.StringDecoder;

public class KvStore {

    public static final String storeId = StringDecoder.decode("");

    public static void putLong(String key, long value) {
        MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).encode(key, value);
    }

    public static void putString(String key, String value) {

        // Key and value are joined by a decoded separator and passed to LogUtils.logDebug before
        // the write.
        LogUtils.logDebug(TextBuilder.newBuilder(key).append(StringDecoder.decode("")).append(value).toString());

        MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE).encode(key, value);
    }


}
