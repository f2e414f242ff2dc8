package whitelist;

import com.solroto.clean.CleanModule;

import java.util.Set;

import app.clean.listeners.SharedPrefsUtil;
import app.net2.AppUtils;
import app.util.StringDecoder;

// The speed-up white-list: packages the user keeps out of boost and junk results (the set CleanManager reads too).
public class WhiteListStore {
    public static Set<String> getPackages() {
        return SharedPrefsUtil.getStringSet(AppUtils.getPreferences(CleanModule.getContext(),
                StringDecoder.decode("")), StringDecoder.decode(""));
    }

    public static void save(Set<String> packages) {
        AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).edit()
                .putStringSet(StringDecoder.decode(""), new java.util.HashSet<>(packages)).apply();
    }
}
