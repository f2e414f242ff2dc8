/*
 * Appends first and second to builder, copies builder's whole text into buffer, and returns a new
 * builder that holds only initial.
 */
package app.text2;

public final class TextAppender {

    public static StringBuilder appendTo(StringBuilder builder, String first, String second, StringBuffer buffer, String initial) {
        builder.append(first);
        builder.append(second);
        String text = builder.toString();
        buffer.append(text);
        StringBuilder result = new StringBuilder(initial);
        return result;
    }
}
