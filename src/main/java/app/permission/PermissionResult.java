/*
 * Immutable value holding one permission's name, whether it was granted and whether a rationale
 * should be shown, with equality and hashing over all three fields.
 */
package app.permission;

import app.text.TextAppender;
import app.text.TextBuilder;

public class PermissionResult {

    /**
     * Name of the permission.
     */
    public final String name;

    /**
     * True if the permission is granted.
     */
    public final boolean granted;

    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PermissionResult that = (PermissionResult) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) return false;
        // name is compared last and must be non-null on this side, or equals throws
        // NullPointerException.
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        // A null name throws here. Each boolean adds 1 or 0 after multiplying by 31; for name hash
        // h, granted true and rationale false the result is (31h+1)*31 = 961h+31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = TextBuilder.newBuilder("Permission{name='");
        // appendAll receives the name, the closing quote and the next label in that order, before
        // the booleans are appended directly.
        TextAppender.appendAll(sb, name, '\'', ", granted=");
        return sb.append(granted)
                .append(", shouldShowRequestPermissionRationale=").append(shouldShowRequestPermissionRationale).append('}').toString();
    }

}
