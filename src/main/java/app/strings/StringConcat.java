package app.strings;

public final class StringConcat {
    public static String concat(String a, int b, String c, int d) {
        // e.g. ("v", 1, ".", 2) gives "v1.2"; null strings become "null".
        return a + b + c + d;
    }
}
