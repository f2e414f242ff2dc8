package app.config4;

import com.google.gson.Gson;
import com.solroto.clean.ui.main.bean.SwitchInfoList;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.util.StringDecoder;

/**
 * Singleton helper for reading the persisted switch configuration.
 */
public class SwitchInfoStore {
    public static class InstanceHolder {
        public static SwitchInfoStore INSTANCE = new SwitchInfoStore(null);
    }

    public String decodedText = StringDecoder.decode("");

    public SwitchInfoStore(BottomAdListType unused) {
        StringDecoder.decode("");
        new HashMap<>();
    }

    /**
     * Loads the persisted {@link SwitchInfoList}, or null if none is stored.
     */
    public SwitchInfoList getSwitchInfo() {
        return new Gson().fromJson(MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE).decodeString(StringDecoder.decode("")), SwitchInfoList.class);
    }
}
