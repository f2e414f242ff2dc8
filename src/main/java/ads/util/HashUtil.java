package ads.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 hex digests: hash keys for stored requests and cached files, the request signature
 * (digest), and the broadcast action built from offer data (encode).
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(md5.length * 2);
            for (byte b : md5) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }
}
