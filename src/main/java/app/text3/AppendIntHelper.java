/*
 * Appends an int and a string to a builder, flushes them into a StringBuffer, and returns a new
 * builder holding the last string.
 */
package app.text3;

public final class AppendIntHelper {

    public static StringBuilder appendIntAndStrings(StringBuilder stringBuilder, int intValue, String str2, StringBuffer stringBuffer, String str1) {
        stringBuilder.append(intValue);
        stringBuilder.append(str2);
        stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(str1);
        return stringBuilder;
    }

}
