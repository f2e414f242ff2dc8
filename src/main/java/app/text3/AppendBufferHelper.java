/*
 * Appends two strings to a builder, flushes its text into a StringBuffer, and returns a new
 * builder that starts with a third string.
 */
package app.text3;

public final class AppendBufferHelper {

    public static StringBuilder appendStringsToBuffer(StringBuilder stringBuilder, String str2, String str1, StringBuffer stringBuffer, String str0) {
        stringBuilder.append(str2);
        stringBuilder.append(str1);
        stringBuffer.append(stringBuilder.toString());
        // The caller's builder keeps its text; only the returned builder is fresh.
        stringBuilder = new StringBuilder();
        stringBuilder.append(str0);
        return stringBuilder;
    }

}
