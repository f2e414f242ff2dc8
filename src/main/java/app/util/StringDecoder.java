/*
 * Turns an encoded string into text: BiddingRequest.decode yields bytes, ByteTransformer.transform
 * is applied to them, and the result is read as UTF-8.
 */
package app.util;

import java.io.UnsupportedEncodingException;

import app.cipher.ByteTransformer;

import app.codec.BiddingRequest;

public final class StringDecoder {
    // 解码混淆的字符串常量
    public static String decode(String source) {
        try {
            byte[] bytes = BiddingRequest.decode(source, 2);
            ByteTransformer.transform(bytes, "10021");
            String value = new String(bytes, "UTF-8");
            return value;
        } catch (UnsupportedEncodingException e) {
            // Same steps, but the bytes are read with the platform default charset.
            byte[] bytes = BiddingRequest.decode(source, 2);
            ByteTransformer.transform(bytes, "10021");
            String value = new String(bytes);
            return value;
        }
    }
}
