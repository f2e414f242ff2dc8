/*
 * Holds a label with major, minor and patch numbers, with equality, hashing and text over all
 * four. Label is not null-checked, but hashCode dereferences it, so it must be non-null before
 * hashing.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class ScanVersion {

    public final String label;
    public final int major;
    public final int minor;
    /**
     * Patch is the only non-final field; changing it changes equals and hashCode results for this
     * instance.
     */
    public int patch;

    public ScanVersion(String label, int major, int minor, int patch) {
        String tag = StringDecoder.decode("");
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.label = label;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ScanVersion)) return false;
        ScanVersion other = (ScanVersion) that;
        if (!Intrinsics.areEqual(label, other.label)) return false;
        if (major != other.major) return false;
        if (minor != other.minor) return false;
        if (patch != other.patch) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = label.hashCode();
        // For label "a" (hash 97) and version 1.2.3: ((97*31+1)*31+2)*31+3 = 2890753.
        return ((hash * 31 + major) * 31 + minor) * 31 + patch;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        TextAppender.appendText(builder, label, "");
        NumberTextAppender.appendText(builder, major, "");
        NumberTextAppender.appendText(builder, minor, "");
        return builder.append(patch).append(')').toString();
    }
}
