package app.codec;

import java.nio.charset.StandardCharsets;

public final class BiddingRequest {

    private BiddingRequest() {
    }

    // Hands back the bytes of the given text as they are: no hidden string is decoded here.
    public static byte[] decode(String source, int flags) {
        return source.getBytes(StandardCharsets.UTF_8);
    }
}
