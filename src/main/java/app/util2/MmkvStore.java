/*
 * Reads a string from a multi-process MMKV instance opened by ID on every call, logging the key
 * and returning the default when the key is absent.
 */
package app.util2;

import com.tencent.mmkv.MMKV;

import app.logging.DebugLog;
import app.util.StringDecoder;

public class MmkvStore {

    public static String getStringOrDefault(String key, String defaultValue) {
        // 指定ID + 多进程模式
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);
        DebugLog.log(StringDecoder.decode("") + key);
        
        return (mmkv.containsKey(key)) 
                ? mmkv.decodeString(key) 
                : defaultValue;
    }
}
