/*
 * Builds two static string lists once, when the class loads, from StringDecoder.decode results.
 * names gets nine entries and aliases gets seven, each added in a fixed order. The twenty-five
 * earlier decode calls discard their results. getNames hands out a read-only view of names.
 * aliases has no accessor here, and both lists stay reachable as public fields.
 */
package app.strings2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.StringDecoder;

public class StringLists {

    public static final List<String> names;
    public static final List<String> aliases;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Both lists are created after the discarded decode calls and before any add. Each final
        // field is assigned exactly once, here.
        names = new ArrayList<>();

        aliases = new ArrayList<>();

        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));

        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
        aliases.add(StringDecoder.decode(""));
    }

    public static List<String> getNames() {
        // Returns a view, not a copy. Callers cannot change it, but later changes made through the
        // public names field show up in it.
        return Collections.unmodifiableList(names);
    }
}
