/*
 * Does the same work as ShuffleKeyStore but uses the stored channel as the trigger. Eight entries
 * are built from decoded names, and when no channel is stored the position list is shuffled and
 * persisted as a single preference string.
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

public class ShuffleKeyStoreAlt {
    /**
     * Shared instance slot; the constructor does not assign it.
     */
    public static ShuffleKeyStoreAlt instance;

    public ShuffleKeyStoreAlt() {
        String[] data = new String[8];
        data[0] = StringDecoder.decode("");
        data[1] = StringDecoder.decode("");
        data[2] = StringDecoder.decode("");
        data[3] = StringDecoder.decode("");
        data[4] = StringDecoder.decode("");
        data[5] = StringDecoder.decode("");
        data[6] = StringDecoder.decode("");
        data[7] = StringDecoder.decode("");
        this.keyNames = data;
        this.shuffledIndices = new ArrayList<String>(this.keyNames.length);
        this.entries = new ArrayList<ShuffleEntry>(this.keyNames.length);
        this.selectedEntries = new ArrayList<ShuffleEntry>();
        // Each entry keeps its original position in index, while shuffledIndices holds the same
        // positions as text, for example "3" for the fourth name.
        int id = 0;
        for (String keyName : this.keyNames) {
            ShuffleEntry uselessEntry = new ShuffleEntry();
            uselessEntry.index = id;
            uselessEntry.value = keyName;
            this.entries.add(uselessEntry);
            this.shuffledIndices.add(String.valueOf(id++));
        }
        // If a channel is already stored, the list keeps its 0 to 7 order and nothing is written
        // to preferences.
        if (TextUtils.isEmpty(CleanPrefs.getChannel())) {
            Collections.shuffle(this.shuffledIndices);
            persistIndices(this.shuffledIndices);
            return;
        }
    }


    public final void persistIndices(List<String> list) {
        StringBuilder uselessStringBuilder = new StringBuilder();
        for (String key : list) {
            TextAppender.appendText(uselessStringBuilder, key, "");
        }
        // Trims the final character of the joined indices before storing them. An empty list would
        // make this delete start at -1.
        String key = uselessStringBuilder.delete(uselessStringBuilder.length() - 1, uselessStringBuilder.length()).toString();
        int mode = CleanPrefs.mode;
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), key).commit();
    }

    public String[] keys;


    public List<String> shuffledIndices;
    public final String[] keyNames;

    public List<ShuffleEntry> entries;
    public ArrayList<ShuffleEntry> selectedEntries;
}
