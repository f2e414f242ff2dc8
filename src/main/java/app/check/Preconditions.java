/*
 * Throws a NullPointerException with a formatted message when a reference is null, and otherwise
 * returns it unchanged.
 */
package app.check;

import androidx.annotation.Nullable;

import app.util.StringDecoder;

/*
 * Preconditions 提供简单的前置条件检查方法。
 */
public final class Preconditions {

    /**
     * 确保对象不为 null，否则抛出异常
     */
    public static <T> T checkNotNull(T reference, @Nullable String template, @Nullable Object... arguments) {
        if (reference == null) {
            // Capacity allows 16 characters per argument on top of the template length.
            int size = template.length() + arguments.length * 16;
            StringBuilder sb = new StringBuilder(size);
            int templateStart = 0;
            int i = 0;
            while (i < arguments.length) {
                // Each placeholder match is replaced by the next argument in order, and
                // templateStart then skips two characters past the match.
                int placeholderStart = template.indexOf(StringDecoder.decode("FEM="), templateStart);
                if (placeholderStart == -1) {
                    break;
                }
                sb.append(template.substring(templateStart, placeholderStart));
                sb.append(arguments[i++]);
                templateStart = placeholderStart + 2;
            }
            sb.append(template.substring(templateStart));
            // Add remaining arguments placeholder-free.
            if (i < arguments.length) {
                sb.append(StringDecoder.decode("EWs="))
                        .append(arguments[i++]);
                for (; i < arguments.length; i++) {
                    sb.append(StringDecoder.decode("HRA="))
                            .append(arguments[i]);
                }
                sb.append(']');
            }
            throw new NullPointerException(sb.toString());
        }
        return reference;
    }
}
