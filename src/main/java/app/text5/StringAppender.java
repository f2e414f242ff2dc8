/*
 * The caller's buffer is changed in place, so the result also contains everything appended to it
 * earlier.
 */
package app.text5;

import app.util.StringDecoder;

/**
 * 解码字符串后追加到缓冲区，再追加对象并返回结果
 */
public final class StringAppender {

    public static String append(String encoded, StringBuilder buffer, Object s) {
        buffer.append(StringDecoder.decode(encoded));
        buffer.append(s);
        return buffer.toString();
    }
}
