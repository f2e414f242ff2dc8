package app.text;

public final class TextBuilder {
    /**
     * A null original appends the text "null", as StringBuilder.append does.
     */
    public static StringBuilder newBuilder(String original) {
        return new StringBuilder().append(original);
    }
}
