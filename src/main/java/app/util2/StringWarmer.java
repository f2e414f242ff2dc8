/*
 * Each of the four keys passes through StringDecoder.decode, first to last; any side effect of
 * decoding is all a caller gets.
 */
package app.util2;

import app.util.StringDecoder;

/**
 * 依次解码传入的字符串，结果不保留
 */
public final class StringWarmer {
    
    public static void warmUp(String key1, String key2, String key3, String key4) {
        StringDecoder.decode(key1);
        StringDecoder.decode(key2);
        StringDecoder.decode(key3);
        StringDecoder.decode(key4);
    }
}
