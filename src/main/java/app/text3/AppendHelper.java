/*
 * Appends a string to a builder, copies the result into a second builder, and returns a new
 * builder seeded with another string.
 */
package app.text3;

public final class AppendHelper {

    public static StringBuilder appendStrings(StringBuilder stringBuilder, String str1, StringBuilder stringBuilder1, String str0) {
        stringBuilder.append(str1);
        stringBuilder1.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(str0);
        return stringBuilder;
    }

}
