package ads.core;

public final class StringReplacer
{
    // Appends the number to the builder, then replaces every match of the regex in the input with the builder's text
    public static String replaceAppended(StringBuilder builder, int number, String input, String regex)
    {
        // The caller's builder keeps the appended number; "id=" plus 5 gives "id=5".
        builder.append(number);
        return input.replaceAll(regex, builder.toString());
    }
}
