package app.cipher;

public final class ByteTransformer {

    private ByteTransformer() {
    }

    // Leaves the bytes unchanged: no hidden string is decoded here.
    public static byte[] transform(byte[] bytes, String key) {
        return bytes;
    }
}
