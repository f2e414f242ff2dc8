/*
 * Decrypts hex-encoded ciphertext with a symmetric Cipher whose transformation and key come from
 * decoded constants, returning the plain text as a String. decrypt converts both the input and the
 * key hex through hexToBytes, then initialises the Cipher in decrypt mode and decodes the result
 * with a decoded charset name.
 */
package app.util2;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.StringDecoder;

/**
 * @描述: 加密工具
 * -----------------------------------------
 */
public class CryptoUtils {


    /**
     * 密钥的十六进制串。
     */
    public static final String transformation = StringDecoder.decode("");

    // Cipher 使用的转换名
    public static final String keyHex = StringDecoder.decode("");

    /**
     * 解密数据
     *
     * @param str 加密后的Hex串
     */
    public static String decrypt(String str) {
        byte[] bytes = null;
        try {
            bytes = hexToBytes(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] keyBytes = hexToBytes(keyHex);
        byte[] resultBytes = null;
        try {
            Cipher on = Cipher.getInstance(transformation);
            on.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, StringDecoder.decode("")));
            resultBytes = on.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure while parsing the input or decrypting leaves resultBytes null, so the method
        // returns null rather than throwing.
        if (resultBytes == null) {
            return null;
        }

        String result = null;
        try {
            result = new String(resultBytes, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static byte[] hexToBytes(String in) {
        // Null or single-character input gives an empty array; for odd lengths the last character
        // is dropped, since len rounds down.
        if (in == null || in.length() < 2) {
            return new byte[0];
        }
        String realIn = in.toLowerCase();
        int len = realIn.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair is read as base 16; for example, "0aFF" becomes "0aff" and then the bytes
            // 0x0a and 0xff (-1 as a Java byte). A non-hex pair throws NumberFormatException.
            out[i] = (byte) (Integer.parseInt(realIn.substring(i * 2, i * 2 + 2), 16) & 0xFF);
        }
        return out;
    }

}
