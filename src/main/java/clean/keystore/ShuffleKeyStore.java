/*
 * Builds eight ShuffleEntry objects from decoded key names, plus a parallel list of their
 * positions as strings. When no user id is stored, the constructor shuffles those positions and
 * saves the new order to preferences as one string. Otherwise the order stays 0 to 7 and nothing
 * is written.
 */
package clean.keystore;

import app.click2.PreferenceEditors;

import android.text.TextUtils;

import com.solroto.clean.CleanModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.StringDecoder;

import app.text4.TextAppender;

import app.util2.CleanPrefs;

public class ShuffleKeyStore {

    public ShuffleKeyStore() {
        keyNames = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};
        shuffledIndices = new ArrayList<>(keyNames.length);
        entries = new ArrayList<>(keyNames.length);
        selectedEntries = new ArrayList<>();
        int index = 0;
        for (String o : keyNames) {
            ShuffleEntry entry = new ShuffleEntry();
            entry.index = index;
            entry.value = o;
            entries.add(entry);
            // shuffledIndices starts as "0" to "7", so entries.get(i).index equals i. The shuffle
            // reorders only the index list and never entries.
            shuffledIndices.add(String.valueOf(index++));
        }
        if (TextUtils.isEmpty(CleanPrefs.getUserId())) {
            Collections.shuffle(shuffledIndices);
            persistIndices(shuffledIndices);
        }
    }

    /**
     * 持久化保存顺序
     */
    public final void persistIndices(List<String> shuffledIndices) {
        StringBuilder sb = new StringBuilder();
        for (String indice : shuffledIndices) {
            TextAppender.appendText(sb, indice, "");
        }
        // Drops the last character of the joined text. With an empty list the buffer is empty and
        // the start would be -1, so callers pass at least one index.
        sb.delete(sb.length() - 1, sb.length());
        String indices = sb.toString();
        int mode = CleanPrefs.mode;
        PreferenceEditors.openEditor("", CleanModule.getContext())
                .putString(StringDecoder.decode(""), indices).commit();
    }

    public String[] keys;

    public List<String> shuffledIndices;
    public final String[] keyNames;

    public List<ShuffleEntry> entries;
    public ArrayList<ShuffleEntry> selectedEntries;

    /**
     * Shared instance slot; the constructor does not assign it.
     */
    public static ShuffleKeyStore instance;

}
